package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.zone.MonthBean;
import com.ixnetor.community.ui.biz.zone.adapter.DateWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class DateChooserController implements OnWheelChangedListener {

    private int[] month = new int[]{
            R.string.jan, R.string.feb, R.string.mar, R.string.apr, R.string.may, R.string.Jun
            , R.string.jul, R.string.aug, R.string.sep, R.string.oct, R.string.nov, R.string.dec
    };

    private Context context;

    private WheelView yearView;
    private WheelView monthView;
    private WheelView dayView;

    private DateWheelAdapter<Integer> yearAdapter;
    private DateWheelAdapter<MonthBean> monthAdapter;
    private DateWheelAdapter<Integer> dayAdapter;

    private List<Integer> yearList;
    private List<MonthBean> monthList;
    private List<Integer> dayList;

    private int curYear;
    private int curMonth;
    private int curDay;

    private DateChooserController(Context context, WheelView yearView, WheelView monthView, WheelView dayView) {
        this.context = context;
        this.yearView = yearView;
        this.monthView = monthView;
        this.dayView = dayView;
    }

    public static DateChooserController newInstance(Context context, WheelView yearView, WheelView monthView, WheelView dayView) {
        return new DateChooserController(context, yearView, monthView, dayView);
    }

    /**
     * The year wheel holds 1918 through 2018, which is 101 entries. The month wheel holds 1 to 12
     * with localized names taken from the month array. updateYear() must run last, because it
     * fills the day wheel from the current year and month.
     */
    public void init() {
        yearList = new ArrayList<>();
        for (int i = 1918; i < 2019; i++) {
            yearList.add(i);
        }
        curYear = yearList.get(0);

        monthList = new ArrayList<>();
        for (int i = 1; i < 13; i++) {
            MonthBean monthBean = new MonthBean();
            monthBean.setMonth(i);
            monthBean.setMonthName(ResourceUtils.getString(month[i - 1]));

            monthList.add(monthBean);
        }
        curMonth = monthList.get(0).getMonth();

        // 0: year, 1: month, 2: day
        yearAdapter = new DateWheelAdapter<>(context, 0);
        monthAdapter = new DateWheelAdapter<>(context, 1);
        dayAdapter = new DateWheelAdapter<>(context, 2);

        yearAdapter.setData(yearList);
        monthAdapter.setData(monthList);

        yearView.setViewAdapter(yearAdapter);
        monthView.setViewAdapter(monthAdapter);
        dayView.setViewAdapter(dayAdapter);

        yearView.addChangingListener(this);
        monthView.addChangingListener(this);
        dayView.addChangingListener(this);

        updateYear();
    }


    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        if (wheel == yearView) {
            updateYear();
        } else if (wheel == monthView) {
            updateMonth();
        } else if (wheel == dayView) {
            updateDay();
        }
    }

    /**
     * This is the Gregorian rule. For example, 2000 is a leap year, 1900 is not, and 2016 is.
     */
    private boolean isLeapYear() {
        return (curYear % 4 == 0 && curYear % 100 != 0) || (curYear % 400 == 0);
    }

    /**
     * Reading the year first matters, because February's length depends on it.
     */
    private void updateYear() {
        curYear = yearList.get(yearView.getCurrentItem());
        updateMonth();
    }

    private void updateMonth() {
        curMonth = monthList.get(monthView.getCurrentItem()).getMonth();
        createDayList();
        updateDay();
    }

    /**
     * This rebuilds the day wheel for curMonth and curYear. It must run after both have been
     * updated.
     */
    private void createDayList() {
        dayList = new ArrayList<>();
        int dayCount = 0;

        if (curMonth == 2) {
            if (isLeapYear()) {
                dayCount = 29;
            } else {
                dayCount = 28;
            }
        } else {
            if (curMonth % 2 == 0) {
                if (curMonth >= 8) {
                    dayCount = 31;
                } else {
                    dayCount = 30;
                }
            } else {
                if (dayCount >= 8) {
                    dayCount = 30;
                } else {
                    dayCount = 31;
                }
            }
        }

        //九月和十一月为30天
        if (curMonth == 9 || curMonth == 11) {
            dayCount = 30;
        }

        for (int i = 1; i <= dayCount; i++) {
            dayList.add(i);
        }

        dayAdapter.setData(dayList);
        dayView.invalidateWheel(true);

        // If the previous day index no longer exists, the selection resets to the first day. For
        // example, day 31 selected in January becomes day 1 when switching to February.
        if (dayView.getCurrentItem() > dayList.size() - 1) {
            dayView.setCurrentItem(0);
        }
    }

    private void updateDay() {
        curDay = dayList.get(dayView.getCurrentItem());
    }

    /**
     * The wheel positions are found by looking the values up in the backing lists (the month list
     * holds the months 1 to 12 in order). A year or day that is not in its list gives index -1.
     */
    public void setTime(int year, int month, int day) {
        this.curYear = year;
        this.curMonth = month;
        this.curDay = day;

        int yearIdx = yearList.indexOf(year);
        yearView.setCurrentItem(yearIdx);
        this.curYear = yearList.get(yearView.getCurrentItem());

        int monthIdx = month - 1;
        monthView.setCurrentItem(monthIdx);

        createDayList();
        dayAdapter.setData(dayList);

        int dayIdx = dayList.indexOf(day);

        dayView.setCurrentItem(dayIdx);

    }

    /**
     * Month and day are padded to two digits. For example, 2001, 3, 7 gives "2001-03-07".
     */
    public String getDateString() {
        String monthStr = curMonth + "";
        String dayStr = curDay + "";
        if (curMonth < 10) {
            monthStr = "0" + curMonth;
        }

        if (curDay < 10) {
            dayStr = "0" + curDay;
        }


        return curYear + "-" + monthStr + "-" + dayStr;
    }
}
