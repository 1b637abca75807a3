/*
 * Turns a timestamp into calendar parts for display: the weekday, the day of the month and the
 * month name. A timestamp first goes through completeMilliseconds, which accepts 10-digit second
 * values as well as milliseconds. It then goes through zeroFromHour, which moves it to midnight of
 * that day in the default time zone. Static overloads that take an already zeroed Calendar skip
 * both steps, while the instance overloads that take a long do them first. Names come from Android
 * string resources through the given Context, except in getWhatDay, which returns fixed Chinese
 * weekday names.
 */
package com.renrezo.bibf.tools;

import android.content.Context;

import com.renrezo.bibf.R;

import java.util.Calendar;

public final class CalendarUtils {
    /**
     * Builds a new Calendar in the default time zone and locale, so the date reached depends on
     * device settings: one instant can fall on different dates in different zones.
     */
    public static Calendar zeroFromHour(long targetMilliseconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(completeMilliseconds(targetMilliseconds));

        zeroFromHour(calendar);
        return calendar;
    }

    /**
     * Clears the time of day in place; setting HOUR_OF_DAY rather than HOUR gives midnight whether
     * the time was before or after noon.
     */
    private static void zeroFromHour(Calendar calendar) {
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }

    /**
     * 传递过来的时间戳为10位的，把时间戳转为13位以便当前类使用
     */
    private static long completeMilliseconds(long targetMilliseconds) {
        // Decides by digit count alone: 1700000000 has 10 digits, so it is read as seconds and
        // becomes 1700000000000, while a 13-digit value passes unchanged. Any other length, such
        // as a 9-digit second value, is kept as milliseconds. The minus sign counts toward the
        // length, so a negative 9-digit value is multiplied as well.
        if (Long.toString(targetMilliseconds).length() == 10)
            return targetMilliseconds * 1000;
        else
            return targetMilliseconds;
    }

    public static String getWhatDay(long targetDate) {
        String whatDay = "";

        Calendar zeroCalendar = zeroFromHour(targetDate);

        // Calendar numbers DAY_OF_WEEK from 1 for Sunday to 7 for Saturday. The checks are
        // independent and at most one of them matches; if none matches, the result stays empty.
        if (zeroCalendar.get(Calendar.DAY_OF_WEEK) == 7)
            whatDay = "星期六";
        if (zeroCalendar.get(Calendar.DAY_OF_WEEK) == 1)
            whatDay = "星期日";
        if (zeroCalendar.get(Calendar.DAY_OF_WEEK) == 2)
            whatDay = "星期一";
        if (zeroCalendar.get(Calendar.DAY_OF_WEEK) == 3)
            whatDay = "星期二";
        if (zeroCalendar.get(Calendar.DAY_OF_WEEK) == 4)
            whatDay = "星期三";
        if (zeroCalendar.get(Calendar.DAY_OF_WEEK) == 5)
            whatDay = "星期四";
        if (zeroCalendar.get(Calendar.DAY_OF_WEEK) == 6)
            whatDay = "星期五";

        return whatDay;
    }

    /**
     * DAY_OF_MONTH is 1-based, for example 15 for the fifteenth, and does not depend on whether
     * the time was zeroed.
     */
    public static int getMonthOfDay(Calendar zeroCalendar) {
        int whatDay = zeroCalendar.get(Calendar.DAY_OF_MONTH);
        return whatDay;
    }

    public int getMonthOfDay(Context context, long targetDate) {
        Calendar zeroCalendar = zeroFromHour(targetDate);
        int whatDay = zeroCalendar.get(Calendar.DAY_OF_MONTH);
        return whatDay;
    }

    public static String getWhatWeekDay(Context context, Calendar zeroCalendar) {
        String whatDay = "";

        // Maps the 1 to 7 DAY_OF_WEEK value, Sunday first, to a localized resource string; a value
        // with no matching case returns the empty string.
        switch (zeroCalendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                whatDay = context.getString(R.string.date_week_sun);
                break;
            case 2:
                whatDay = context.getString(R.string.date_week_mon);
                break;
            case 3:
                whatDay = context.getString(R.string.date_week_tue);
                break;
            case 4:
                whatDay = context.getString(R.string.date_week_wed);
                break;
            case 5:
                whatDay = context.getString(R.string.date_week_thu);
                break;
            case 6:
                whatDay = context.getString(R.string.date_week_fri);
                break;
            case 7:
                whatDay = context.getString(R.string.date_week_sat);
                break;
        }

        return whatDay;
    }

