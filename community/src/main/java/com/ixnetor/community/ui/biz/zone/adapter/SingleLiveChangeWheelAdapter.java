/*
 * Feeds a wheel picker from a list of strings, drawing each as a single centered black line sized
 * by a dimension resource in pixels.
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

public class SingleLiveChangeWheelAdapter extends AbstractWheelTextAdapter {
    private  List<String> data;

    public SingleLiveChangeWheelAdapter(Context context, List<String> heightData) {
        super(context);
        data = heightData;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // A null list gives null text, and getItemsCount reports zero for it.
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
        // The resource is already converted to pixels, so COMPLEX_UNIT_PX is used instead of the
        // default sp unit.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.size_bigger_20sp));
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLines(1);
    }
}
