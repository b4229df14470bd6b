package xix.exact.pigeon.ui.adapter;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.android.flexbox.FlexboxLayoutManager;

import com.chad.library.adapter.base.module.LoadMoreModule;

import xix.exact.pigeon.R;
import xix.exact.pigeon.bean.SchoolDetailBean;

/**
 * Renders selectable name chips for shift-line entries. A selected chip gets the orange background
 * and white text, the others a white background and normal text, and each chip stretches when a
 * FlexboxLayoutManager lays it out.
 */
public class DetailSubjectNameAdapter extends BaseQuickAdapter<SchoolDetailBean.ShiftLineBean, BaseViewHolder> implements LoadMoreModule {
    @Override
    public void convert(BaseViewHolder helper, SchoolDetailBean.ShiftLineBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setBackgroundResource(R.id.tv_name,item.isSelect()?R.drawable.bg_btn_orange_r5:R.drawable.bg_btn_white_r5)
                .setTextColor(R.id.tv_name,item.isSelect()? getContext().getResources().getColor(R.color.white): getContext().getResources().getColor(R.color.color_text_normal));

        ViewGroup.LayoutParams layoutParams=((LinearLayout)helper.getView(R.id.ll_root)).getLayoutParams();
        // Only Flexbox layout params carry flex grow; a grow of 1 makes the chip share the row's
        // leftover width with its neighbours.
        if(layoutParams instanceof FlexboxLayoutManager.LayoutParams){
            FlexboxLayoutManager.LayoutParams params=(FlexboxLayoutManager.LayoutParams)layoutParams;
            params.setFlexGrow(1);
        }
    }

    /**
     * Passes layout id 0 and no data; because it is protected, only a subclass or code in this
     * package can call it.
     */
    protected DetailSubjectNameAdapter() {
        super(0, null);
    }
}
