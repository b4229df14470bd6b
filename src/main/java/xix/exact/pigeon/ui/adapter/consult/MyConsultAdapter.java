/*
 * Lists the user's consultations with teachers. Each row shows the teacher name, question, date or
 * consultation count, unread badge, likes and a circular avatar. The btnConsult button is
 * registered for child clicks, and its label, enabled state and color follow the status and
 * whether a date is set.
 */
package xix.exact.pigeon.ui.adapter.consult;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.allen.library.SuperButton;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.MyConsultBean;

public class MyConsultAdapter extends BaseQuickAdapter<MyConsultBean.DataBean, BaseViewHolder> implements LoadMoreModule {
    public MyConsultAdapter(@Nullable List<MyConsultBean.DataBean> data) {
        super(R.layout.my_consult_item, data);
        addChildClickViewIds(new int[]{R.id.btnConsult});
    }

    @Override
    public void convert(BaseViewHolder holder, MyConsultBean.DataBean item) {
        // An empty date hides tvDate and tvRoom and shows llTimes; a non-empty date does the
        // reverse. Exactly one of the two groups is visible for any item.
        holder.setText(R.id.tvName, "向" + item.getName() + "发起的咨询")
                .setGone(R.id.tvContent, TextUtils.isEmpty(item.getQuestion()))
                .setText(R.id.tvContent, item.getQuestion())
                .setGone(R.id.tvDate, TextUtils.isEmpty(item.getDate()))
                .setGone(R.id.tvRoom, TextUtils.isEmpty(item.getDate()))
                .setText(R.id.tvDate, item.getDate())
                .setGone(R.id.tvUnread, item.getUnread() == 0)
                .setGone(R.id.llTimes, !TextUtils.isEmpty(item.getDate()))
                .setText(R.id.tvTimes, item.getConsultation_count() + "")
                .setText(R.id.tvLike, item.getLikes())
        ;
        SuperButton superButton = holder.getView(R.id.btnConsult);
        // Status 99 takes priority: 已结束, disabled and gray. Otherwise an empty date gives 未咨询 and
        // a set date gives 进行中, both enabled with colorPrimary text.
        superButton.setText(item.getStatus() == 99 ? "已结束" : (TextUtils.isEmpty(item.getDate()) ? "未咨询" : "进行中"));
        superButton.setEnabled(item.getStatus() != 99);
        superButton.setTextColor(item.getStatus() == 99 ? getContext().getResources().getColor(R.color.gray_99) : getContext().getResources().getColor(R.color.colorPrimary));
        // Applies the shape settings to the button background after the text and color changes.
        superButton.setUseShape();
        Glide.with(getContext())
                .load(item.getAvatar())
                .circleCrop()
                .into((ImageView) holder.getView(R.id.ivHead));
    }
}
