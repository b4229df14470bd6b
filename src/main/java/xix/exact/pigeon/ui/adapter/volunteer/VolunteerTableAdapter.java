/*
 * Binds each saved volunteer table into a swipeable card with its name, its creation time and a
 * summary of batches and schools. The summary is built as TextViews inside a FlexboxLayout and
 * rebuilt from scratch on each bind. Delete-menu and content taps go to the host through child
 * clicks.
 */
package xix.exact.pigeon.ui.adapter.volunteer;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayout;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import app.util.DensityUtil;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.VolunteerBean;
import xix.exact.pigeon.widget.EasySwipeMenuLayout;

public class VolunteerTableAdapter extends BaseQuickAdapter<VolunteerBean, BaseViewHolder> implements LoadMoreModule {

    public VolunteerTableAdapter(@Nullable List<VolunteerBean> data) {
        super(R.layout.item_volunteer_kind, data);

        addChildClickViewIds(R.id.tv_menu_delete, R.id.swipe_content);
    }

    @Override
    public void convert(BaseViewHolder holder, VolunteerBean bean) {
        holder.setText(R.id.tv_kind_title, bean.getName())
                .setText(R.id.tv_create_time, bean.getCreated_at());

        FlexboxLayout flexboxLayout = holder.getView(R.id.flayout);
        // Recycled cards still hold the previous item's TextViews, so they are removed before the
        // summary is rebuilt. The COLUMN direction stacks the lines vertically.
        flexboxLayout.removeAllViews();
        flexboxLayout.setFlexDirection(FlexDirection.COLUMN);
        List<VolunteerBean.SchoolInfoBean> infoBeans = bean.getSchool_List();

        EasySwipeMenuLayout ccmsmlSwipe = holder.getView(R.id.ccmsml_swipe);
        ccmsmlSwipe.setCanRightSwipe(true);
        ccmsmlSwipe.close();

        // 最多显示两个批次，每个批次最多三所学校
        for (int i=0;i<infoBeans.size();i++){
            TextView tvText = new TextView(getContext());
            // A header line reads batch（count）：, so a batch with 12 schools shows its name
            // followed by （12）：.
            tvText.setText(infoBeans.get(i).getBatch()+"（"+infoBeans.get(i).getSchools_count()+"）"+"：");
            tvText.setTextSize(13);
            tvText.setGravity(Gravity.CENTER);
            tvText.setTextColor(getContext().getResources().getColor(R.color.color_555555));
            flexboxLayout.addView(tvText);
            ViewGroup.LayoutParams params = tvText.getLayoutParams();
            // addView gives the child FlexboxLayout params, so the 5dp top margin is set through
            // them; any other params would leave the margin unset.
            if (params instanceof FlexboxLayout.LayoutParams) {
                FlexboxLayout.LayoutParams flexboxParams = (FlexboxLayout.LayoutParams) params;
                flexboxParams.setMargins(0, DensityUtil.dp2px(5.0F), 0, 0);
            }
            List<VolunteerBean.SchoolInfoBean.SchoolsBean> schoolsBeans = infoBeans.get(i).getSchools();
            for (int j=0;j<schoolsBeans.size();j++){
                TextView tvTextMonth = new TextView(getContext());
                tvTextMonth.setText((j+1)+"、"+schoolsBeans.get(j).getSchool()+"（"+schoolsBeans.get(j).getRegular_count()+"）");
                tvTextMonth.setTextSize(13);
                tvTextMonth.setGravity(Gravity.CENTER);
                tvTextMonth.setTextColor(getContext().getResources().getColor(R.color.color_555555));
                flexboxLayout.addView(tvTextMonth);
                ViewGroup.LayoutParams paramsMonth = tvTextMonth.getLayoutParams();
                if (paramsMonth instanceof FlexboxLayout.LayoutParams) {
                    FlexboxLayout.LayoutParams flexboxParams = (FlexboxLayout.LayoutParams) paramsMonth;
                    flexboxParams.setMargins(0, DensityUtil.dp2px(5.0F), 0, 0);
                }
                // Breaking after index 2 shows at most three schools per batch.
                if (j==2){
                    break;
                }
            }
            // Listing stops after the second batch, or right after the first batch when it has
            // more than two schools. Batches of 4 and 1 show three schools of the first batch
            // only. Batches of 2 and 5 show both batches, with three schools of the second.
            if (schoolsBeans.size()>2 || i == 1){
                break;
            }
        }
    }
}
