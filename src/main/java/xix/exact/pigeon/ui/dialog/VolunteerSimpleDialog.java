package xix.exact.pigeon.ui.dialog;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseDialogFragment;

/** Explains the simulated filling (冲 / 稳 / 保); closes on "我知道了". */
public class VolunteerSimpleDialog extends BaseDialogFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_volunteer_simple_dialog;
    }

    @Override
    public void initData() {
        getView().findViewById(R.id.btn_known).setOnClickListener(v -> dismiss());
    }
}
