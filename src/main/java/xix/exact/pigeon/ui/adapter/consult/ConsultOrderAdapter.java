/*
 * Renders the user's consultation orders. Each row shows the name, order number, update time and
 * amount. The icon is chosen from the order type: type 2 picks by sports id, and any other type
 * except 3 picks by level. A status label comes from the refund status. A refund action appears
 * only for refundable orders and is registered for child clicks, and a rejection reason is shown
 * when one is present.
 */
package xix.exact.pigeon.ui.adapter.consult;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.module.LoadMoreModule;

import java.util.List;

import xix.exact.pigeon.util.TimeUtils;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.ConsultOrderBean;

public class ConsultOrderAdapter extends BaseQuickAdapter<ConsultOrderBean, BaseViewHolder> implements LoadMoreModule {
    public ConsultOrderAdapter(@Nullable List<ConsultOrderBean> data) {
        super(R.layout.consult_order_item, data);
        // tvRefund taps reach the host's child-click listener with the row position.
        addChildClickViewIds(new int[]{R.id.tvRefund});
    }

    @Override
    public void convert(BaseViewHolder holder, ConsultOrderBean item) {
        holder.setText(R.id.tvName, item.getName())
                .setText(R.id.tvNo, item.getOrder_sn())
                .setText(R.id.tvUpdateTime, item.getUpdatetime())
                .setText(R.id.tvPrice, item.getAmount())
                .setGone(R.id.tvRefund, !((item.getType() == 5 || item.getType() == 3) && item.getRefund_status() == 0))
                .setGone(R.id.tvRejectReason, TextUtils.isEmpty(item.getRefund_denial_reason()))
                .setText(R.id.tvRejectReason, item.getRefund_denial_reason())
        ;
        long createTime = item.getCreated_time() * 1000L;
        long currentTime = TimeUtils.getNowMills();
        TimeUtils.getTimeSpan(currentTime, createTime, 1000 * 60 * 60);
        // Type 3 always gets the meeting icon. Type 2 chooses between two ball icons, where sports
        // id 1 selects ic_suo_qiu. Every other type goes to the level switch.
        if (item.getType() == 3) {
            Glide.with(getContext())
                    .load(R.drawable.icon_meeting_image)
                    .centerCrop()
                    .into((ImageView) holder.getView(R.id.iv));
        } else if (item.getType() == 2) {
            if (item.getSports_id() == 1) {
                Glide.with(getContext())
                        .load(R.drawable.ic_suo_qiu)
                        .centerCrop()
                        .into((ImageView) holder.getView(R.id.iv));
            } else {
                Glide.with(getContext())
                        .load(R.drawable.ic_lan_qiu)
                        .centerCrop()
                        .into((ImageView) holder.getView(R.id.iv));
            }
        } else {
            // Levels 1, 2 and 3 each map to their own drawable; no other level loads an image in
            // this bind.
            switch (item.getLevel()) {
                case 1:
                    Glide.with(getContext())
                            .load(R.drawable.icon_order_image)
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.iv));
                    break;
                case 2:
                    Glide.with(getContext())
                            .load(R.drawable.icon_album_image)
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.iv));
                    break;
                case 3:
                    Glide.with(getContext())
                            .load(R.drawable.icon_import_image)
                            .centerCrop()
                            .into((ImageView) holder.getView(R.id.iv));
                    break;
            }
        }
        // The default label listed first does not change matching. Status 0 shows 交易成功, 1 shows
        // review in progress, 98 shows failed and 99 shows completed; any other value sets no text
        // here.
        switch (item.getRefund_status()) {
            default:
                break;
            case 0:
                holder.setText(R.id.tvStatus, "交易成功");
                break;
            case 1:
                holder.setText(R.id.tvStatus, "退款审核中");
                break;
            case 98:
                holder.setText(R.id.tvStatus, "退款失败");
                break;
            case 99:
                holder.setText(R.id.tvStatus, "退款完成");
                break;
        }
    }

}
