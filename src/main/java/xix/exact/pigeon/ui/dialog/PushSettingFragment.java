/*
 * Notification prompt built on view binding. inflateBinding supplies the layout; in initListener
 * the close icon dismisses, and the open button sends the user to the system notification settings
 * and then dismisses.
 */
package xix.exact.pigeon.ui.dialog;

import android.view.LayoutInflater;

import androidx.annotation.NonNull;

import app.util.NotificationUtils;
import xix.exact.pigeon.base.BaseBindingDialogFragment;
import xix.exact.pigeon.databinding.FragmentPushSettingBinding;

/** Asks the user to turn notifications on: close, or open the system notification settings. */
public class PushSettingFragment extends BaseBindingDialogFragment<FragmentPushSettingBinding> {

    @NonNull
    @Override
    public FragmentPushSettingBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return FragmentPushSettingBinding.inflate(inflater);
    }

    @Override
    public void initListener() {
        getBinding().ivClose.setOnClickListener(v -> dismiss());
        getBinding().superOpen.setOnClickListener(v -> {
            // activity comes from the base class. The dialog closes right after, whether or not
            // the user turns notifications on.
            NotificationUtils.openNotificationSettings(activity);
            dismiss();
        });
    }
}
