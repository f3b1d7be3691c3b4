/*
 * Feeds a wheel picker with region names from a string array, drawing each as a single centered
 * black line.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.TextView;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class RegionWheelAdapter extends AbstractWheelTextAdapter {
    private String[] items;
    private Context context;


    public RegionWheelAdapter(Context context) {
        super(context);
        this.context = context;
    }


    /**
     * Replaces the array without refreshing the wheel. notifyDataChangedEvent exposes the
     * superclass refresh publicly for that purpose.
     */
    public void setItems(String[] items) {
        this.items = items;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Returns an empty string when no array is set. Otherwise the index must lie within
        // getItemsCount.
        return items == null ? "" : items[index];
    }

    @Override
    protected void configureTextView(TextView view) {
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        // TextView's plain setTextSize uses scaled pixels (sp), so this is 18 sp.
        view.setTextSize(18);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLines(1);
    }

    @Override
    public void notifyDataChangedEvent() {
        super.notifyDataChangedEvent();
    }

    @Override
    public int getItemsCount() {
        return items == null ? 0 : items.length;
    }

}
