/*
 * Binds province rows (view type 1) of a node-tree adapter whose children are city rows. Tapping a
 * province that has a city list expands or collapses it with PAYLOAD_EXPAND_COLLAPSE, so only the
 * payload convert runs and the arrow animates. A province with no city list is selected or
 * deselected directly instead. The separate toggle view selects or deselects a province together
 * with all its cities. Both selection paths change the beans first, refresh the adapter, then
 * notify the listener.
 */
package app.ui.citypick;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.AllCityBean;
import xix.exact.pigeon.bean.CityBean;

public class ProvinceProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {

    public OnProvinceClickListener listener;

    public ProvinceProvider(OnProvinceClickListener listener) {
        this.listener = listener;
    }

    public interface OnProvinceClickListener {
        void onProvinceClick(AllCityBean.ListBean provinceBean);
    }

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void convert(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        AllCityBean.ListBean provinceBean = (AllCityBean.ListBean) item;
        // The arrow is hidden when getCity_list() is null, since such a province has nothing to
        // expand.
        helper.setText(R.id.option, provinceBean.getProvince()).setGone(R.id.arrow, provinceBean.getCity_list() == null);
        ((ImageView) helper.getView(R.id.icon)).setSelected(provinceBean.isSelect());
        //init expand or collapse status
        animateExpandArrow(helper, item, false);
        // The toggle listener is set or cleared on every bind because view holders are recycled.
        // Without the else branch, a holder reused for a province without cities would keep the
        // previous province's listener.
        if (provinceBean.getCity_list() != null) {
            //use layout id not view id
            helper.getView(R.id.toggle).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    provinceBean.setSelect(!provinceBean.isSelect());
                    // Each city copies the province's new state, so tapping the toggle on a
                    // selected province clears all its cities as well.
                    for (CityBean s : provinceBean.getCity_list()) {
                        s.setSelect(provinceBean.isSelect());
                    }
                    // The whole data set is refreshed because visible city rows below this
                    // province changed too, not just this row.
                    getAdapter().notifyDataSetChanged();
                    listener.onProvinceClick(provinceBean);
                }
            });
        } else {
            helper.getView(R.id.toggle).setOnClickListener(null);
            helper.getView(R.id.toggle).setClickable(false);
        }

    }

    /**
     * Runs instead of the full convert when a payload is present; only the expand/collapse payload
     * is acted on, by rotating the arrow with animation.
     */
    @Override
    public void convert(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item, List<?> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == PAYLOAD_EXPAND_COLLAPSE) {
                animateExpandArrow(helper, item, true);
            }
        }
    }

    /**
     * Expanded rows point the arrow at 90 degrees and collapsed rows at 0; animate chooses a 200
     * ms eased rotation over an immediate set.
     */
    public final void animateExpandArrow(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item, boolean animate) {
        AllCityBean.ListBean provinceBean = (AllCityBean.ListBean) item;
        View arrow = helper.getView(R.id.arrow);
        if (provinceBean.isExpanded()) {
            if (animate) {
                ViewCompat.animate(arrow).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(90f)
                        .start();
            } else {
                arrow.setRotation(90f);
            }
        } else {
            if (animate) {
                ViewCompat.animate(arrow).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                arrow.setRotation(0f);
            }
        }
    }

    /**
     * Expands or collapses a province with cities, otherwise toggles its selection.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
        AllCityBean.ListBean provinceBean = (AllCityBean.ListBean) data;
        if (provinceBean.getCity_list() != null) {
            getAdapter().expandOrCollapse(position, true, true, PAYLOAD_EXPAND_COLLAPSE);
        } else {
            provinceBean.setSelect(!provinceBean.isSelect());
            getAdapter().notifyItemChanged(position);
            listener.onProvinceClick(provinceBean);
        }
    }

    private final static int PAYLOAD_EXPAND_COLLAPSE = 110;

    @Override
    public int getLayoutId() {
        return R.layout.item_option_province;
    }
}
