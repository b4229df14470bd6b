/*
 * Binds first-level question rows (view type 1) of a node tree whose children are answer rows.
 * Each row shows its title and a "Q" number counted from the first-level rows above it. It also
 * has an arrow whose rotation, together with the visibility of the R.id.item view, follows the
 * expanded state. A tap expands or collapses the node with PAYLOAD_EXPAND_COLLAPSE, so the payload
 * convert only animates the arrow instead of rebinding the whole row.
 */
package app.ui.nodetree;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.FirstNode;

public class FirstNodeProvider extends com.chad.library.adapter.base.provider.BaseNodeProvider {

    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public void convert(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item) {
        FirstNode entity = (FirstNode) item;
        int pos = 0;
        // Scans every row above this one on each bind, so binding cost grows with the row's
        // position; child rows in the slice are skipped by the instanceof test.
        for (com.chad.library.adapter.base.entity.node.BaseNode node : getAdapter().getData().subList(0, helper.getAdapterPosition())) {
            if (node instanceof FirstNode) pos++;
        }
        helper.setText(R.id.tv_title, entity.getTitle());
        // Labels count the first-level rows above, so the first question shows "Q1" and the fifth
        // "Q5" whatever child rows are expanded between them.
        helper.setText(R.id.file, "Q" + (pos + 1));
        helper.setImageResource(R.id.iv_arrow, R.drawable.arr_bottom);
        animateExpandArrow(helper, item, false);
    }

    @Override
    public void convert(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item, List<?> payloads) {
        for (Object payload : payloads) {
            if (payload instanceof Integer && (int) payload == PAYLOAD_EXPAND_COLLAPSE) {
                animateExpandArrow(helper, item, true);
            }
        }
    }
    public final void animateExpandArrow(BaseViewHolder helper, com.chad.library.adapter.base.entity.node.BaseNode item, boolean animate) {
        FirstNode entity = (FirstNode) item;
        ImageView arrow = helper.getView(R.id.iv_arrow);
        // Expanded rows hide R.id.item and rest the arrow at 0 degrees; collapsed rows show
        // R.id.item and turn the arrow to 180 degrees.
        if (entity.isExpanded()) {
            helper.setGone(R.id.item, true);
            if (animate) {
                ViewCompat.animate(arrow).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(0f)
                        .start();
            } else {
                arrow.setRotation(0f);
            }
        } else {
            helper.setGone(R.id.item, false);
            if (animate) {
                ViewCompat.animate(arrow).setDuration(200)
                        .setInterpolator(new DecelerateInterpolator())
                        .rotation(180f)
                        .start();
            } else {
                arrow.setRotation(180f);
            }
        }
    }
    /**
     * Marker shared by onClick and the payload convert; both must use the same value for the arrow
     * to animate.
     */
    private final static int PAYLOAD_EXPAND_COLLAPSE = 110;
    /**
     * Expands or collapses the node.
     */
    @Override
    public void onClick(BaseViewHolder helper, View view, com.chad.library.adapter.base.entity.node.BaseNode data, int position) {
        getAdapter().expandOrCollapse(position, true, true, PAYLOAD_EXPAND_COLLAPSE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_node_first;
    }
}
