/*
 * Shows the body text of a notification tapped through the push SDK's vendor channel. The base
 * class hands the tap to onMessage, which logs the extras and puts a non-empty body into the
 * message TextView.
 */
package xix.exact.pigeon.push.mfr;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.umeng.message.UmengNotifyClickActivity;

import xix.exact.pigeon.R;

/**
 * 厂商通道内点击通知栏触发的Activity，继承UmengNotifyClickActivity
 */
public class MfrMessageActivity extends UmengNotifyClickActivity {

    private static final String TAG = "MfrMessageActivity";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_mfr);
    }

    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Log.d(TAG, "bundle: " + bundle);
        }
        String body = intent.getStringExtra("body");
        Log.d(TAG, "body: " + body);

        // A null or empty body leaves the TextView untouched. runOnUiThread keeps the view update
        // on the main thread, whichever thread calls onMessage.
        if (!TextUtils.isEmpty(body)) {
            // 将展示内容设置在页面上
            runOnUiThread(() -> ((TextView) findViewById(R.id.message)).setText(body));
        }
    }

}
