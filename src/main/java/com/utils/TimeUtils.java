package com.utils;

import android.text.TextUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date text of millisecond timestamps, in the default time zone.
 */
public final class TimeUtils {

    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private TimeUtils() {
    }

    public static String millis2String(long millis, String pattern) {
        return millis2String(millis, new SimpleDateFormat(pattern, Locale.getDefault()));
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    /** A null or empty pattern means "yyyy-MM-dd HH:mm:ss". */
    public static String timeStamp2Date(long millis, String pattern) {
        return millis2String(millis, TextUtils.isEmpty(pattern) ? DEFAULT_PATTERN : pattern);
    }

    /** {@code time} is a millisecond timestamp, or a date in "yyyy-MM-dd HH:mm:ss". */
    public static boolean isToday(String time) {
        long millis;
        try {
            millis = Long.parseLong(time.trim());
        } catch (NumberFormatException e) {
            try {
                millis = new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()).parse(time).getTime();
            } catch (ParseException pe) {
                return false;
            }
        }
        return sameDay(millis, System.currentTimeMillis());
    }

    /** e.g. "2021/05/28 09:30-11:00"; an end on another day carries its own date. */
    public static String getEventTime(long begin, long end) {
        return range(begin, end, "yyyy/MM/dd");
    }

    /** e.g. "2021-05-28 09:30-11:00"; an end on another day carries its own date. */
    public static String getMeetingTime(long start, long end) {
        return range(start, end, "yyyy-MM-dd");
    }

    /** Clock times only, e.g. "09:30-11:00" (the caller groups by date). */
    public static String getMeetingSubscribeTime(long start, long end) {
        return millis2String(start, "HH:mm") + "-" + millis2String(end, "HH:mm");
    }

    /** Time since the wall-clock start {@code startMillis}, as "HH:mm:ss". */
    public static String getMeetingDuration(long startMillis) {
        long sec = Math.max(0, (System.currentTimeMillis() - startMillis) / 1000);
        return String.format(Locale.US, "%02d:%02d:%02d", sec / 3600, sec % 3600 / 60, sec % 60);
    }

    /** "mm:ss", or "HH:mm:ss" from one hour on. */
    public static String secToTime(int seconds) {
        int sec = Math.max(0, seconds);
        if (sec < 3600) {
            return String.format(Locale.US, "%02d:%02d", sec / 60, sec % 60);
        }
        return String.format(Locale.US, "%02d:%02d:%02d", sec / 3600, sec % 3600 / 60, sec % 60);
    }

    private static String range(long start, long end, String datePattern) {
        String time = datePattern + " HH:mm";
        return millis2String(start, time) + "-" + millis2String(end, sameDay(start, end) ? "HH:mm" : time);
    }

    private static boolean sameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR)
                && ca.get(Calendar.DAY_OF_YEAR) == cb.get(Calendar.DAY_OF_YEAR);
    }
}
