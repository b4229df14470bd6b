/*
 * Renders the membership plans, one row per plan, and highlights each plan whose check flag is set
 * by swapping its background and its name and remarks text colors. The price is shortened when it
 * ends in ".00". Selection lives in each item, so the row restyles only after isCheck changes and
 * the adapter rebinds it.
 */
package xix.exact.pigeon.ui.adapter;

import android.content.res.Resources;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.PayInfoBean;

public class VipMealAdapter extends BaseQuickAdapter<PayInfoBean.ListBean, BaseViewHolder> {
    public VipMealAdapter(@Nullable List<PayInfoBean.ListBean> data) {
        super(2131493335, data);
    }

    @Override
    public void convert(BaseViewHolder helper, PayInfoBean.ListBean item) {
        Resources resources=getContext().getResources();
        // The background and both text colors key off the same isCheck value, so a checked plan
        // gets the whole highlight set and every other plan gets the plain set.
        helper.setBackgroundResource(2131296731,
                        item.isCheck()?2131231470:
                        2131231467)
                .setTextColor(2131297326,item.isCheck()?
                        resources.getColor(2131100152) :resources.getColor(2131099699))
                .setTextColor(2131297373,item.isCheck()?
                        resources.getColor(2131100152) :resources.getColor(2131099699))
                .setText(2131297326,item.getName())
                .setText(2131297373,item.getRemarks());
        String money = item.getSelling_price();
        // Drops a trailing ".00", so "198.00" shows as "198" while "19.90" is shown unchanged;
        // money must not be null.
        if (money.endsWith(".00")){
            // lastIndexOf finds the final ".00", which is the suffix just checked, so an earlier
            // ".00" inside the string is never cut.
            money=money.substring(0, money.lastIndexOf("." + "00"));
            helper.setText(2131297324, money);
        }else helper.setText(2131297324,money);
    }
}
