package xix.exact.pigeon.ui.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.SchoolDetailBean;

/**
 * Shows the recommended schools on a school detail page, each with a name, a label line joined
 * from its tags and a center-cropped image loaded by Glide.
 */
public class DetailRecommendAdapter  extends BaseQuickAdapter<SchoolDetailBean.RecommendSchoolListBean, BaseViewHolder> {
    public DetailRecommendAdapter(@Nullable List<SchoolDetailBean.RecommendSchoolListBean> data) {
        super(R.layout.item_details_recommend, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SchoolDetailBean.RecommendSchoolListBean item) {
        // school_name is used when it is non-empty; otherwise name is used.
        helper.setText(R.id.tv_school_name, TextUtils.isEmpty(item.getSchool_name())? item.getName():item.getSchool_name());
        List<String> tag = item.getTag();
        StringBuilder stringBuilder=new StringBuilder();
        for(String str:tag){
            stringBuilder.append(str).append(" | ");
        }
        // Tags are joined with " | " and the last two characters are removed, so ["X","YZ"] gives
        // "X | YZ ". With no tags the builder stays empty and tv_school is left as it was.
        if(stringBuilder.length()>1){
            helper.setText(R.id.tv_school,stringBuilder.substring(0,stringBuilder.length()-2));
        }
        Glide.with(getContext())
                .load(item.getImage())
                .centerCrop()
                .into((ImageView)helper.getView(R.id.iv_school));
    }
}