    /**
     * Converts the timestamp to a zeroed Calendar and then applies the same mapping as the static
     * overload, so a change to either switch must be repeated in the other.
     */
    public String getWhatWeekDay(Context context, long targetDate) {
        String whatDay = "";
        Calendar zeroCalendar = zeroFromHour(targetDate);

        switch (zeroCalendar.get(Calendar.DAY_OF_WEEK)) {
            case 1:
                whatDay = context.getString(R.string.date_week_sun);
                break;
            case 2:
                whatDay = context.getString(R.string.date_week_mon);
                break;
            case 3:
                whatDay = context.getString(R.string.date_week_tue);
                break;
            case 4:
                whatDay = context.getString(R.string.date_week_wed);
                break;
            case 5:
                whatDay = context.getString(R.string.date_week_thu);
                break;
            case 6:
                whatDay = context.getString(R.string.date_week_fri);
                break;
            case 7:
                whatDay = context.getString(R.string.date_week_sat);
                break;
        }

        return whatDay;
    }

    public static String getWhatMonth(Context context, Calendar zeroCalendar) {
        String whatMonth = "";

        // Calendar.MONTH is 0-based, so 0 is January and 11 is December; a March date yields 2 and
        // the date_month_mar string.
        switch (zeroCalendar.get(Calendar.MONTH)) {
            case 0:
                whatMonth = context.getString(R.string.date_month_jan);
                break;
            case 1:
                whatMonth = context.getString(R.string.date_month_feb);
                break;
            case 2:
                whatMonth = context.getString(R.string.date_month_mar);
                break;
            case 3:
                whatMonth = context.getString(R.string.date_month_apr);
                break;
            case 4:
                whatMonth = context.getString(R.string.date_month_may);
                break;
            case 5:
                whatMonth = context.getString(R.string.date_month_jun);
                break;
            case 6:
                whatMonth = context.getString(R.string.date_month_jul);
                break;
            case 7:
                whatMonth = context.getString(R.string.date_month_aug);
                break;
            case 8:
                whatMonth = context.getString(R.string.date_month_sept);
                break;
            case 9:
                whatMonth = context.getString(R.string.date_month_oct);
                break;
            case 10:
                whatMonth = context.getString(R.string.date_month_nov);
                break;
            case 11:
                whatMonth = context.getString(R.string.date_month_dec);
                break;
        }

        return whatMonth;
    }

    /**
     * Same 0-based month mapping as the static overload, applied after the timestamp is
     * normalized; both switches need to stay in step.
     */
    public String getWhatMonth(Context context, long targetDate) {
        String whatMonth = "";
        Calendar zeroCalendar = zeroFromHour(targetDate);

        switch (zeroCalendar.get(Calendar.MONTH)) {
            case 0:
                whatMonth = context.getString(R.string.date_month_jan);
                break;
            case 1:
                whatMonth = context.getString(R.string.date_month_feb);
                break;
            case 2:
                whatMonth = context.getString(R.string.date_month_mar);
                break;
            case 3:
                whatMonth = context.getString(R.string.date_month_apr);
                break;
            case 4:
                whatMonth = context.getString(R.string.date_month_may);
                break;
            case 5:
                whatMonth = context.getString(R.string.date_month_jun);
                break;
            case 6:
                whatMonth = context.getString(R.string.date_month_jul);
                break;
            case 7:
                whatMonth = context.getString(R.string.date_month_aug);
                break;
            case 8:
                whatMonth = context.getString(R.string.date_month_sept);
                break;
            case 9:
                whatMonth = context.getString(R.string.date_month_oct);
                break;
            case 10:
                whatMonth = context.getString(R.string.date_month_nov);
                break;
            case 11:
                whatMonth = context.getString(R.string.date_month_dec);
                break;
        }

        return whatMonth;
    }
}
