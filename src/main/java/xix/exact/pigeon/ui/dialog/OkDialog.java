/*
 * One-button message dialog: newInstance stores the text in the arguments, and initData shows it
 * and makes OK dismiss the dialog.
 */
package xix.exact.pigeon.ui.dialog;

import android.os.Bundle;
import android.widget.TextView;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseDialogFragment;

/** A message with one OK button. */
public class OkDialog extends BaseDialogFragment {

    public static OkDialog newInstance(String message) {
        OkDialog dialog = new OkDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_ok_dialog;
    }

    @Override
    public void initData() {
        // Without arguments, as when the dialog is not made through newInstance, the layout's own
        // text stays.
        if (getArguments() != null) ((TextView) getView().findViewById(R.id.message)).setText(getArguments().getString("message"));
        getView().findViewById(R.id.tv_ok).setOnClickListener(v -> dismiss());
    }
}
