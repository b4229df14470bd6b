/*
 * Renders the child subject chips under a major and handles taps on them. convert mirrors margins
 * and padding between even and odd indices and styles the text and background by the selection
 * flag. Tapping a subject that has a major id opens MajorDetailsActivity with its id and name.
 * Otherwise the tap flips the selection, rebinds that row and reports this provider's
 * constructor-given position to the listener.
 */
package n.a.a.i.major;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.material.R;

import app.callback.IntSelectListener;
import app.util.DensityUtil;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;

import xix.exact.pigeon.bean.SubjectBean;
import xix.exact.pigeon.ui.activity.major.MajorDetailsActivity;

public class SubjectProvider extends BaseNodeProvider {

    public IntSelectListener listener;
    /**
     * Value passed to listener.onSelect on every toggle; it is fixed at construction and is not
     * the adapter position of the tapped row.
     */
    public int position;

    public SubjectProvider(IntSelectListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    //在convert中进行特定item的控件操作，其中data就是我们传入的bean对象
    @Override
    public void convert(BaseViewHolder holder, BaseNode data) {
        SubjectBean bean = (SubjectBean) data;
        LinearLayout layout = (LinearLayout) holder.getView(R.id.layout);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        // Even indices get a 15 dp left margin and the wider 10 dp padding on the left; odd ones
        // mirror this on the right, so index 3 gets a 15 dp right margin and padding of 5, 5, 10,
        // 5 dp.
        if (bean.getIndex() % 2 == 0) {
            layoutParams.setMargins(DensityUtil.dp2px(15.0F), 0, 0, 0);
            layout.setPadding(DensityUtil.dp2px(10.0F), DensityUtil.dp2px(5.0F), DensityUtil.dp2px(5.0F), DensityUtil.dp2px(5.0F));
        } else {
            layoutParams.setMargins(0, 0, DensityUtil.dp2px(15.0F), 0);
            layout.setPadding(DensityUtil.dp2px(5.0F), DensityUtil.dp2px(5.0F), DensityUtil.dp2px(10.0F), DensityUtil.dp2px(5.0F));
        }
        // Setting the params again requests a new layout, so the changed margins take effect on a
        // recycled view.
        layout.setLayoutParams(layoutParams);

        // Selected chips show colorPrimary text on small_select_bg; unselected ones show
        // color_999999 text on small_card_bg.
        holder.setText(butterknife.R.id.text, bean.getMajor_name())
                .setTextColor(butterknife.R.id.text, bean.isSelect() ? getContext().getResources().getColor(com.mobile.auth.R.color.colorPrimary)
                        : getContext().getResources().getColor(xix.exact.pigeon.R.color.color_999999))
                .setBackgroundResource(butterknife.R.id.text, bean.isSelect() ? xix.exact.pigeon.R.drawable.small_select_bg : xix.exact.pigeon.R.drawable.small_card_bg);
    }

    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return xix.exact.pigeon.R.layout.item_subject;
    }

    @Override
    public void onClick(BaseViewHolder helper, View view, BaseNode data, int position) {
        super.onClick(helper, view, data, position);
        int index = getAdapter().getData().indexOf(data);
        SubjectBean bean = (SubjectBean) data;
        // When a major_id is present the tap only navigates, and the selection flag is left
        // unchanged.
        if (!TextUtils.isEmpty(bean.getMajor_id())) {
            Intent intent = new Intent(context, MajorDetailsActivity.class);
            intent.putExtra("major_id", bean.getMajor_id());
            intent.putExtra("major_name", bean.getMajor_name());
            context.startActivity(intent);
        } else {
            // Toggle path: flip the flag, redraw the row at the clicked position, then report
            // this.position to the listener.
            bean.setSelect(!bean.isSelect());
            getAdapter().notifyItemChanged(position);
            listener.onSelect(this.position);
        }
    }
}
