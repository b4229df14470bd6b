package xix.exact.pigeon.push;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.UmengMessageService;

import app.util.LogUtil;

/** Receives Umeng custom (pass-through) messages; like the other push handlers it only logs them. */
public class MyCustomMessageService extends UmengMessageService {
    public static final String TAG = "MyCustomMessageService";

    @Override
    public void onMessage(Context context, Intent intent) {
        LogUtil.log(TAG, "custom message: " + intent.getStringExtra("body"));
    }
}
