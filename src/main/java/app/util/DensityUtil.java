/*
 * Converts between dp and pixels and reads the screen size from the display metrics. dp2px uses
 * the system resources' density, while the other methods use the given context's density.
 */
package app.util;

import android.content.Context;
import android.content.res.Resources;

/**
 * dp/px conversion and screen size in pixels or dp.
 */
public class DensityUtil {
    public static int dp2px(float dp) {
        // Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
        // 2.75 gives 27.5 + 0.5, which truncates to 28.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }

    public static float pxToDp(Context context, int px) {
        return px / context.getResources().getDisplayMetrics().density;
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getScreenWidthDp(Context context) {
        return pxToDp(context, getScreenWidth(context));
    }
}
