package xix.exact.pigeon;

import android.app.Application;
import android.content.Context;

import com.kongzue.dialogx.DialogX;
import com.lzy.okgo.OkGo;

import app.db.DbManager;
import app.util.AppUtils;
import app.util.SpUtil;
import n.a.a.ads.AdManagerHolder;
import n.a.a.g.push.PushManager;

/** The Application: process-wide set-up and the static context the helpers read. */
public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    public static Context b() {
        return getContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppUtils.init(this);
        DbManager.getInstance().setContext(this);
        OkGo.getInstance().init(this);
        DialogX.init(this);
        PushManager.preInit(this);
        // Consent was given on an earlier launch: start push and ads as SplashActivity.start() does.
        if (SpUtil.getBoolean("first_open")) {
            PushManager.init(this);
            AdManagerHolder.initAds(this);
        }
    }
}
