/*
 * Shows a reusable full-screen confirm dialog with a message and up to two buttons, and reports
 * the user's choice through DialogListener. newInstance puts the three texts in the arguments, and
 * onAttach reads them back. onAttach also finds a listener when none was given. updateViews, run
 * in onActivityCreated, shows each text or hides its view when the text is null. Back and outside
 * touches are disabled, so only a button closes the dialog.
 */
package xix.exact.pigeon.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import xix.exact.pigeon.R;

public class CommonDialogFragment extends DialogFragment {


    @BindView(R.id.tv_ok)
    public TextView tvOk;
    @BindView(R.id.tv_cancel)
    public TextView tvCancel;
    /**
     * Set by the one-argument constructor, or in onAttach from the parent fragment or the host
     * context. A recreated instance uses the no-argument constructor and so always takes the
     * fallback path.
     */
    public DialogListener listener;
    public String okText;
    public String cancelText;
    public String message;

    @BindView(R.id.tv_msg)
    public TextView tvMsg;

    public CommonDialogFragment() {
    }

    public CommonDialogFragment(DialogListener listener) {
        this.listener = listener;
    }

    /**
     * Any text left null hides its view; e.g. passing null for cancel gives a single-button
     * dialog.
     */
    public static CommonDialogFragment newInstance(DialogListener listener, String msg, String ok, String cancel) {
        CommonDialogFragment fragment = new CommonDialogFragment(listener);
        Bundle args = new Bundle();
        args.putString("msg", msg);
        args.putString("ok", ok);
        args.putString("cancel", cancel);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        updateViews();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getArguments() != null) {
            message = getArguments().getString("msg");
            okText = getArguments().getString("ok");
            cancelText = getArguments().getString("cancel");
        }
        // Prefers the parent fragment over the host context. The cast is unchecked, so whichever
        // is used must implement DialogListener or attaching throws.
        if (listener == null) {
            Fragment parent = getParentFragment();
            if (parent != null) {
                listener = (DialogListener) parent;
            } else {
                listener = (DialogListener) context;
            }
        }
    }

    /**
     * Requires the views to be bound, so it runs from onActivityCreated after onCreateView.
     */
    public final void updateViews() {
        if (message != null) {
            tvMsg.setText(message);
        } else {
            tvMsg.setVisibility(View.GONE);
        }
        if (okText != null) {
            tvOk.setText(okText);
        } else {
            tvOk.setVisibility(View.GONE);
        }
        if (cancelText != null) {
            tvCancel.setText(cancelText);
        } else {
            // Without a cancel button, the message text size is set to 14 and the cancel button is
            // hidden.
            tvMsg.setTextSize(14);
            tvCancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.TranslucentNoTitle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_common_dialog, container, false);
        Window window = getDialog().getWindow();
        if (window != null) {
            //去掉内部默认的padding
            window.getDecorView().setPadding(0, 0, 0, 0);
            //获取Window的LayoutParams
            WindowManager.LayoutParams attributes = window.getAttributes();
            //设置对话框的宽高
            attributes.gravity = Gravity.CENTER;
            attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attributes.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(attributes);
            //点击外面大否取消Dialog
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick({R.id.tv_ok, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Each button calls its callback before dismiss, so the listener runs while the dialog
            // is still attached.
            case R.id.tv_ok:
                listener.onConfirm();
                dismiss();
                break;
            case R.id.tv_cancel:
                listener.onCancel();
                dismiss();
                break;
            default:
                break;
        }
    }

    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }
}
