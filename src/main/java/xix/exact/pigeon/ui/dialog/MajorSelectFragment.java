package xix.exact.pigeon.ui.dialog;

import android.content.DialogInterface;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/** Major picker sheet; only its dismiss callback is used by the hosts. */
public class MajorSelectFragment extends DialogFragment {

    public interface DismissListener {
        void onDismissed();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (getActivity() instanceof DismissListener) ((DismissListener) getActivity()).onDismissed();
    }
}
