// Stand-in for Umeng push's custom message service (com.umeng.message.UmengMessageService); the stand-in never starts it.
package com.umeng.message;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

public abstract class UmengMessageService extends Service {
    public abstract void onMessage(Context context, Intent intent);

    @Override
    public IBinder onBind(Intent intent) { return null; }
}
