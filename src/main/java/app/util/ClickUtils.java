/*
 * Reports a click as fast when it comes under 500 ms after the last accepted one; fast clicks
 * leave the timestamp unchanged.
 */
package app.util;

/**
 * 防止快速点击
 */

public class ClickUtils {

    public static long lastClickTime = 0;

    // 两次点击按钮之间的点击间隔不能少于500毫秒
    public static boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // 判断是否为快速点击
        if ((curClickTime - lastClickTime) < 500L) {
            return true;
        }
        lastClickTime = curClickTime;
        return false;
    }
}
