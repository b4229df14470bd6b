package xix.exact.pigeon.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.RankSchool;

/**
 * Shows collected schools with a display name, a label line joined from the summary labels, and a
 * center-cropped image loaded by Glide.
 */
public class CollectSchoolAdapter  extends BaseQuickAdapter<RankSchool.SchoolListBean, BaseViewHolder> implements LoadMoreModule {
    public CollectSchoolAdapter(@Nullable List<RankSchool.SchoolListBean> data) {
        super(R.layout.item_discover_school, data);
    }

    @Override
    public void convert(BaseViewHolder helper, RankSchool.SchoolListBean item) {
        // school_name is shown when it is non-empty; otherwise name_cn is used.
        helper.setText(R.id.tv_school_name, TextUtils.isEmpty(item.getSchool_name())? item.getName_cn():item.getSchool_name());
        List<String> tag = item.getSummary_label();
        StringBuilder stringBuilder=new StringBuilder();
        // Each label gets " | " appended, so ["A","B"] builds "A | B | ", which is 8 characters.
        for(String str:tag){
            stringBuilder.append(str).append(" | ");
        }
        // With no labels the builder stays empty and tv_school keeps its previous text. Otherwise
        // the last two characters are cut, which turns "A | B | " into "A | B ".
        if(stringBuilder.length()>1){
            helper.setText(R.id.tv_school,stringBuilder.substring(0,stringBuilder.length()-2));
        }
        Glide.with(getContext())
                .load(item.getImage())
                .centerCrop()
                .into((ImageView)helper.getView(R.id.iv_school));
    }
}
