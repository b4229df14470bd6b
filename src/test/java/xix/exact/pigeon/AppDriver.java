package xix.exact.pigeon;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.gson.JsonObject;
import com.lzy.okgo.OkGo;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import app.util.ClickUtils;
import app.util.SpUtil;
import xix.exact.pigeon.ui.activity.MainActivity;
import xix.exact.pigeon.widget.MyViewPagerAdapter;
import xix.exact.pigeon.wxapi.WXPayEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Runs the app as Android would under Robolectric: the backend stand-in on loopback, the launcher activity from the
 * manifest, the main thread and the network until things settle, and every activity the app starts.
 */
public class AppDriver {
    public final BackendServer backend;
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<Activity> shown = new ArrayList<>();
    private int shots;

    public AppDriver() throws IOException {
        backend = BackendServer.start(0);
        System.setProperty("pigeon.baseUrl", backend.baseUrl());
    }

    /**
     * Signs a user in through the stand-in as the SMS login does (and, with a score, stores the profile as
     * GradeLoginActivity would), then keeps the token and the consent as the app does; answers the token.
     */
    public String signIn(String mobile, int provinceId, String score) {
        JsonObject req = new JsonObject();
        req.addProperty("mobile", mobile);
        backend.answer("/user/sendCode", req);
        req.addProperty("code", backend.lastCode(mobile));
        String token = backend.answer("/user/login", req).getAsJsonObject("data").get("token").getAsString();
        if (score != null) {
            JsonObject edit = new JsonObject();
            edit.addProperty("token", token);
            edit.addProperty("province_id", provinceId);
            edit.addProperty("score", score);
            edit.addProperty("rank", "5000");
            backend.answer("/user/editUserInfo", edit);
        }
        SpUtil.put("token", token);
        SpUtil.put("mobile", mobile);
        SpUtil.put("first_open", true);
        return token;
    }

    /** Starts the manifest's launcher activity and lets it settle. */
    public Activity launch() {
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        return settle();
    }

    @SuppressWarnings("unchecked")
    public Activity open(Intent intent) {
        try {
            Class<? extends Activity> c = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            org.robolectric.android.controller.ActivityController<? extends Activity> ctl = Robolectric.buildActivity(c, intent).setup();
            Activity a = ctl.get();
            controllers.put(a, ctl);
            shown.add(a);
            System.out.println("[app] shown: " + c.getName());
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main thread (clock included) and the network until nothing new happens; opens what was started. */
    public Activity settle() {
        int quiet = 0;
        for (int round = 0; quiet < 25 && round < 600; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                open(next);
                quiet = 0;
            } else if (OkGo.getInstance().getOkHttpClient().dispatcher().runningCallsCount() > 0) {
                quiet = 0; // a request is on its way: its answer comes back through the main thread
                try { Thread.sleep(30); } catch (InterruptedException e) { throw new AssertionError(e); }
            } else {
                if (quiet == 3) destroyFinished(); // once nothing is in flight, as Android destroys what finished
                quiet++;
                try { Thread.sleep(30); } catch (InterruptedException e) { throw new AssertionError(e); }
            }
        }
        return current();
    }

    /** A tap as a user makes it, well after the one before (the app drops taps 500 ms apart); answers the top screen. */
    public Activity click(View v) {
        ClickUtils.lastClickTime = 0;
        v.performClick();
        return settle();
    }

    /** A pull-down on the list: the layout hands the gesture to its refresh listener, as the swipe does. */
    public void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        settle();
    }

    /** Selects a tab of the main screen's bar as a tap does and answers its fragment. */
    public Fragment tab(MainActivity main, int index) {
        main.navigationController.setSelect(index);
        settle();
        if (main.viewPager.getCurrentItem() != index) throw new AssertionError("tab " + index + " not shown");
        return ((MyViewPagerAdapter) main.viewPager.getAdapter()).getItem(index);
    }

    /** WeChat hands its answer to the app's entry activity, with the checksum the OpenSDK checks. */
    public void wechatAnswers(Class<? extends Activity> entry, BaseResp resp) {
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        open(new Intent(app, entry).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"))
                .putExtra("_wxapi_command_type", resp.getType()));
        settle();
    }

    /** The pay provider reports the order paid; WeChat then tells the app the payment went through. */
    public void paid(String orderId) {
        backend.markPaid(orderId);
        PayResp resp = new PayResp();
        resp.errCode = 0;
        wechatAnswers(WXPayEntryActivity.class, resp);
    }

    /** Hands a finished screen's result back to the screen that started it, as Android does; answers the top screen. */
    public Activity returnTo(Activity opener, Activity child) {
        if (!child.isFinishing()) throw new AssertionError(child + " not finishing");
        shadowOf(opener).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        return settle();
    }

    /** Taps a view that closes the top screen, and hands its result to the screen that opened it. */
    public Activity back(View v, Activity opener) {
        Activity child = current();
        click(v);
        return returnTo(opener, child);
    }

    /** The text that a screen's TextView shows. */
    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The top activity that is not finishing. */
    public Activity current() {
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (!shown.get(i).isFinishing()) return shown.get(i);
        }
        return null;
    }

    /** Saves a PNG of the top activity (and of a dialog over it) under target/screenshots. */
    public void screenshot(String name) {
        Activity a = current();
        if (a != null) save(a.getWindow().getDecorView(), name);
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d.isShowing()) save(d.getWindow().getDecorView(), name + "-dialog");
    }

    private void save(View v, String name) {
        int w = 540, h = 960;
        v.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        v.layout(0, 0, w, h);
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(bmp));
        File out = new File("target/screenshots/" + (++shots) + "-" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        System.out.println("[app] screenshot: " + out);
    }

    public void stop() {
        for (Activity a : shown) a.finish();
        destroyFinished();
        backend.stop();
        System.clearProperty("pigeon.baseUrl");
    }

    private final java.util.Map<Activity, org.robolectric.android.controller.ActivityController<? extends Activity>> controllers = new java.util.HashMap<>();

    /** Destroys the activities that finished, as Android does (the app's activity list then drops them). */
    private void destroyFinished() {
        for (Activity a : shown) {
            if (a.isFinishing() && !a.isDestroyed()) controllers.get(a).pause().stop().destroy();
        }
    }
}
