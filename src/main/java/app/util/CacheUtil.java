/*
 * Measures the bytes under the app's internal and external cache directories, formatted as text,
 * or deletes everything inside them. sizeOf walks the tree recursively and counts a null, missing
 * or unlistable entry as zero. delete empties each directory depth-first but leaves the two cache
 * directories in place.
 */
package app.util;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * Size and clearing of the app's internal and external cache directories.
 */
public class CacheUtil {
    public static String getCacheSize(Context context) {
        double size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        String[] units = {"B", "KB", "MB", "GB"};
        int i = 0;
        // Divides by 1024 until the size is under 1024 or the unit reaches GB. For example,
        // 3,145,728 bytes becomes 3072 KB and then "3.00MB". Plain bytes print with no decimals.
        while (size >= 1024 && i < units.length - 1) {
            size /= 1024;
            i++;
        }
        return String.format(Locale.getDefault(), i == 0 ? "%.0f%s" : "%.2f%s", size, units[i]);
    }

    public static void clearCache(Context context) {
        delete(context.getCacheDir());
        delete(context.getExternalCacheDir());
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    private static void delete(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            // A directory's children are removed first, so the directory is empty by the time its
            // own delete runs.
            if (child.isDirectory()) delete(child);
            child.delete();
        }
    }
}
