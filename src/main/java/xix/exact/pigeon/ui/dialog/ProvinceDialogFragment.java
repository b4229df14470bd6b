/*
 * Province picker dialog. newInstance stores the list in the arguments as Serializable, onCreate
 * reads it back, and initData shows it four to a row. A tap hands the tapped ProvinceBean to the
 * listener found in onAttach and then closes the dialog; the close icon just dismisses without a
 * pick.
 */
package xix.exact.pigeon.ui.dialog;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseDialogFragment;
import xix.exact.pigeon.bean.ProvinceBean;

/** Province picker: a grid of the given provinces; a tap reports the province to the host and closes. */
public class ProvinceDialogFragment extends BaseDialogFragment {
    private List<ProvinceBean> provinces;
    private ProvinceSelectListener listener;

    public interface ProvinceSelectListener {
        void onProvinceSelected(ProvinceBean province);
    }

    public static ProvinceDialogFragment newInstance(List<ProvinceBean> provinces) {
        ProvinceDialogFragment fragment = new ProvinceDialogFragment();
        Bundle args = new Bundle();
        // The list itself must be Serializable, such as an ArrayList; any other List type makes
        // this cast throw.
        args.putSerializable("provinces", (Serializable) provinces);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Uses the parent fragment as listener when there is one, else the activity; whichever is
        // used must implement ProvinceSelectListener, or the cast throws.
        listener = getParentFragment() != null ? (ProvinceSelectListener) getParentFragment() : (ProvinceSelectListener) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) provinces = (List<ProvinceBean>) getArguments().getSerializable("provinces");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_province_dialog;
    }

    @Override
    public void initData() {
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        BaseQuickAdapter<ProvinceBean, BaseViewHolder> adapter = new BaseQuickAdapter<ProvinceBean, BaseViewHolder>(R.layout.province_dialog_item, provinces) {
            @Override
            protected void convert(@NonNull BaseViewHolder holder, ProvinceBean item) {
                // Rows show only the province name; the selection state of ProvinceBean is not
                // drawn here.
                holder.setText(R.id.tv_name, item.getProvince());
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            // The position indexes provinces directly, which matches the rows because the adapter
            // is built on the same list and no header is added.
            listener.onProvinceSelected(provinces.get(position));
            dismiss();
        });
        recyclerView.setAdapter(adapter);
        getView().findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }
}
