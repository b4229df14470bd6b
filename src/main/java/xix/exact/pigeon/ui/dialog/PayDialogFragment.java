/*
 * Confirmation dialog for a purchase. newInstance packs the price text, agreement url and product
 * id into the arguments, onCreate reads them back, and initData fills the view; onAttach picks the
 * listener. Pay reaches the listener only after the agreement box is ticked, and the dialog does
 * not close itself on confirm.
 */
package xix.exact.pigeon.ui.dialog;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.util.ClickUtils;
import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseDialogFragment;
import xix.exact.pigeon.ui.activity.HtmlActivity;

/** Pay confirmation: price, service agreement to accept, confirm reports the product id to the host. */
public class PayDialogFragment extends BaseDialogFragment {
    private String content;
    private String url;
    private String id;
    private PayConfirmListener listener;

    public interface PayConfirmListener {
        void onConfirm(String id);
    }

    public static PayDialogFragment newInstance(String content, String url, String id) {
        PayDialogFragment fragment = new PayDialogFragment();
        Bundle args = new Bundle();
        args.putString("content", content);
        args.putString("url", url);
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A parent fragment, when present, must implement PayConfirmListener; otherwise the host
        // activity must. If it does not, this cast throws ClassCastException.
        listener = getParentFragment() != null ? (PayConfirmListener) getParentFragment() : (PayConfirmListener) context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments survive recreation, so reading them here restores the fields after the
        // system rebuilds the fragment.
        if (getArguments() != null) {
            content = getArguments().getString("content");
            url = getArguments().getString("url");
            id = getArguments().getString("id");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_pay_dialog;
    }

    @Override
    public void initData() {
        View root = getView();
        ((TextView) root.findViewById(R.id.tv_price)).setText("¥" + content);
        CheckBox checkBox = root.findViewById(R.id.cb_check);
        root.findViewById(R.id.tvAgreement).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), HtmlActivity.class);
            intent.putExtra("link", url);
            intent.putExtra("title", "服务协议");
            startActivity(intent);
        });
        root.findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        root.findViewById(R.id.tvPay).setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) return;
            if (!checkBox.isChecked()) {
                app.util.ToastUtil.show("请先阅读并同意服务协议");
                return;
            }
            // Sends back the id given to newInstance, unchanged. Closing after payment is left to
            // the host or to the close icon.
            listener.onConfirm(id);
        });
    }
}
