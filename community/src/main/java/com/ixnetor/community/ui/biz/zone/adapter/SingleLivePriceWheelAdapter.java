/*
 * Wheel adapter that takes price labels, their count and a colour for each item from a
 * PrivateLivePriceSetHelperInter. Each getItemText call stores that item's colour in a field, and
 * configureTextView applies that field. As a result, the colour applied is whichever item's text
 * was requested last.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.ui.biz.myinfo.inter.PrivateLivePriceSetHelperInter;

import kankan.wheel.widget.adapters.AbstractWheelTextAdapter;

public class SingleLivePriceWheelAdapter extends AbstractWheelTextAdapter {

    /**
     * Black until the first getItemText call overwrites it.
     */
    private int mTextColor = ResourceUtils.getColor(R.color.black);
    private PrivateLivePriceSetHelperInter mPricesHelper;

    public SingleLivePriceWheelAdapter(Context context, PrivateLivePriceSetHelperInter mHelper) {
        super(context);
        mPricesHelper = mHelper;
    }

    @Override
    protected CharSequence getItemText(int index) {
        mTextColor = mPricesHelper.getPricesItemColor(index);
        return mPricesHelper.getPricesItemStr(index);
    }

    @Override
    public int getItemsCount() {
        // A null helper gives an empty wheel. getItemText has no such null check on mPricesHelper.
        return mPricesHelper == null ? 0 : mPricesHelper.getPricesListSize();
    }

    @Override
    protected void configureTextView(TextView view) {
        view.setTextColor(mTextColor);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(R.dimen.size_bigger_18sp));
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLines(1);
    }

}
