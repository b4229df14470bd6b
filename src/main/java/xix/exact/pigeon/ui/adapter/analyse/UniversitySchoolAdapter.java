/*
 * Renders ranked schools with a tag line, a display name, an admission-rate label and a logo
 * loaded by Glide. The public showRankMode field chooses which of two views stays visible, so
 * callers set it before binding or refresh the list after changing it.
 */
package xix.exact.pigeon.ui.adapter.analyse;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.bean.RankSchool;

public class UniversitySchoolAdapter extends BaseQuickAdapter<RankSchool.SchoolListBean, BaseViewHolder> implements LoadMoreModule {
    /**
     * When true the admission-rate label is hidden and the other view is shown; when false it is
     * the reverse.
     */
    public boolean showRankMode;

    @Override
    public void convert(BaseViewHolder helper, RankSchool.SchoolListBean item) {
        List<String> tag =item.getTag();
        StringBuilder sb = new StringBuilder();
        // Joins the tags with " | ", so ["A", "B"] builds "A | B | ", and cutting the last two
        // characters leaves "A | B ".
        for (int i = 0; i < tag.size(); i++) {
            sb.append(tag.get(i));
            sb.append(" | ");
        }
        // An empty tag list skips setText, so the tag view keeps whatever text it was last bound
        // with.
        if (sb.length()>1)
        helper.setText(2131297418,sb.substring(0, sb.length() - 2));
        // The school field is shown, or the name when school is null or empty.
        helper.setText(2131297505, TextUtils.isEmpty(item.getSchool())?item.getName():item.getSchool())
                .setGone(2131297560, showRankMode)
                .setGone(2131297470, !showRankMode)
                .setText(2131297470,"录取率"+item.getEnrollProportion()+"%");
        // Glide ties the load to the adapter's context and center-crops the image to fill the
        // view.
        Glide.with(getContext()).load(item.getImage()).centerCrop()
                .into((ImageView) helper.getView(2131296679));
    }

    protected UniversitySchoolAdapter() {
        super(0, null);
    }
}
