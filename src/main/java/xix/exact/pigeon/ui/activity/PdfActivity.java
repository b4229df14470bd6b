/*
 * Shows a PDF bundled with the app under a fixed title, with toolbar buttons that close the
 * screen, share, or return to MainActivity. The three init methods set the title, load the
 * document and attach listeners, and each reaches its views through getBinding, whose binding
 * comes from inflateBinding.
 */
package xix.exact.pigeon.ui.activity;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import app.util.ActivityUtils;
import app.util.AppUtil;

import xix.exact.pigeon.base.BaseBindingActivity;
import xix.exact.pigeon.databinding.ActivityPdfBinding;

public class PdfActivity extends BaseBindingActivity<ActivityPdfBinding> {
    @Override
    public void initData() {

        // The path points into android_asset, so sport.pdf must be packaged in the app's assets
        // folder.
        getBinding().pdfView.loadPdf("file:///android_asset/sport.pdf");
    }

    @Override
    public void initView() {
        getBinding().toolbar.tvTitle.setText("志愿规划");
    }

    @Override
    public void initListener() {
        getBinding().toolbar.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getBinding().toolbar.ivMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtil.share(false);
            }
        });
        getBinding().toolbar.ivHome.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.finishOtherActivities(MainActivity.class);
            }
        });
    }

    @Override
    public ActivityPdfBinding inflateBinding(@NonNull LayoutInflater inflater) {
        return ActivityPdfBinding.inflate(inflater);
    }
}
