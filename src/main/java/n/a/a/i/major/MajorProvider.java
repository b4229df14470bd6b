/*
 * Renders the top-level major-category rows in a BaseNodeProvider tree adapter and toggles them
 * open or closed. The full convert fills the title and the number of child majors, colours both by
 * the selection flag, and sets the arrow without animation. A click asks the adapter to expand or
 * collapse the node with payload 110, and the resulting partial rebind goes to the payload
 * convert, which only animates the arrow. updateArrow ties the arrow's angle to the node's
 * expanded flag, so full and partial binds show the same state.
 */
package n.a.a.i.major;

import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.core.view.ViewCompat;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.AllMajorBean;

/**
 * 主体容器
 */
public class MajorProvider extends BaseNodeProvider {


    @Override
    public int getItemViewType() {
        // Item type this provider answers for; SubjectProvider answers for 2.
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_major;
    }

    //在convert中进行特定item的控件操作，其中data就是我们传入的bean对象
    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        // The cast requires that this provider is only given ListsBeanX nodes; any other BaseNode
        // throws ClassCastException.
        AllMajorBean.DataBean.ListBean.ListsBeanX listsBeanX= (AllMajorBean.DataBean.ListBean.ListsBeanX) data;
        // Count text is the child list's size followed by "个专业", so a node with 12 children shows
        // "12个专业".
        holder.setText(R.id.tv_title,listsBeanX.getMajor_name())
                .setTextColor(R.id.tv_title,listsBeanX.isSelect()? getContext().getResources().getColor(com.mobile.auth.R.color.colorPrimary)
                        :getContext().getResources().getColor(R.color.color_323232))
                .setText(R.id.tv_num,listsBeanX.getLists().size()+"个专业")
                .setTextColor(R.id.tv_num,listsBeanX.isSelect()? getContext().getResources().getColor(com.mobile.auth.R.color.colorPrimary)
                        :getContext().getResources().getColor(R.color.color_323232));
        holder.setImageResource(R.id.arrow_view, R.drawable.ic_arrow_expand);
        updateArrow(holder, data, false);
    }

    @Override
    public void convert(BaseViewHolder helper, BaseNode data, List<?> payloads){
        // Payloads that are not the Integer 110 are ignored, so a partial rebind never refreshes
        // the title or count text.
        for (Object payload : payloads) {
            if (payload instanceof Integer) {
                int type = (int) payload;
                // 110：展开/折叠时传入的payload
                if (type == 110) {
                    updateArrow(helper, data, true);
                }
            }
        }
    }

    public final void updateArrow(BaseViewHolder helper, BaseNode data, boolean withAnim) {
       AllMajorBean.DataBean.ListBean.ListsBeanX listsBeanX= (AllMajorBean.DataBean.ListBean.ListsBeanX) data;
        ImageView iv = helper.getView(R.id.arrow_view);
        // Expanded rows turn the arrow to -90° and collapsed rows back to 0°; with animation the
        // turn takes 200 ms with deceleration, without it the angle is set at once, as a full bind
        // of a recycled view needs.
        if (listsBeanX.isExpanded()) {
            if (withAnim) {
                ViewCompat.animate(iv).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(-90f).start();
            } else {
                iv.setRotation(-90f);
            }
        } else {
            if (withAnim) {
                ViewCompat.animate(iv).setDuration(200).setInterpolator(new DecelerateInterpolator()).rotation(0f).start();
            } else {
                iv.setRotation(0f);
            }
        }
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        // Animation and notification are both requested, and 110 is passed as the payload so the
        // row rebinds through the payload convert rather than the full one.
        getAdapter().expandOrCollapse(position, true, true, 110);

    }

}
