package com.meta.android.sdk.common.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;

import org.junit.Test;

public class DateUtilTest {

    @Test
    public void diffDaysCountsDaysAcrossTheTurnOfAYear() {
        Calendar lastDay = Calendar.getInstance();
        lastDay.set(2023, Calendar.DECEMBER, 31, 22, 0, 0);
        Calendar firstDay = Calendar.getInstance();
        firstDay.set(2024, Calendar.JANUARY, 1, 8, 0, 0);
        Calendar yearLater = Calendar.getInstance();
        yearLater.set(2024, Calendar.DECEMBER, 31, 10, 0, 0);

        assertEquals(1, DateUtil.diffDays(lastDay.getTime(), firstDay.getTime()));
        assertEquals(1, DateUtil.diffDays(firstDay.getTime(), lastDay.getTime()));
        assertEquals(366, DateUtil.diffDays(lastDay.getTimeInMillis(), yearLater.getTimeInMillis()));
    }
}
