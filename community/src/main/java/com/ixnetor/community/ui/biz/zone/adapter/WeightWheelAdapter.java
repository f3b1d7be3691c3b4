/*
 * Supplies the text for a wheel picker built from a list of integers. Each row shows the value
 * followed by a unit string, or a fixed above-max string once the value passes 100, and every row
 * is styled as one centred black line.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ixnetor.community.R;

import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class WeightWheelAdapter extends AbstractWheelTextAdapter {
    private final int MAX_HEIGHT = 100;

    private List<Integer> data;

    /**
     * Constructor
     *
     * @param context the current context
     */
    public WeightWheelAdapter(Context context, List<Integer> data) {
        super(context);
        this.data = data;
    }

    @Override
    protected CharSequence getItemText(int index) {
        if (data != null) {
            int height = data.get(index);
            String result;
            // The comparison is strict, so 100 still shows as "100" plus the unit, while 101 and
            // higher show the above-max string.
            result = height > MAX_HEIGHT ? context.getString(R.string.above_max_weight) : height + context.getString(R.string.weight_unit);
            return result;
        }

        return null;
    }

    @Override
    public int getItemsCount() {
        // A null list gives the wheel zero rows, which matches getItemText returning null in the
        // same case.
        if (data == null) {
            return 0;
        } else {
            return data.size();
        }
    }

    @Override
    protected void configureTextView(TextView view) {
        view.setTextColor(0xFF000000);
        view.setGravity(Gravity.CENTER);
        // The size comes from a dimension resource already converted to pixels, so COMPLEX_UNIT_PX
        // applies it without scaling it a second time.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.size_bigger_20sp));
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLines(1);
    }
}
