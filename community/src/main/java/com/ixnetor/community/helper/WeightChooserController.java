/*
 * Fills a wheel picker with integer values and keeps track of the selected one. init must run
 * before any other method, because it builds the list and sets the adapter and change listener.
 * getWeightValue returns whichever came last: a value set through setWeightValue or one scrolled
 * to on the wheel.
 */
package com.ixnetor.community.helper;

import android.content.Context;

import com.ixnetor.community.ui.biz.zone.adapter.WeightWheelAdapter;

import java.util.ArrayList;
import java.util.List;

import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

public class WeightChooserController implements OnWheelChangedListener {

    private WeightWheelAdapter weightAdapter;
    private List<Integer> weightList;

    private WheelView weightView;
    private Context context;
    private int curHeight;

    public static WeightChooserController newInstance(Context context, WheelView heightView) {
        return new WeightChooserController(context, heightView);
    }

    private WeightChooserController(Context context, WheelView heightView) {
        this.context = context;
        weightView = heightView;
    }

    public void init() {
        weightList = new ArrayList<>();
        // Values 40 to 100 plus 101 give 62 entries, so index i holds 40 + i.
        for (int i = 40; i <= 100; i++) {
            weightList.add(i);
        }
        weightList.add(101);
        weightAdapter = new WeightWheelAdapter(context, weightList);
        weightView.setViewAdapter(weightAdapter);
        weightView.addChangingListener(this);
    }

    @Override
    public void onChanged(WheelView wheel, int oldValue, int newValue) {
        // Reads the wheel's current item rather than newValue; item 5, for example, gives 45.
        curHeight = weightList.get(weightView.getCurrentItem());
    }

    public void setWeightValue(int height) {
        curHeight = height;
        // indexOf returns -1 for a value not in the list, e.g. 30, and that -1 is passed to
        // setCurrentItem while curHeight keeps 30.
        int heightIdx = weightList.indexOf(Integer.valueOf(height));
        weightView.setCurrentItem(heightIdx);
    }

    public int getWeightValue() {
        return curHeight;
    }
}
