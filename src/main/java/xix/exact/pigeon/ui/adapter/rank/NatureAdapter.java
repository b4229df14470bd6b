/*
 * Renders selectable school-nature chips in the shared single-text layout, styled by each bean's
 * selection flag.
 */
package xix.exact.pigeon.ui.adapter.rank;

import androidx.annotation.Nullable;

import butterknife.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.bean.RankSchool;

public class NatureAdapter extends BaseQuickAdapter<RankSchool.AttribNatureBean, BaseViewHolder> {

    public NatureAdapter(@Nullable List<RankSchool.AttribNatureBean> data) {
        super(2131493239, data);
    }

    @Override
    public void convert(BaseViewHolder holder, RankSchool.AttribNatureBean item) {
        // Text, color and background are written together on every bind. A chip therefore always
        // shows its own bean's selection, even after being recycled.
        holder.setText(R.id.text, item.getName())
                .setTextColor(R.id.text, item.isSelect() ? getContext().getResources().getColor(com.mobile.auth.R.color.colorPrimary) : getContext().getResources().getColor(2131099727))
                .setBackgroundResource(R.id.text, item.isSelect() ? 2131231386 : 2131231385);
    }
}
