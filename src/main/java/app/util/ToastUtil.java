/*
 * Shows a short toast from the application context, so it can be called without an activity.
 */
package app.util;

import android.widget.Toast;

import xix.exact.pigeon.App;

public class ToastUtil {
    public static void show(String msg) {
        Toast.makeText(App.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
