/*
 * Supplies height labels to a wheel picker from a list of integers. Values above 200 collapse into
 * one above-max label, and all others get a unit suffix.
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

public class HeightWheelAdapter extends AbstractWheelTextAdapter {

    private List<Integer> data;
    /**
     * Heights strictly above this use the above-max string: 200 shows as 200 plus the unit, while
     * 201 shows the above-max text.
     */
    private final int MAX_HEIGHT = 200;

    public HeightWheelAdapter(Context context, List<Integer> heightData) {
        super(context);
        data = heightData;
    }

    @Override
    protected CharSequence getItemText(int index) {
        String text = null;
        // With no list the text is null, though getItemsCount then reports zero items.
        if(null != data){
            int height = data.get(index);
            if(height > MAX_HEIGHT){
                text = context.getString(R.string.above_max_height);
            }else{
                text = height + context.getString(R.string.height_unit);
            }
        }
        return text;
    }

    @Override
    public int getItemsCount() {
        return null == data ? 0 : data.size();
    }

    @Override
    protected void configureTextView(TextView view) {
        // Black, centered, single-line text ellipsized at the end, sized in pixels from a
        // dimension resource.
        view.setTextColor(Color.BLACK);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.size_bigger_20sp));
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLines(1);
    }

}
