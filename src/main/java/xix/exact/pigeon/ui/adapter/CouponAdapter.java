package xix.exact.pigeon.ui.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.util.TimeUtils;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.CouponsBean;

/**
 * Renders coupons whose look depends on status: status 1 gets orange amounts, dark text and the
 * first bottom background, and any other status is greyed out.
 */
public class CouponAdapter extends BaseQuickAdapter<CouponsBean.ListBean, BaseViewHolder> {
    public CouponAdapter(@Nullable List<CouponsBean.ListBean> data) {
        super(R.layout.item_coupon, data);
        // This registration lets a child-click listener set on the adapter receive taps on
        // tv_status.
        addChildClickViewIds(R.id.tv_status);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponsBean.ListBean item) {
        // For status 1, tv_status is shown and iv_right is hidden; for other statuses it is the
        // reverse, and iv_right uses the abnormal icon for status 2 and the mask image otherwise.
        // The end time is cast to long before it is multiplied by 1000 for formatTime, because an
        // int product overflows once the value exceeds 2,147,483.
        helper.setText(R.id.tv_left_num,item.getAmount())
                .setTextColorRes(R.id.tv_left_num,item.getStatus()==1?R.color.color_orange:R.color.color_eaeaea)
                .setTextColorRes(R.id.tv_right_num,item.getStatus()==1?R.color.color_orange:R.color.color_eaeaea)
                .setBackgroundResource(R.id.ll_root,item.getStatus()==1?R.drawable.shape_coupon_bg_bottom:R.drawable.shape_coupon_bg_bottom_1)
                .setText(R.id.tv_name,item.getName())
                .setTextColorRes(R.id.tv_name,item.getStatus()==1?R.color.textColor1:R.color.color_E6E6E6)
                .setText(R.id.tv_content,item.getDescription())
                .setGone(R.id.iv_right,item.getStatus()==1)
                .setGone(R.id.tv_status,item.getStatus()!=1)
                .setBackgroundResource(R.id.iv_right,item.getStatus()==2?R.drawable.ic_coupon_countabnormal:R.drawable.iv_mask2)
                .setTextColorRes(R.id.tv_content,item.getStatus()==1?R.color.textColor1:R.color.textColor2)
                .setText(R.id.tv_valid_period,"有效期"+TimeUtils.formatTime(((long)item.getEndtime())*1000L))
                .setTextColorRes(R.id.tv_valid_period,item.getStatus()==1? R.color.textColor1:R.color.textColor2);

    }
}
