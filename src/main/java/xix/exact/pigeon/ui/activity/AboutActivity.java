/*
 * Shows the about page: a title, a version line built from the installed version name, and a back
 * control that closes the screen.
 */
package xix.exact.pigeon.ui.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.util.AppUtils;

import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;

/**
* 关于
*/
public class AboutActivity extends BaseV1Activity {
    @BindView(R.id.title)
    public TextView mTitle;
    @BindView(R.id.tv_version)
    public TextView tvVersion;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initData() {
        // The version name is shown after a fixed label.
        tvVersion.setText("应用版本："+ AppUtils.getVersionName());
    }

    @Override
    public void initViews() {
        mTitle.setText(R.string.module_about);
    }

    @OnClick(R.id.back)
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the back button is wired to this handler, and the id check still limits finishing
        // to that view.
        if (id == R.id.back) {
            finish();
        }
    }
}
