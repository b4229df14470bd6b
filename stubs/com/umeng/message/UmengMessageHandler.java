// Stand-in for Umeng push's message handler (com.umeng.message.UmengMessageHandler); the stand-in delivers no message.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {
    public void dealWithCustomMessage(Context context, UMessage msg) { }

    public void dealWithNotificationMessage(Context context, UMessage msg) { }

    public Notification getNotification(Context context, UMessage msg) { return null; }
}
