/*
 * Lets the user review the chosen schools before submitting. newInstance packs the list, the
 * allowed count and the priority into the arguments, and onCreate unpacks them. initData lists the
 * schools, each with a delete button, under a "chosen/allowed" counter. Submit refuses an empty
 * list; otherwise it hands the list to onConfirm and closes. Every dismissal hands the current
 * list to onDismiss.
 */
package xix.exact.pigeon.ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.io.Serializable;
import java.util.List;

import app.util.ClickUtils;
import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseDialogFragment;
import xix.exact.pigeon.bean.VolunteerSchoolBean;

/** Review of the chosen schools before submitting: rows can be removed; submit or close reports the list. */
public class VolunteerDialogFragment extends BaseDialogFragment {
    private List<VolunteerSchoolBean.ListBean> schools;
    /**
     * Shown after the slash in the counter; removing rows is the only change this dialog makes to
     * the list.
     */
    private int batchAllCount;
    private int priority;
    private Listener listener;

    public interface Listener {
        void onConfirm(List<VolunteerSchoolBean.ListBean> beans);

        void onDismiss(List<VolunteerSchoolBean.ListBean> beans);
    }

    public static VolunteerDialogFragment newInstance(List<VolunteerSchoolBean.ListBean> schools, int batchAllCount, int priority) {
        VolunteerDialogFragment fragment = new VolunteerDialogFragment();
        Bundle args = new Bundle();
        // The list must be Serializable, for example an ArrayList, or this cast throws.
        args.putSerializable("schools", (Serializable) schools);
        args.putInt("batch_all_count", batchAllCount);
        args.putInt("priority", priority);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only the host activity is asked, never a parent fragment; it must implement Listener, or
        // the cast throws ClassCastException.
        listener = (Listener) context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            schools = (List<VolunteerSchoolBean.ListBean>) getArguments().getSerializable("schools");
            batchAllCount = getArguments().getInt("batch_all_count");
            priority = getArguments().getInt("priority");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_volunteer_dialog;
    }

    @Override
    public void initData() {
        TextView tvCount = getView().findViewById(R.id.tv_select_count);
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        BaseQuickAdapter<VolunteerSchoolBean.ListBean, BaseViewHolder> adapter =
                new BaseQuickAdapter<VolunteerSchoolBean.ListBean, BaseViewHolder>(R.layout.item_volunteer_dialog_school, schools) {
                    @Override
                    protected void convert(@NonNull BaseViewHolder holder, VolunteerSchoolBean.ListBean item) {
                        // Numbering comes from the row position, so the first row shows 1.
                        holder.setText(R.id.tv_index, String.valueOf(holder.getAdapterPosition() + 1));
                        holder.setText(R.id.tv_school_name, item.getSchool());
                    }
                };
        // Registering tv_delete routes taps on it to the child click listener below instead of to
        // the row click.
        adapter.addChildClickViewIds(R.id.tv_delete);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            adapter.remove(position);
            tvCount.setText(schools.size() + "/" + batchAllCount);
        });
        recyclerView.setAdapter(adapter);
        // Sets the counter before any removal; for example, 5 schools with batchAllCount 6 show
        // "5/6".
        tvCount.setText(schools.size() + "/" + batchAllCount);
        getView().findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        getView().findViewById(R.id.btn_submit).setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            // An empty list keeps the dialog open and never reaches the listener.
            if (schools.isEmpty()) {
                app.util.ToastUtil.show("请选择院校");
                return;
            }
            listener.onConfirm(schools);
            // dismiss also triggers onDismiss below, so after a submit the host gets onConfirm
            // first and onDismiss second.
            dismiss();
        });
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // Runs for every way the dialog closes: the close icon, submit, or the system.
        if (listener != null) listener.onDismiss(schools);
    }
}
