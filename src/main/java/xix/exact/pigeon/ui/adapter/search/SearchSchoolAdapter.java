/*
 * Binds school search results into recycled rows. Each row gets a name, an education-type note,
 * one of two flag icons and a logo that Glide loads asynchronously. LoadMoreModule supports
 * paging.
 */
package xix.exact.pigeon.ui.adapter.search;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.SearchResultBean;

public class SearchSchoolAdapter extends BaseQuickAdapter<SearchResultBean.SchoolListBean, BaseViewHolder> implements LoadMoreModule {
    public SearchSchoolAdapter(@Nullable List<SearchResultBean.SchoolListBean> data) {
        super(2131493273, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SearchResultBean.SchoolListBean item) {
        // getName() is used first, and getSchool_name() only when the name is null or empty. The
        // sketch view is hidden unless the education type equals the literal, and isChicken()
        // picks between two icon drawables.
        helper.setText(R.id.name, TextUtils.isEmpty(item.getName()) ? item.getSchool_name() : item.getName())
                .setGone(R.id.sketch, !"专科".equals(item.getEducation_type()))
                .setText(R.id.sketch, "（专科）")
                .setImageResource(R.id.img, item.isChicken() ? 2131231028 : 2131231060)

        ;
        // One drawable serves both as the placeholder while loading and as the image on error, so
        // a row whose load fails still shows a picture rather than nothing.
        RequestOptions options = RequestOptions
                .placeholderOf(2131231331)
                .error(2131231331);
        Glide.with(getContext()).load(item.getImage()).centerCrop().apply(options).into((ImageView) helper.getView(R.id.image));

    }
}
