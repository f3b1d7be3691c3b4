/*
 * Formats a remaining duration in milliseconds as "HH:MM:SS" countdown text. Integer division
 * splits the value into whole days, hours, minutes and seconds, each unit taking what is left
 * after the larger ones. Days are then folded back into the hour field rather than shown
 * separately.
 */
package com.ixnetor.community.helper.TimeDownCount;

public class TimeUtil {

    /**
     * Under a day, 3725000 gives hour 1, min 2, sec 5 and so "01:02:05". 90061000 gives day 1 with
     * 1:01:01 and so "25:01:01".
     */
    public static String getDefaultCountDownStrategyTime(long timeStr) {
        long day = 0;
        long hour = 0;
        long min = 0;
        long sec = 0;
        long diff = timeStr;

        try {
            day = diff / (24 * 60 * 60 * 1000);
            hour = diff / (60 * 60 * 1000) - day * 24;
            min = diff / (60 * 1000) - day * 24 * 60 - hour * 60;
            sec = diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60;
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuilder time = new StringBuilder();

        String hourTime = "";
        if (day < 1){
            if (hour < 10) {
                hourTime = "0" + String.valueOf(hour);
            } else {
                hourTime = hour + "";
            }
        }else {
            // With a day or more the hour field is at least 24, so it is not zero-padded.
            hourTime = (hour + 24 * day) + "";
        }

        String minTime = "";
        if (min < 10) {
            minTime = "0" + String.valueOf(min);
        } else {
            minTime = min + "";
        }


        String secTime = "";
        if (sec < 10) {
            secTime = "0" + String.valueOf(sec);
        } else {
            secTime = sec + "";
        }

        time.append(hourTime).append(":").append(minTime).append(":").append(secTime).append("");

        return time.toString();
    }

}
