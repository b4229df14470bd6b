/*
 * Shows one card per Holland result with its description and name, giving the title button of the
 * first three positions its own colour. A flexbox in each card is rebuilt on every bind from the
 * analysis profession list, capped at two tags. A last "查看更多" tag opens HtmlActivity with a fixed
 * link.
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.allen.library.SuperButton;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.List;

import app.util.DensityUtil;

import xix.exact.pigeon.bean.AnalyseBean;
import xix.exact.pigeon.ui.activity.HtmlActivity;

public class VolunteerAnalyseAdapter extends BaseQuickAdapter<AnalyseBean.EvaluationBean.HollandBean, BaseViewHolder> {

    public VolunteerAnalyseAdapter(@Nullable List<AnalyseBean.EvaluationBean.HollandBean> data) {
        super(2131493338, data);
    }

    @Override
    public void convert(BaseViewHolder helper, AnalyseBean.EvaluationBean.HollandBean item) {
        helper.setText(2131297374, item.getDescription());
        SuperButton textTitle = (SuperButton) helper.getView(2131297223);
        textTitle.setText(item.getName());
        // Positions above 2 match no case, so their title colour isn't set here.
        switch (helper.getAdapterPosition()) {
            case 0:
                textTitle.setShapeSolidColor(getContext().getResources().getColor(2131099759));
                // setUseShape() is called after the colour change so the button applies its shape
                // settings with the new colour.
                textTitle.setUseShape();
                break;
            case 1:
                textTitle.setShapeSolidColor(getContext().getResources().getColor(2131099782));
                textTitle.setUseShape();
                break;
            case 2:
                textTitle.setShapeSolidColor(getContext().getResources().getColor(2131099747));
                textTitle.setUseShape();
                break;
        }
        FlexboxLayout flexboxLayout = (FlexboxLayout) helper.getView(2131296861);
        // Cleared first because a reused row still holds the tags of its previous item.
        flexboxLayout.removeAllViews();
        flexboxLayout.setFlexWrap(FlexWrap.WRAP);
        flexboxLayout.setAlignItems(AlignItems.CENTER);

        // An empty profession list adds no tags, leaving only the "查看更多" tag added after the loop.
        for (String text : item.getAnalysis().getProfession()) {
            TextView textView = new TextView(getContext());
            textView.setBackgroundResource(2131231483);
            textView.setText(text);
            textView.setTextSize(13);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(DensityUtil.dp2px(10f), DensityUtil.dp2px(3f), DensityUtil.dp2px(10f)
                    , DensityUtil.dp2px(3f));
            textView.setTextColor(getContext().getResources().getColor(2131099759));
            flexboxLayout.addView(textView);
            // Layout params exist only once the view is added, when the flexbox supplies its own
            // LayoutParams; the margins are changed on that object in place.
            ViewGroup.LayoutParams params = textView.getLayoutParams();
            if (params instanceof FlexboxLayout.LayoutParams) {
                FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) params;
                layoutParams.setMargins(0, DensityUtil.dp2px(3f), DensityUtil.dp2px(10f)
                        , DensityUtil.dp2px(3f));
            }
            // The layout was cleared, so the child count equals the tags added; the loop stops at
            // two, e.g. a list of five adds only the first two.
            if (flexboxLayout.getFlexItemCount() == 2) {
                break;
            }
        }

        // Added after the loop, this tag is always the last child, so the flexbox holds at most
        // three views.
        TextView textView = new TextView(getContext());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The link travels in the "link" extra, and the activity is started from the
                // adapter's context.
                Intent intent = new Intent();
                intent.setClass(getContext(), HtmlActivity.class);
                intent.putExtra("link", "http://assessment.example/pages/result1/result1");
                getContext().startActivity(intent);
            }
        });
        textView.setBackgroundResource(2131231483);
        textView.setText("查看更多");
        textView.setTextSize(13);
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(DensityUtil.dp2px(10f), DensityUtil.dp2px(3f), DensityUtil.dp2px(10f)
                , DensityUtil.dp2px(3f));
        textView.setTextColor(getContext().getResources().getColor(2131099759));
        flexboxLayout.addView(textView);
        ViewGroup.LayoutParams params = textView.getLayoutParams();
        if (params instanceof FlexboxLayout.LayoutParams) {
            FlexboxLayout.LayoutParams layoutParams = (FlexboxLayout.LayoutParams) params;
            layoutParams.setMargins(0, DensityUtil.dp2px(3f), DensityUtil.dp2px(10f)
                    , DensityUtil.dp2px(3f));
        }
    }
}
