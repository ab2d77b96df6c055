// Stand-in for Blankj AndroidUtilCode TimeUtils: dates as "yyyy-MM-dd HH:mm:ss" text and back.
package com.blankj.utilcode.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static String getNowString() {
        return millis2String(System.currentTimeMillis(), DEFAULT_PATTERN);
    }

    public static String millis2String(long millis, String pattern) {
        return format(pattern).format(new Date(millis));
    }

    public static Date millis2Date(long millis) {
        return new Date(millis);
    }

    /** Null when the text does not parse. */
    public static Date string2Date(String time) {
        try {
            return format(DEFAULT_PATTERN).parse(time);
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /** (time1 - time2) in the given unit of milliseconds (1 for ms, 1000 for s, ...). */
    public static long getTimeSpan(String time1, String time2, int unit) {
        return (string2Millis(time1) - string2Millis(time2)) / unit;
    }

    private static long string2Millis(String time) {
        Date date = string2Date(time);
        return date == null ? -1 : date.getTime();
    }

    // SimpleDateFormat is not thread-safe, so each call gets its own.
    private static SimpleDateFormat format(String pattern) {
        return new SimpleDateFormat(pattern, Locale.getDefault());
    }
}
