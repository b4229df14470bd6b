// Stand-in for Umeng push's vendor-channel click activity (com.umeng.message.UmengNotifyClickActivity): the intent that
// the vendor channel opens it with is handed to onMessage, on creation and on each new intent.
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class UmengNotifyClickActivity extends Activity {
    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        new Handler(Looper.getMainLooper()).post(() -> onMessage(getIntent())); // after the subclass has set its views
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        onMessage(intent);
    }

    public void onMessage(Intent intent) { }
}
