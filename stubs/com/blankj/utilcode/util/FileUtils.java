// Stand-in for Blankj AndroidUtilCode FileUtils: existence and the size as text ("1.234MB").
package com.blankj.utilcode.util;

import java.io.File;
import java.util.Locale;

public final class FileUtils {

    private static final long KB = 1024;
    private static final long MB = 1024 * KB;
    private static final long GB = 1024 * MB;

    private FileUtils() {
    }

    public static boolean isFileExists(File file) {
        return file != null && file.exists();
    }

    /** The file or folder size with three decimals and a B/KB/MB/GB unit; "" when missing. */
    public static String getSize(File file) {
        if (file == null || !file.exists()) return "";
        long size = length(file);
        // Locale.US keeps the decimal point, since callers parse the number back.
        if (size < KB) return String.format(Locale.US, "%.3fB", (double) size);
        if (size < MB) return String.format(Locale.US, "%.3fKB", (double) size / KB);
        if (size < GB) return String.format(Locale.US, "%.3fMB", (double) size / MB);
        return String.format(Locale.US, "%.3fGB", (double) size / GB);
    }

    private static long length(File file) {
        if (!file.isDirectory()) return file.length();
        long total = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) total += length(child);
        }
        return total;
    }
}
