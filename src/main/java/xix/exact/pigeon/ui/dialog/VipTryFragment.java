/*
 * Dialog that offers either a paid VIP purchase or a trial, using the product id and time text
 * from the "id" and "time" arguments. Each button notifies the host activity, which onAttach casts
 * to OnVipTryListener, and then closes the dialog.
 */
package xix.exact.pigeon.ui.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import xix.exact.pigeon.base.BaseBindingDialogFragment;
import xix.exact.pigeon.databinding.FragmentVipTryBinding;

public class VipTryFragment extends BaseBindingDialogFragment<FragmentVipTryBinding> {

    public String productId;
    public String time;
    public OnVipTryListener listener;

    @Override
    public FragmentVipTryBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return FragmentVipTryBinding.inflate(inflater);
    }

    @Override
    public void initData() {
        // When no "time" argument was given, time is null and the text view shows empty text.
        getBinding().tvTime.setText(time);
    }

    @Override
    public void initListener() {
        getBinding().ivClose.setOnClickListener(v -> dismiss());
        // ivPay reports the stored productId, while ivUpdatePay requests the trial instead; both
        // then dismiss.
        getBinding().ivPay.setOnClickListener(v -> {
            listener.onPay(productId);
            dismiss();
        });
        getBinding().ivUpdatePay.setOnClickListener(v -> {
            listener.onTry();
            dismiss();
        });
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.listener = (OnVipTryListener) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            productId = getArguments().getString("id");
            time = getArguments().getString("time");
        }

    }

    public interface OnVipTryListener {
        void onTry();

        void onPay(String productId);
    }
}
