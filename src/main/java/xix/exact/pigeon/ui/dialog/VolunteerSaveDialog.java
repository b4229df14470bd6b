/*
 * Two-button notice: cancel just closes, while confirm asks the host activity, through
 * OnGradeListener, to open score entry and then closes.
 */
package xix.exact.pigeon.ui.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseDialogFragment;

/** Tells that the table was made with another score; "修改成绩" asks the host to open score entry. */
public class VolunteerSaveDialog extends BaseDialogFragment {
    private OnGradeListener listener;

    public interface OnGradeListener {
        void openGradeActivity();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnGradeListener; otherwise this cast throws
        // ClassCastException when the dialog attaches.
        listener = (OnGradeListener) context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_volunteer_save_dialog;
    }

    @Override
    public void initData() {
        getView().findViewById(R.id.btn_cancel).setOnClickListener(v -> dismiss());
        getView().findViewById(R.id.btn_confirm).setOnClickListener(v -> {
            listener.openGradeActivity();
            dismiss();
        });
    }
}
