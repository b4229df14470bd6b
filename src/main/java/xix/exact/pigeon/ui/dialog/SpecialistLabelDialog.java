/*
 * Bottom-sheet filter that shows a grid of provinces and a grid of labels, lets the user toggle
 * entries, and hands both lists back to the host activity. onCreate reads the lists and titles
 * from the arguments, and initData builds the adapters and decides which sections are visible.
 * initListener then attaches toggle handlers to those adapters, so it needs initData to have run
 * first. Selection lives in each bean's own select flag, so the listener gets the full lists and
 * must filter by isSelect itself.
 */
package xix.exact.pigeon.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseBottomDialogFragment;
import xix.exact.pigeon.bean.ProvinceBean;
import xix.exact.pigeon.bean.SpecialistLabelBean;
import xix.exact.pigeon.ui.adapter.specialist.SpecialistLabelAdapter;
import xix.exact.pigeon.ui.adapter.specialist.SpecialistProvinceAdapter;

public class SpecialistLabelDialog extends BaseBottomDialogFragment {

    /**
     * Read from the "province" argument and handed as is to provinceAdapter, so toggling a row
     * changes these same bean objects.
     */
    public List<ProvinceBean> provinces;
    public List<SpecialistLabelBean> labels;
    public String title;
    public String provinceTitle;
    public String labelTitle;
    /**
     * Cast from the host Context in onAttach; a host that does not implement OnSelectionListener
     * makes onAttach throw ClassCastException.
     */
    public OnSelectionListener listener;

    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.mLabelRecyclerView)
    public RecyclerView mLabelRecyclerView;
    @BindView(R.id.layout_label)
    public LinearLayout layoutLabel;
    @BindView(R.id.mRegionRecyclerView)
    public RecyclerView mRegionRecyclerView;
    @BindView(R.id.layout_region)
    public LinearLayout layoutRegion;
    @BindView(R.id.tv_reset)
    public TextView tvReset;
    @BindView(R.id.tv_sure)
    public TextView tvSure;
    @BindView(R.id.tv_label_title)
    public TextView tvLabelTitle;
    @BindView(R.id.tv_region_title)
    public TextView tvRegionTitle;
    @BindView(R.id.layout_submit)
    public LinearLayout layoutSubmit;
    @BindView(R.id.tv_submit)
    public TextView tvSubmit;
    public SpecialistProvinceAdapter provinceAdapter;
    public SpecialistLabelAdapter labelAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_specialist_label;
    }

    /**
     * A section's header text and container appear only when its title argument is present. When
     * both titles are given, the layoutSubmit row is shown; otherwise the standalone tvSubmit
     * button is shown. Both paths end in the same confirm case of onViewClicked.
     */
    @Override
    public void initData() {
        if (title != null) {
            tvTitle.setText(title);
        }
        if (provinceTitle != null) {
            tvRegionTitle.setText(provinceTitle);
        }
        if (labelTitle != null) {
            tvLabelTitle.setText(labelTitle);
        }
        if (labelTitle != null && provinceTitle != null) {
            layoutSubmit.setVisibility(View.VISIBLE);
        } else {
            tvSubmit.setVisibility(View.VISIBLE);
        }
        provinceAdapter = new SpecialistProvinceAdapter(provinces);
        // Provinces are laid out four per row and labels three per row.
        mRegionRecyclerView.setLayoutManager(new GridLayoutManager(activity, 4));
        mRegionRecyclerView.setAdapter(provinceAdapter);
        //禁用局部刷新的动画
        ((SimpleItemAnimator) mRegionRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);

        labelAdapter = new SpecialistLabelAdapter(labels);
        mLabelRecyclerView.setLayoutManager(new GridLayoutManager(activity, 3));
        mLabelRecyclerView.setAdapter(labelAdapter);
        ((SimpleItemAnimator) mLabelRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        if (provinceTitle != null) {
            layoutRegion.setVisibility(View.VISIBLE);
        }
        if (labelTitle != null) {
            layoutLabel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each tap flips the tapped bean's select flag and redraws only that row. Any number of items
     * can be selected in either grid.
     */
    @Override
    public void initListener() {
        provinceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                ProvinceBean provinceBean = provinceAdapter.getData().get(position);
                provinceBean.setSelect(!provinceBean.isSelect());
                provinceAdapter.notifyItemChanged(position);
            }
        });
        labelAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                SpecialistLabelBean labelBean = labelAdapter.getData().get(position);
                labelBean.setSelect(!labelBean.isSelect());
                labelAdapter.notifyItemChanged(position);
            }
        });
    }

    /**
     * Clears the select flag on every bean in both adapters and redraws both grids in full. The
     * lists themselves are kept, and nothing reaches the listener until a confirm button is
     * tapped.
     */
    public final void resetSelection() {
        List<SpecialistLabelBean> labelBeans = labelAdapter.getData();
        for (SpecialistLabelBean bean : labelBeans) {
            if (bean.isSelect()) {
                bean.setSelect(false);
            }
        }
        labelAdapter.notifyDataSetChanged();
        List<ProvinceBean> provinceBeans = provinceAdapter.getData();
        for (ProvinceBean bean : provinceBeans) {
            if (bean.isSelect()) {
                bean.setSelect(false);
            }
        }
        provinceAdapter.notifyDataSetChanged();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        listener = (OnSelectionListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The keys read here must match what the caller puts in the bundle; the label section's
        // title comes from the key "label_tile".
        if (getArguments() != null) {
            provinces = (List<ProvinceBean>) getArguments().getSerializable("province");
            labels = (List<SpecialistLabelBean>) getArguments().getSerializable("label");
            title = getArguments().getString("title");
            provinceTitle = getArguments().getString("province_title");
            labelTitle = getArguments().getString("label_tile");
        }
    }

    /**
     * Makes the bottom-sheet container wrap its content, then sets the sheet's peek height to the
     * dialog view's measured height. This makes the sheet open at its full content height instead
     * of stopping at the default peek height.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            View bottomSheet = dialog.findViewById(com.mobile.auth.R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        final View view = getView();
        // Posting waits until the view has been measured; a synchronous read here could still see
        // a measured height of 0.
        view.post(() -> {
            View parent = (View) view.getParent();
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) parent.getLayoutParams();
            final BottomSheetBehavior behavior = (BottomSheetBehavior) params.getBehavior();
            behavior.setPeekHeight(view.getMeasuredHeight());
        });
    }

    @OnClick({R.id.image_cancel, R.id.tv_reset, R.id.tv_sure, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.image_cancel:
                dismiss();
                break;
            case R.id.tv_reset:
                resetSelection();
                break;
            case R.id.tv_sure:
            case R.id.tv_submit:
                // Both confirm buttons pass the adapters' complete data lists, selected items or
                // not, and then close the dialog.
                listener.onSelected(provinceAdapter.getData(), labelAdapter.getData());
                dismiss();
                break;
        }
    }

    public interface OnSelectionListener {

        /**
         * Receives the same bean objects the dialog mutated, with each select flag holding the
         * user's final choice.
         */
        void onSelected(List<ProvinceBean> provinces, List<SpecialistLabelBean> labels);

    }
}
