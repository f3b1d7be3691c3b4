/*
 * Supplies day, month or year labels to a wheel picker; one adapter class serves all three, chosen
 * by the type given at construction. setData must supply the list before the wheel asks for items,
 * and until then the count is zero.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.entity.zone.MonthBean;

import java.util.List;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class DateWheelAdapter<T> extends AbstractWheelTextAdapter {

    private List<T> data;
    private int type;

    public DateWheelAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    protected CharSequence getItemText(int index) {
        // Type 0 and any type other than 1 both print Integers, while type 1 prints a MonthBean's
        // month name. An element of the wrong class for the type shows as an empty string.
        if(type == 0){//天
            if (data.get(index) instanceof Integer){
                return "" + data.get(index);
            }
        }else if(type == 1){//月
            if (data.get(index) instanceof MonthBean){
                return ((MonthBean)data.get(index)).getMonthName();
            }
        }else{//年
            if (data.get(index) instanceof Integer){
                return "" + data.get(index);
            }
        }
        return "";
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

    public void setData(List<T> data){
        this.data = data;
    }

}
