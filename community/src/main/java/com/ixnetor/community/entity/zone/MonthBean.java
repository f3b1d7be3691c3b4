package com.ixnetor.community.entity.zone;

/**
 * A month of the date chooser: its number (1-12) and its display name.
 */
public class MonthBean {

    private int month;
    private String monthName;

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public String getMonthName() {
        return monthName;
    }

    public void setMonthName(String monthName) {
        this.monthName = monthName;
    }
}
