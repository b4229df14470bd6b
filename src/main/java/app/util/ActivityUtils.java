package app.util;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.List;

import xix.exact.pigeon.App;

public final class ActivityUtils {

    /**
     * Return the instances of all the activitys in the stack.
     *
     * @return the instances of all the activitys in the stack
     */
    public static List<Activity> getActivities() {
        return AppUtils.activities;
    }

    /**
     * Start the activity.
     *
     * @param clazz The activity to start.
     */
    public static void startActivity(@NonNull final Class<?> clazz) {

        // This falls back to the application context when no activity is tracked. In that case
        // startIntent adds FLAG_ACTIVITY_NEW_TASK.
        Context top = getTopContext();
        startComponent(top, null, top.getPackageName(), clazz.getName(), null);

    }

    /**
     * Return the most recently visible activity, else the last one in the
     * stack, or null if there is none.
     *
     * @return the current activity, or null if there is none
     */
    public static Activity getTopActivity() {
        // The last visible activity wins. The weak reference may already be cleared, so the list
        // is checked next.
        if (null != AppUtils.activityRef) {
            Activity activity = AppUtils.activityRef.get();
            if (activity != null) return activity;
        }
        List<Activity> activities = AppUtils.activities;
        Activity activity = null;
        if (activities.size() > 0) {
            // The list is in creation order, so the last entry is the newest activity still alive.
            activity = activities.get(activities.size() - 1);
        }
        return activity;
    }

    /**
     * Finish the activity.
     *
     * @param activity The activity.
     */
    public static void finishActivity(@NonNull final Activity activity, final boolean isLoadAnim) {
        activity.finish();
        if (!isLoadAnim) {
            // Passing 0 and 0 right after finish turns off the exit transition.
            activity.overridePendingTransition(0, 0);
        }
    }

    /**
     * Return the context of top activity in the stack.
     *
     * @return the context of top activity in the stack, or the application's
     * context if there is none
     */
    public static Context getTopContext() {
        Context context = getTopActivity();
        return context == null ? App.b() : context;
    }

    /**
     * Finish the other activities.
     *
     * @param clazz The class of the activities to keep.
     */
    public static void finishOtherActivities(@NonNull final Class<?> clazz) {
        finishOtherActivities(clazz, false);
    }

    /**
     * Finish the other activities.
     *
     * @param clazz       The class of the activities to keep.
     * @param isLoadAnimm The flag of load anim.
     */
    public static void finishOtherActivities(@NonNull final Class<?> clazz,
                                             final boolean isLoadAnimm) {
        List<Activity> activities = AppUtils.activities;
        // This walks from newest to oldest. Every instance of clazz is kept, not just one.
        for (int i = activities.size() - 1; i >= 0; --i) {
            Activity activity = activities.get(i);
            // The check uses exact class equality, so subclasses of clazz are still finished.
            if (activity.getClass().equals(clazz)) continue;
            // finish only schedules destruction. The entry leaves the list later, in
            // onActivityDestroyed.
            finishActivity(activity, isLoadAnimm);
        }
    }

    /**
     * Finish all of activities.
     */
    public static void finishAllActivities() {
        List<Activity> activities = AppUtils.activities;
        for (int i = activities.size() - 1; i >= 0; --i) {
            finishActivity(activities.get(i), false);
        }
    }

    /**
     * Start the next activity.
     *
     * @param context     The context.
     * @param bundle      The extras.
     * @param packageName The name of package.
     * @param className   The name of class
     * @param options     The activity options.
     */
    public static void startComponent(final Context context, final Bundle bundle,
                                      final String packageName, final String className, final Bundle options) {
        // The explicit component picks the target, so ACTION_VIEW does not decide which activity
        // opens.
        final Intent intent = new Intent(Intent.ACTION_VIEW);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.setComponent(new ComponentName(packageName, className));
        startIntent(intent, context, options);
    }

    /**
     * Start the next activity.
     *
     * @param intent  The description of the activity to start.
     * @param context The context.
     * @param options The activity options.
     */
    public static void startIntent(final Intent intent, final Context context,
                                   final Bundle options) {
        // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        // The options bundle is only passed on API 16 and up. Otherwise it is dropped.
        if (options != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            context.startActivity(intent, options);
        } else {
            context.startActivity(intent);
        }
    }
}
