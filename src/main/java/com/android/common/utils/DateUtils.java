/*
 * Static helpers that convert between date strings, Date objects and millisecond counts, using
 * three fixed patterns with the device's default locale and time zone.
 */
package com.android.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具
 */
public class DateUtils {

    private static final String PATTERN_YMD = "yyyy-MM-dd";
    private static final String PATTERN_HM = "HH:mm";
    private static final String PATTERN_FULL = "yyyy-MM-dd HH:mm:ss";

    /**
     * "yyyy-MM-dd HH:mm:ss" 转毫秒，无法解析时返回 null
     */
    public static Long toMillis(String time) {
        if (time == null) {
            return null;
        }
        try {
            // A new formatter is made on every call because SimpleDateFormat is not thread-safe.
            // parse(String) reads from the start of the text and ignores any trailing characters.
            Date date = new SimpleDateFormat(PATTERN_FULL, Locale.getDefault()).parse(time);
            return date == null ? null : date.getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 毫秒转 yyyy-MM-dd
     */
    public static String formatYMD(long millis) {
        return formatYMD(new Date(millis));
    }

    /**
     * yyyy-MM-dd
     */
    public static String formatYMD(Date date) {
        return new SimpleDateFormat(PATTERN_YMD, Locale.getDefault()).format(date);
    }

    /**
     * HH:mm
     */
    public static String formatHm(Date date) {
        return new SimpleDateFormat(PATTERN_HM, Locale.getDefault()).format(date);
    }

    /**
     * 小时数转毫秒
     */
    public static long getHourMillis(int hours) {
        // Long operands keep the product from overflowing int, e.g. 1000 hours is 3,600,000,000
        // ms, which is above Integer.MAX_VALUE.
        return hours * 60L * 60L * 1000L;
    }

    /**
     * 从 start 到 now 是否已过去 interval 毫秒
     */
    public static boolean isEnoughTime(long start, long now, long interval) {
        // e.g. start 1000, now 4000 and interval 3000 give 3000 >= 3000, so true; a now earlier
        // than start gives a negative difference and false for any positive interval.
        return now - start >= interval;
    }
}
