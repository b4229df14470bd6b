/*
 * Screen that sets a fixed title and lets the user save a bundled QR image to the device's shared
 * image collection by long-pressing it. The back, contact and go taps all arrive in onViewClicked,
 * which is wired up by StudyingActivity_ViewBinding. That binding class also fills mTitle and
 * ivQr.
 */
package xix.exact.pigeon.ui.activity;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.io.OutputStream;

import app.util.ActivityUtils;
import app.util.ClickUtils;
import app.util.AppUtil;

import xix.exact.pigeon.App;
import xix.exact.pigeon.R;
import xix.exact.pigeon.base.BaseV1Activity;

/**
 * 留学页面
 */
public class StudyingActivity extends BaseV1Activity {

    @BindView(R.id.tvTitle)
    public TextView mTitle;

    @BindView(R.id.ivQr)
    public ImageView ivQr;


    /**
     * Inserts a MediaStore image row, then writes the bitmap into it as JPEG at quality 90. Any
     * exception is printed and shown as a failure toast. A null uri or a null stream ends the
     * method without any toast.
     */
    public void saveImage(String fileName, Bitmap srcBitmap) {
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
            // From Android Q on, RELATIVE_PATH puts the file under DCIM and the provider builds
            // the full path.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, "DCIM/");
            } else {
                // Before Android Q the full file path is required, not just the folder
                values.put(MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getPath() + "/" + fileName);
            }

            values.put(MediaStore.Images.Media.MIME_TYPE, "image/JPEG");

            Uri uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);

            if (uri != null) {
                OutputStream outputStream = getContentResolver().openOutputStream(uri);
                if (outputStream != null) {
                    try {
                        srcBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
                        outputStream.flush();
                    } finally {
                        // The finally block closes the stream even when compress or flush throws,
                        // and the outer catch then shows the failure toast.
                        outputStream.close();
                    }
                    showToast("保存成功！");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            showToast("保存失败！");
        }
    }

    @Override
    public int getLayoutId() {
        // The layout resource id for this screen, given as a raw integer.
        return 2131492947;
    }

    @Override
    public void initViews() {
        mTitle.setText("海外留学");
    }

    @Override
    public void afterViewsReady() {
        // Saving happens on a long press. A plain tap on ivQr reaches onViewClicked, which does
        // nothing for it.
        ivQr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The image is decoded from a drawable resource on every press rather than read
                // from the ImageView.
                Bitmap bitmap = BitmapFactory.decodeResource(App.getInstance().getResources(), 2131231974);
                // Prefixing the millisecond clock keeps each saved name distinct. For example, a
                // clock reading of 123 gives 123study.jpg.
                String name = System.currentTimeMillis() + "study.jpg";
                saveImage(name, bitmap);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }

    @OnClick({R.id.ivBack, R.id.ivQr, R.id.llContact, R.id.llGo})
    public void onViewClicked(View view){
        switch (view.getId()) {
            case R.id.ivBack:
                finish();
                break;
            case R.id.ivQr:
                //长按保存二维码
                break;
            case R.id.llContact:
                //联系我们
                AppUtil.share(false);
                break;
            case R.id.llGo:
                // Only the go action is guarded against quick repeated taps, so MainActivity is
                // not started twice.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                ActivityUtils.startActivity(MainActivity.class);
                break;
        }
    }
}
