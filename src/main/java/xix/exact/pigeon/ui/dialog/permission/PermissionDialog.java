/*
 * Shows a centred, full-width confirmation dialog whose title and message come from the argument
 * bundle built by newInstance, read back in onAttach and written into the bound views by initData.
 * The two buttons report the user's choice to a Terminable listener, exit for the no button and
 * start for the yes button, then dismiss the dialog.
 */
package xix.exact.pigeon.ui.dialog.permission;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import app.callback.Terminable;

import xix.exact.pigeon.base.BaseBindingDialogFragment;
import xix.exact.pigeon.databinding.PermissionDialogBinding;

public class PermissionDialog extends BaseBindingDialogFragment<PermissionDialogBinding> {

    /**
     * Must be set through setListener before the user can answer; while it is null, both buttons
     * do nothing and the dialog stays open.
     */
    public Terminable listener;
    public String title;
    public String desc;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Arguments are absent only when the dialog was built without newInstance; title and desc
        // then stay null.
        if(getArguments() != null){
            this.title = getArguments().getString("title");
            this.desc = getArguments().getString("desc");
        }
    }

    @Override
    public void initData() {
        getBinding().title.setText(title);
        getBinding().messageText.setText(desc);
    }

    @Override
    public void initListener() {
        getBinding().noButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.exit();
                dismiss();
            }
        });
        getBinding().yesButton.setOnClickListener(v -> {
            if (listener != null) {
                listener.start();
                dismiss();
            }
        });
    }

    //该方法会更新fragment的一些参数，比如大小
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        //设置弹窗的宽度占满屏幕
        Window window = dialog.getWindow();
        WindowManager.LayoutParams windowAttributes = window.getAttributes();
        // At full width, horizontal centring has no effect, so this gravity only decides the
        // vertical placement.
        windowAttributes.gravity = Gravity.CENTER;
        windowAttributes.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowAttributes);
    }

    public static PermissionDialog newInstance(String title, String desc){
        PermissionDialog fragment = new PermissionDialog();
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("desc", desc);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public PermissionDialogBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return PermissionDialogBinding.inflate(inflater);
    }

    public void setListener(Terminable listener) {
        this.listener = listener;
    }
}
