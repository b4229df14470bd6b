package xix.exact.pigeon.ui.adapter.consult;

import android.graphics.Color;
import android.text.Html;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.TeacherBean;
import xix.exact.pigeon.bean.TeacherSection;

/**
 * Binds a sectioned teacher list in which every item is a TeacherSection. Header items carry a
 * String title and go through convertHeader to setSectionText. Normal items carry a TeacherBean
 * and go through convert to convertTeacher, which fills name, counts, fee action, HTML description
 * and avatar, and picks a background from the section tag.
 */
public class TeacherQuickAdapter extends BaseSectionQuickAdapter {
    public TeacherQuickAdapter(int headResId, int layoutResId, List<TeacherSection> data) {
        // The second argument goes to the base constructor and the first is set as the normal-item
        // layout, so the caller's argument order decides which layout each kind of row gets.
        super(layoutResId, data);
        setNormalLayout(headResId);
        // tvOperate taps reach the host's child-click listener with the row position.
        addChildClickViewIds(new int[]{R.id.tvOperate});
    }

    @Override
    public void convert(BaseViewHolder holder, Object item) {
        convertTeacher(holder, (TeacherSection) item);
    }

    public void setSectionText(BaseViewHolder holder, TeacherSection item) {
        // Only a String object sets the title; any other object leaves tvSectionTitle as it was.
        if (item.getObject() instanceof String) {
            holder.setText(R.id.tvSectionTitle, String.valueOf(item.getObject()));
        }
    }

    @Override
    public void convertHeader(BaseViewHolder holder, SectionEntity item) {
        setSectionText(holder, (TeacherSection) item);
    }

    public void convertTeacher(BaseViewHolder holder, TeacherSection item) {
        // Normal rows must carry a TeacherBean, or this cast throws.
        TeacherBean bean = (TeacherBean) item.getObject();
        holder.setText(R.id.tvName, bean.getName())
                .setText(R.id.tvTimes, bean.getConsultation_count() + "")
                .setText(R.id.tvLike, bean.getLikes())
                .setText(R.id.tvOperate, (bean.getIs_serving() == 0 ? "¥" + bean.getFee() + "咨询" : "立即咨询"))
                .setText(R.id.tvConsult, Html.fromHtml(bean.getDescription()));
        Glide.with(getContext())
                .load(bean.getAvatar())
                .circleCrop()
                .into((ImageView) holder.getView(R.id.ivHead));
        // Tags other than 0, -1 and -2 fall through default into case 0 and get a white
        // background; -1 and -2 select the two tag drawables.
        switch (item.getTag()) {
            default:
            case 0:
                holder.setBackgroundColor(R.id.layout, Color.WHITE);
                break;
            case -1:
                holder.setBackgroundResource(R.id.layout, R.drawable.teacher_tag_item);
                break;
            case -2:
                holder.setBackgroundResource(R.id.layout, R.drawable.teacher_tag_item1);
                break;
        }
    }

}
