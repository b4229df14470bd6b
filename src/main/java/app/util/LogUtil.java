/*
 * Writes debug-level log lines, under the "pigeon" tag unless another tag is passed.
 */
package app.util;

import android.util.Log;

public class LogUtil {
    private static final String TAG = "pigeon";

    public static void log(Object msg) {
        log(TAG, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg);
    }
}
