package com.renrezo.bibf.tools;

import android.os.SystemClock;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date and click helpers. Dates are read and written in Beijing time (GMT+8), the fair's time
 * zone, so "now" compares with the server's times whatever the device's zone is.
 */
public final class PublicUtils {

    private static final TimeZone GMT8 = TimeZone.getTimeZone("GMT+08:00");
    private static final String DATE_TIME = "yyyy-MM-dd HH:mm:ss";
    private static final String DATE = "yyyy-MM-dd";
    private static final long CLICK_GAP = 1000;
    private static long sLastClickTime = -CLICK_GAP;

    private PublicUtils() {
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setTimeZone(GMT8);
        return format;
    }

    /** Now as "yyyy-MM-dd HH:mm:ss" in GMT+8. */
    public static String getG8Time() {
        return format(DATE_TIME).format(new Date());
    }

    /** Epoch millis of a "yyyy-MM-dd HH:mm:ss" GMT+8 time (as getG8Time gives); 0 if unreadable. */
    public static long getStringToDate(String time) {
        return getStringToDate(time, DATE_TIME);
    }

    /** Epoch millis of a GMT+8 time in the given pattern; 0 if null or unreadable. */
    public static long getStringToDate(String time, String pattern) {
        if (time == null) {
            return 0;
        }
        try {
            return format(pattern).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /** The GMT+8 day ("yyyy-MM-dd") of an epoch millis time. */
    public static String timeStamp2Date(long millis) {
        return format(DATE).format(new Date(millis));
    }

    /** Day of week of a "yyyy-MM-dd" day, numbered as Calendar does: 1 Sunday ... 7 Saturday. */
    public static int getDayOfWeek(String day) {
        Calendar calendar = Calendar.getInstance(GMT8);
        calendar.setTimeInMillis(getStringToDate(day, DATE));
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /** A length in seconds as "mm:ss", or "H:mm:ss" from one hour on. */
    public static String change(int seconds) {
        int hours = seconds / 3600;
        int minutes = seconds % 3600 / 60;
        int rest = seconds % 60;
        return hours > 0 ? String.format(Locale.US, "%d:%02d:%02d", hours, minutes, rest)
                : String.format(Locale.US, "%02d:%02d", minutes, rest);
    }

    /**
     * True when the click may go ahead: at least one second since the last allowed click. A
     * repeated tap within that second returns false.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (now - sLastClickTime < CLICK_GAP) {
            return false;
        }
        sLastClickTime = now;
        return true;
    }

    /** True when the value has no fractional part (40.0 yes, 37.5 no). */
    public static boolean isIntegerForDouble(double value) {
        return !Double.isInfinite(value) && value == Math.rint(value);
    }

    /**
     * True when now lies within [start, deadline], all three "yyyy-MM-dd HH:mm:ss" GMT+8 times. An
     * unreadable bound counts as 0, so an unreadable deadline closes the window.
     */
    public static boolean timeCompare(String now, String start, String deadline) {
        long time = getStringToDate(now);
        return time >= getStringToDate(start) && time <= getStringToDate(deadline);
    }
}
