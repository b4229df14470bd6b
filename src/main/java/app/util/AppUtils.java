/*
 * Tracks the app's activities and answers app-level queries. init registers lifecycle callbacks on
 * the application. Each created activity is appended to a shared list and removed when destroyed,
 * and each create, start or resume records it as the weakly held top activity. ActivityUtils reads
 * both for its top-activity and finish loops, so init must run before they hold anything. The
 * remaining helpers read the package's version name and label, and build a device identifier from
 * build properties.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

import xix.exact.pigeon.App;

public final class AppUtils {

    /**
     * Kept in creation order, so the last element is the most recently created activity still
     * alive.
     */
    public static List<Activity>      activities           = new LinkedList<>();
    /**
     * Held weakly so a destroyed activity can still be collected; get() may then return null.
     */
    public static WeakReference<Activity> activityRef;
    @SuppressLint("StaticFieldLeak")
    public static Application application;

    public static void init(@NonNull final Context context) {
        application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public static Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            activities.add(activity);
            onActivityVisible(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            onActivityVisible(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            onActivityVisible(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            activities.remove(activity);
        }
    };

    public static void onActivityVisible(Activity activity) {
        setTopActivity(activity);
    }

    public static void setTopActivity(Activity activity) {
        // A new reference is made only when the activity differs from the one already held, so
        // repeated start and resume calls for the same activity reuse it.
        if (null == activityRef || !activity.equals(activityRef.get())) {
            activityRef = new WeakReference<>(activity);
        }
    }
    public static String getVersionName() {
        return getVersionName(App.b().getPackageName());
    }

    /**
     * Return the version name of app.
     *
     * @param packageName The name of the package.
     * @return the version name of app
     */
    public static String getVersionName(final String packageName) {
        // A null, empty or whitespace-only name gives null, as does a package the manager cannot
        // find.
        if (isBlank(packageName)) return null;
        try {
            PackageManager pm = App.b().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            return pi == null ? null : pi.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
    /**
     * Is the blank string.
     *
     * @param s The string.
     * @return {@code true}: yes<br> {@code false}: no
     */
    public static boolean isBlank(String s) {
        if (s == null) return true;
        // Returns false at the first non-whitespace character, so "  " is blank but " a" is not.
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
    public static String getDeviceId() {
        // The seed is "35" followed by thirteen digits, each a build field's length modulo 10; a
        // BRAND of length 6, for example, contributes the digit 6.
        String sc = "35" +
                Build.BOARD.length() % 10 + Build.BRAND.length() % 10 +
                Build.CPU_ABI.length() % 10 + Build.DEVICE.length() % 10 +
                Build.DISPLAY.length() % 10 + Build.HOST.length() % 10 +
                Build.ID.length() % 10 + Build.MANUFACTURER.length() % 10 +
                Build.MODEL.length() % 10 + Build.PRODUCT.length() % 10 +
                Build.TAGS.length() % 10 + Build.TYPE.length() % 10 +
                Build.USER.length() % 10;
        String serial;
        // The two hash codes become the UUID's high and low 64-bit halves. If reading or hashing
        // the serial throws, for instance without the needed permission on API 26 and above, the
        // hash of "serial" is used in its place, so the seed alone varies the result.
        try {
            serial = Build.VERSION.SDK_INT >= 26 ? Build.getSerial() : Build.SERIAL;
            return new UUID(sc.hashCode(), serial.hashCode()).toString();
        } catch (Exception e) {
            return new UUID(sc.hashCode(), "serial".hashCode()).toString();
        }
    }

    public static String getAppName() {
        return getAppName(App.b().getPackageName());
    }
    /**
     * Return the name of app.
     *
     * @param packageName The name of the package.
     * @return the name of app
     */
    public static String getAppName(final String packageName) {
        if (isBlank(packageName)) return null;
        try {
            PackageManager pm = App.b().getPackageManager();
            PackageInfo pi = pm.getPackageInfo(packageName, 0);
            // The label comes from the package's application info, resolved through the package
            // manager.
            return pi == null ? null : pi.applicationInfo.loadLabel(pm).toString();
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
