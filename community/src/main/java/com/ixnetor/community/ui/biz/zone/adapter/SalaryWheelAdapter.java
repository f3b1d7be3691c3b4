/*
 * Supplies a wheel picker with income choices from a list of strings, each drawn as one centered
 * black line whose size comes from a dimension resource.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ixnetor.community.R;

import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

/**
 * 选择收入
 */
public class SalaryWheelAdapter extends AbstractWheelTextAdapter {

    private final int MAX_HEIGHT = 100;
    private List<String> data;

    public SalaryWheelAdapter(Context context, List<String> heightData) {
        super(context);
        data = heightData;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Returns null when no list was given, and getItemsCount reports 0 in that case.
        return data != null ? data.get(index) : null;
    }

    @Override
    public int getItemsCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    protected void configureTextView(TextView view) {
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        // getDimensionPixelSize already returns pixels, so the unit is set to PX to avoid scaling
        // the size a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.size_bigger_20sp));
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLines(1);
    }
}
