/*
 * Dialog that shows an HTML-formatted message and has a close control that dismisses it.
 * newInstance stores the text in the argument bundle under "param", onCreate reads it back into
 * message, and populateViews renders it into tvFailureStr with Html.fromHtml.
 */
package xix.exact.pigeon.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import xix.exact.pigeon.base.BaseDialogFragment;

public class SpecialistInFailureDialogFragment extends BaseDialogFragment {
    @BindView(2131297262)
    public TextView tvFailureStr;

    public String message;

    public static SpecialistInFailureDialogFragment newInstance(String message) {
        SpecialistInFailureDialogFragment fragment = new SpecialistInFailureDialogFragment();
        Bundle args = new Bundle();
        args.putString("param", message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void populateViews() {
        tvFailureStr.setText(Html.fromHtml(message));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading from the arguments rather than a constructor value keeps message set after the
        // fragment is recreated; with no arguments, message stays null.
        if (getArguments() != null) {
            message = getArguments().getString("param");
        }
    }

    @Override
    public int getLayoutResId() {
        return 2131493040;
    }

    @OnClick(2131297086)
    public void onViewClicked() {
        dismiss();
    }
}
