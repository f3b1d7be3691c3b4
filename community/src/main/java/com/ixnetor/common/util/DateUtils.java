package com.ixnetor.common.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats times given in milliseconds since the epoch for lists and messages.
 */
public class DateUtils {

    public static String formatDateTime(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(time));
    }

    /** Date and time, e.g. 2018-05-02 13:04. */
    public static String formatDateTime(long time) {
        return formatDateTime("yyyy-MM-dd HH:mm", time);
    }

    /** The time of day for today, month and day for earlier this year, the full date before. */
    public static String formatDateTime3(long time) {
        if (isToday(time)) {
            return formatDateTime("HH:mm", time);
        }
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        if (then.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return formatDateTime("MM-dd", time);
        }
        return formatDateTime("yyyy-MM-dd", time);
    }

    /** The date, e.g. 2018-05-02. */
    public static String formatDateTime4(long time) {
        return formatDateTime("yyyy-MM-dd", time);
    }

    /** Date and time with seconds, as the server's statistics take it. */
    public static String simpleFormatDateTime(long time) {
        return formatDateTime("yyyy-MM-dd HH:mm:ss", time);
    }

    /** A message time: the time of day for today, with "昨天" for yesterday, else the date and time. */
    public static String formatToReadableDateText(long time) {
        if (isToday(time)) {
            return formatDateTime("HH:mm", time);
        }
        if (isToday(time + 24L * 60 * 60 * 1000)) {
            return "昨天 " + formatDateTime("HH:mm", time);
        }
        return formatDateTime("yyyy-MM-dd HH:mm", time);
    }

    /** A duration in seconds as minutes and seconds, e.g. 125 gives 02:05. */
    public static String formatToMinute(long seconds) {
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    public static boolean isToday(long time) {
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        return then.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && then.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }
}
