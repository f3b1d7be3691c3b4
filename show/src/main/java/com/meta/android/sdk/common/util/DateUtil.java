/*
 * Converts between epoch milliseconds, Date objects, calendar fields and pattern strings, all in
 * the device's default time zone. Each method builds a fresh Calendar or SimpleDateFormat, so
 * calls share no state and the class holds only constants. The long overloads wrap their argument
 * in a Date and delegate to the Date versions. formatDate and parseDate fall back to the full
 * date-time pattern when given no pattern. A null date is handled differently by each group:
 * diffDays, formatDate and parseDate throw IllegalArgumentException, isSameDay returns false, and
 * the field readers fail inside Calendar.setTime.
 */
package com.meta.android.sdk.common.util;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Date helpers using the device's default time zone and locale, since Calendar.getInstance() and
 * SimpleDateFormat are created without either.
 */
public final class DateUtil {

    /**
     * Patterns for SimpleDateFormat, where HH is the 24-hour clock, 0 to 23.
     */
    public static final class FormatConstants {

        public static final String HH_MM_SS = "HH:mm:ss";

        public static final String YYYY_MM_DD = "yyyy-MM-dd";

        public static final String YYYY_MM_DD_HH_MM_SS = "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Durations in milliseconds, the unit Date and Calendar use, so they can be added to or
     * divided into epoch values directly.
     */
    public static final class TimeConstants {

        /**
         * 24 * 60 * 60 * 1000; fits in int, but multiplying by more than 24 days overflows int
         * arithmetic.
         */
        public static final int DAY = 86400000;

        public static final int HOUR = 3600000;

        public static final int MIN = 60000;

        public static final int MSEC = 1;

        public static final int SEC = 1000;
    }

    /**
     * Monday-first numbering 1..7, unlike Calendar where SUNDAY is 1 and SATURDAY is 7.
     */
    public static final class WeekConstants {

        public static final int FRIDAY = 5;

        public static final int MONDAY = 1;

        public static final int SATURDAY = 6;

        public static final int SUNDAY = 7;

        public static final int THURSDAY = 4;

        public static final int TUESDAY = 2;

        public static final int WEDNESDAY = 3;
    }

    /**
     * Wraps both millisecond values in Date objects, so the Date overload's null check can never
     * trigger from here.
     */
    public static int diffDays(long date, long anotherDate) {
        return diffDays(new Date(date), new Date(anotherDate));
    }

    /**
     * Counts calendar days in the default time zone, so Dec 31 and Jan 1 of the next year give 1.
     */
    public static int diffDays(Date date, Date anotherDate) {
        if (date == null || anotherDate == null) {
            throw new IllegalArgumentException("date can't be null");
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Shifting by the zone and daylight offsets moves the instant to local wall-clock time,
        // and dividing by DAY gives a local day index. For example, with an offset of 28800000,
        // millis 0 give (0 + 28800000) / 86400000 = 0, while millis 57600000 give 86400000 /
        // 86400000 = 1. So diffDays(0, 57600000) is 1 although the instants are only 16 hours
        // apart.
        long day = (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / TimeConstants.DAY;
        calendar.setTime(anotherDate);
        long anotherDay = (calendar.getTimeInMillis() + calendar.get(Calendar.ZONE_OFFSET) + calendar.get(Calendar.DST_OFFSET)) / TimeConstants.DAY;
        // Math.abs makes the result independent of argument order.
        return (int) Math.abs(anotherDay - day);
    }

    public static String formatDate(long dateMillis) {
        return formatDate(new Date(dateMillis));
    }

    public static String formatDate(long dateMillis, String format) {
        return formatDate(new Date(dateMillis), format);
    }

    public static String formatDate(Date date) {
        // A null format makes the two-argument version use YYYY_MM_DD_HH_MM_SS.
        return formatDate(date, null);
    }

    @SuppressLint("SimpleDateFormat")
    public static String formatDate(Date date, String format) {
        if (date == null) {
            throw new IllegalArgumentException("date can't be null");
        }
        if (format == null) {
            format = FormatConstants.YYYY_MM_DD_HH_MM_SS;
        }
        // A new formatter per call because SimpleDateFormat is not thread-safe.
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // Uses the default locale and time zone, so the same Date can print differently on devices
        // with other settings.
        return formatter.format(date);
    }

    /**
     * Calendar.setTime reads the date directly, so a null argument here fails with
     * NullPointerException instead of the IllegalArgumentException other methods throw.
     */
    public static int getDateHour(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.HOUR_OF_DAY);
    }

    public static int getDateMinute(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.MINUTE);
    }

    public static int getDateMonthDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    public static int getDateSecond(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.SECOND);
    }

    public static int getDateWeekDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int weekDay = calendar.get(Calendar.DAY_OF_WEEK);
        // Maps Calendar's Sunday=1..Saturday=7 onto WeekConstants: Monday 2 becomes 1, Sunday
        // becomes 7.
        if (weekDay > Calendar.SUNDAY) {
            weekDay--;
        } else {
            weekDay = WeekConstants.SUNDAY;
        }
        return weekDay;
    }

    /**
     * DAY_OF_YEAR starts at 1 and reaches 366 in leap years.
     */
    public static int getDateYearDay(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Same day means same year and same day of year in the default time zone, not within 24 hours.
     */
    public static boolean isSameDay(long dateMillis1, long dateMillis2) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(dateMillis1);
        Calendar anotherCalendar = Calendar.getInstance();
        anotherCalendar.setTimeInMillis(dateMillis2);
        boolean isSameDay = calendar.get(Calendar.YEAR) == anotherCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == anotherCalendar.get(Calendar.DAY_OF_YEAR);
        return isSameDay;
    }

    /**
     * Unlike diffDays, a null on either side returns false instead of throwing.
     */
    public static boolean isSameDay(Date date, Date anotherDate) {
        if (date == null || anotherDate == null) {
            return false;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        Calendar anotherCalendar = Calendar.getInstance();
        anotherCalendar.setTime(anotherDate);
        boolean isSameDay = calendar.get(Calendar.YEAR) == anotherCalendar.get(Calendar.YEAR)
                && calendar.get(Calendar.DAY_OF_YEAR) == anotherCalendar.get(Calendar.DAY_OF_YEAR);
        return isSameDay;
    }

    public static Date parseDate(String date) {
        return parseDate(date, null);
    }

    @SuppressLint("SimpleDateFormat")
    public static Date parseDate(String date, String format) {
        if (date == null) {
            throw new IllegalArgumentException("date can't be null");
        }
        if (format == null) {
            format = FormatConstants.YYYY_MM_DD_HH_MM_SS;
        }
        SimpleDateFormat formatter = new SimpleDateFormat(format);
        // Stays null when parsing fails, so callers must check for null.
        Date result = null;
        try {
            // SimpleDateFormat is lenient by default, so out-of-range fields such as month 13 roll
            // over into the next year instead of failing.
            result = formatter.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
