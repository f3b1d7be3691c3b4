/*
 * Shows a sex badge with an optional age number. The constructor binds the layout through data
 * binding and then applies an optional text color to the age views. Later, setSex picks the
 * background and icon from the sex code and shows or hides the age. The constructor's order
 * matters, because parseAttrs writes to views that initView assigns.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.databinding.DataBindingUtil;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;
import com.ixnetor.community.databinding.ViewSexLayoutBinding;

/**
 * Description:性别，年龄显示
 */

public class SexAgeView extends LinearLayout {

    private LinearLayout rootView;
    private YzImageView  sexIcon;
    private YzTextView ageTv;
    private YzTextView mAgeUnitTv;

    public SexAgeView(Context context) {
        this(context, null);
    }

    public SexAgeView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        parseAttrs(attrs, context);
    }

    private void parseAttrs(AttributeSet attrs, Context context) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SexAgeView);
        // 0 doubles as "no color given", so a fully transparent color cannot be applied through
        // this attribute.
        int color = typedArray.getColor(0, 0);
        if (color != 0) {
            ageTv.setTextColor(color);
            mAgeUnitTv.setTextColor(color);
        }

    }

    private void initView(Context context) {
        ViewSexLayoutBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_sex_layout, this, true);
        rootView = binding.rootView;
        sexIcon = binding.sexIcon;
        ageTv = binding.ageTv;
        mAgeUnitTv = binding.ageUnitTv;
    }


    public void setSex(int sex, int age) {
        // Code 1 and any code other than 0 or 1 share the default background and differ only in
        // icon; for example setSex(0, 23) selects the girl background and icon and shows "23".
        if (1 == sex) {
            rootView.setBackgroundResource(R.drawable.shape_sex_default_bg);
            sexIcon.setImageResource(R.mipmap.icon_sex_boy);
        } else if (sex == 0) {
            rootView.setBackgroundResource(R.drawable.shape_sex_girl_bg);
            sexIcon.setImageResource(R.mipmap.icon_sex_girl);
        } else {
            rootView.setBackgroundResource(R.drawable.shape_sex_default_bg);
            sexIcon.setImageResource(R.mipmap.icon_sex_private);
        }
        // Age 0 hides both age views; any other value, negative included, is shown as decimal text
        // while the unit view stays hidden.
        if (age == 0) {
            ageTv.setVisibility(GONE);
            mAgeUnitTv.setVisibility(GONE);
        } else {
            ageTv.setVisibility(VISIBLE);

            mAgeUnitTv.setVisibility(GONE);//單位不显示

            ageTv.setText(String.valueOf(age));
        }
    }
}
