/*
 * Static helpers turn epoch milliseconds into date text or whole-unit spans, while getYear reads
 * the current calendar year through the shared instance.
 */
package xix.exact.pigeon.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date formatting and time spans.
 */
public class TimeUtils {
    private static final TimeUtils INSTANCE = new TimeUtils();

    public static TimeUtils getInstance() {
        return INSTANCE;
    }

    public int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    public static String formatTime(long millis) {
        // A new formatter is built on each call, so no SimpleDateFormat is shared between callers.
        return format(millis, new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
    }

    public static String format(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /** The span from millis2 to millis1 in whole units of unitMillis. */
    public static long getTimeSpan(long millis1, long millis2, int unitMillis) {
        // Integer division truncates toward zero: 5000 − 1500 with unit 1000 gives 3, the reverse
        // order gives −3, and a unit of 0 throws ArithmeticException.
        return (millis1 - millis2) / unitMillis;
    }
}
