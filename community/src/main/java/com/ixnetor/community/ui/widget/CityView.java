/*
 * A LinearLayout that shows a city name in an inflated text view. Optional attributes set the text
 * size (index 1) and colour (index 2). A "-" is shown when the name is null or empty.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class CityView extends LinearLayout {


    private YzTextView mCityNameTv;


    public CityView(Context context) {
        this(context, null);
    }

    public CityView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
        // initView must run first, because parseAttr writes to mCityNameTv.
        parseAttr(context, attrs);
    }

    private void initView() {

        mCityNameTv = (YzTextView) LayoutInflater.from(getContext()).inflate(R.layout.view_city_address_layout, this, true).findViewById(R.id.city_name);
    }

    private void parseAttr(Context context, AttributeSet attrs) {

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CityView);

        // 0 marks an unset attribute, so a zero size, or colour 0 (fully transparent), cannot be
        // applied from XML and the layout's own values stay.
        float cityTextSize = typedArray.getDimension(1, 0);
        if (cityTextSize != 0) {
            mCityNameTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, cityTextSize);
        }

        int c = typedArray.getColor(2, 0);
        if (c != 0) {
            mCityNameTv.setTextColor(c);
        }

    }

    public void setAddress(@Nullable String cityName) {
        // A null or empty name shows "-", so the view never ends up blank.
        if (mCityNameTv != null && StringUtils.isNotEmpty(cityName)) {
            mCityNameTv.setText(cityName);
        } else {
            mCityNameTv.setText("-");
        }
    }
}
