/*
 * Builds each expert row from bean fields: plain text values, an introduction rendered from HTML,
 * a rounded avatar loaded with Glide, and a run of tag chips created in code. The tag container is
 * emptied and refilled on every bind, so a recycled row never keeps chips from its previous item.
 */
package xix.exact.pigeon.ui.adapter.specialist;

import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayout;
import com.mobile.auth.R;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import app.util.DensityUtil;

import xix.exact.pigeon.bean.SpecialistBean;

public class SpecialistAdapter extends BaseQuickAdapter<SpecialistBean.ListBean, BaseViewHolder> implements LoadMoreModule {
    public SpecialistAdapter(@Nullable List<SpecialistBean.ListBean> data) {
        super(2131493282, data);
    }

    @Override
    public void convert(BaseViewHolder helper, SpecialistBean.ListBean item) {
        // Html.fromHtml turns the introduction markup into styled text. The province list arrives
        // separated by '|' characters and is shown joined with the '、' character instead.
        helper.setText(2131297453, item.getName())
                .setText(2131297411, Html.fromHtml(item.getIntroduce()))
                .setText(2131297364,  item.getConsultation_count())
                .setText(2131297423,  item.getLikes())
                .setText(2131296624, item.getInventory())
                .setText(2131297487, item.getProvince().replace("|","、"))

        ;
        // The corner radius is 10dp converted to pixels, so the corners look the same across
        // screen densities.
        Glide.with(getContext()).load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtil.dp2px(10.0F)))).into((ImageView) helper.getView(2131296642));
        FlexboxLayout flexboxLayout= helper.getView(2131296852);
        // Rows are recycled, so without this clear the chips from earlier binds would pile up in
        // the container.
        flexboxLayout.removeAllViews();
        // Each tag gets a new TextView with 10sp text, centered, with 5dp horizontal and 1dp
        // vertical padding converted to pixels.
        for(String str: item.getTag()){
            TextView textView =new TextView(getContext());
            textView.setBackgroundResource(2131231364);
            textView.setText(str);
            textView.setTextSize(10);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(DensityUtil.dp2px(5.0F),DensityUtil.dp2px(1.0F),DensityUtil.dp2px(5.0F),DensityUtil.dp2px(1.0F));
            textView.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
            flexboxLayout.addView(textView);
            // Margins are set only after addView because the container assigns its own
            // FlexboxLayout params when the chip is added. Each chip then gets a 5dp right margin
            // as the gap before the next chip.
            ViewGroup.LayoutParams layoutParams =  textView.getLayoutParams();
            if(layoutParams instanceof FlexboxLayout.LayoutParams){
                ((FlexboxLayout.LayoutParams) layoutParams).setMargins(0,0,DensityUtil.dp2px(5.0F),0);
            }

        }
    }
}
