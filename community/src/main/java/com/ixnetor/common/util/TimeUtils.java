/*
 * Formats durations and timestamps as text: seconds as fractional hours or hh:mm:ss, and
 * milliseconds as minutes and seconds or as a date. Two SimpleDateFormat instances are held
 * statically and shared across calls.
 */
package com.ixnetor.common.util;

import java.text.SimpleDateFormat;

public class TimeUtils {

    private static final float HOUR_SECONDS = (float) (1 * 60 * 60);
    private static final float HOUR_MINUTES = (float) (1 * 60);
    private static final float MINUTES_SECONDS = (float) (1 * 60);

    private static SimpleDateFormat msFormat = new SimpleDateFormat("mm:ss");
    private static SimpleDateFormat msFormat2 = new SimpleDateFormat(
            "yyyy-MM-dd");

    /**
     * 秒转小时
     */
    public static float seconds2Hour(float seconds) {
        // Rounds the leftover minutes up to tenths of an hour: 3700 s gives hour 1 and 100 s left,
        // which is 1.67 min; ceil(0.278) = 1, so the result is 1.1. A remainder under one minute
        // counts as 0.
        float hour = 0;
        float minutes = 0;
        hour = (int) (seconds / HOUR_SECONDS);//小时数取整
        minutes = seconds % HOUR_SECONDS;//小时取余
        minutes = minutes / MINUTES_SECONDS;//分钟
        if (minutes < 1) {
            minutes = 0;
        }
        minutes = (int) ((float) (Math.ceil(minutes * 10 / MINUTES_SECONDS) / 10) * 10);//每6分钟算一份，向上取整
        minutes = minutes / 10;
        return hour + minutes;
    }

    /**
     * 时间转换，将时间戳转换为分秒
     *
     * @param duration 时间戳
     * @return 分:秒
     */
    public static String timeParse(long duration) {
        String time = "";

        // Above one second the date formatter is used; at or under one second the manual branch
        // can only yield 00:00 or 00:01, e.g. 600 ms rounds to 00:01.
        if (duration > 1000) {
            time = timeParseMinute(duration);
        } else {
            long minute = duration / 60000;
            long seconds = duration % 60000;
            long second = Math.round((float) seconds / 1000);
            if (minute < 10) {
                time += "0";
            }
            time += minute + ":";
            if (second < 10) {
                time += "0";
            }
            time += second;
        }
        return time;
    }

    /**
     * 时间转换，输出格式为00:00
     *
     * @Title: timeParseMinute
     */
    public static String timeParseMinute(long duration) {
        String result;
        try {
            // Formats the value as an epoch date, so the pattern shows only minutes and seconds,
            // with no hours.
            result = msFormat.format(duration);
        } catch (Exception e) {
            e.printStackTrace();
            result = "0:00";
        }
        return result;
    }

    /**
     * 时间转换，输出格式为0000-00-00
     */
    public static String timeParseYearMonthDay(long duration) {
        String result;
        try {
            // Zero is treated as no date and gives an empty string.
            if (duration == 0) {
                result = "";
            } else {
                result = msFormat2.format(duration);
            }
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    /**
     * 将second 转换为 00:00:00
     */
    public static String secondToTime(int second) {
        String result = "";
        // hour
        long value = second / 3600;
        result += value < 10 ? "0" + value : "" + value;
        // minutes
        second = second % 3600;
        value = second / 60;
        result += ":";
        result += value < 10 ? "0" + value : "" + value;
        // second
        second = second % 60;
        result += ":";
        result += second < 10 ? "0" + second : "" + second;

        return result;
    }

    public static String mills2MinSecond(long timeMills) {
        String result = "";
        int min = 0;
        int second = 0;
        long temp = 0;
        // Dividing by 60 and then by 1000 yields whole minutes, not capped at 60; 125000 ms gives
        // "02 : 05", with spaces around the colon.
        temp = timeMills / 60;
        min = (int) (temp / 1000);
        temp = timeMills % 60000;
        second = (int) (temp / 1000);
        String secondStr = "" + second;
        String minStr = "" + min;
        if (min < 10) {
            minStr = "0" + min;
        }
        if (second < 10) {
            secondStr = "0" + second;
        }
        result = minStr + " : " + secondStr;
        return result;
    }

}
