// Stand-in for Umeng push's vendor-channel click activity (com.umeng.message.UmengNotifyClickActivity).
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

public class UmengNotifyClickActivity extends Activity {
    public void onMessage(Intent intent) { }
}
