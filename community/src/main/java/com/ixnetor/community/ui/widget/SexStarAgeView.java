/*
 * Shows a user's sex and age badge, constellation, hot-deep value and belong-bar text in one row
 * of TextViews inflated from a layout. The XML constructor inflates the layout, then reads the
 * SexStarAgeView attributes by raw index. It sets which optional views are visible, applies text,
 * size, colors and the sex badge, and finally hides the constellation. The public setters then
 * update single views at runtime. The one-argument constructor only inflates, so views keep their
 * layout defaults.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.CommonConstants;
import com.ixnetor.community.util.ViewUtils;

/**
 * Description:性别，年龄，星座显示
 */

public class SexStarAgeView extends LinearLayout {

    /**
     * All five views are assigned once in init, which both constructors call before any setter
     * runs.
     */
    private TextView tv_sex_age;
    private TextView tv_constellation;
    private TextView tv_hot_deep;
    private TextView tv_hot_deep_description;
    private TextView tv_belong_bar;

    public SexStarAgeView(Context context) {
        super(context);
        init(context);
    }

    public SexStarAgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Views must be found before attributes are applied to them.
        init(context);
        //获取属性
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SexStarAgeView);
        // Indices 0 to 8 are raw positions in the SexStarAgeView styleable, so they must follow
        // its declared attribute order.
        String ageText = typedArray.getString(3);
        String constellationText = typedArray.getString(4);
        // Text size defaults to 9sp converted to pixels and is applied in pixels by setTextSize.
        float textSize = typedArray.getDimensionPixelSize(0, DensityUtil.sp2px(context, 9.0F));
        // Colors are read with getInt and -1 means unset, so opaque white (also -1) cannot be
        // chosen.
        int ageTextColor = typedArray.getInt(1, -1);
        int constellationTextColor = typedArray.getInt(2, -1);
        // This value is later compared with Sex ordinals in setSexDrawable, so only a value equal
        // to the boy or girl ordinal changes the badge.
        int ageIcon = typedArray.getResourceId(5, -1);
        boolean hot_deep_visiable = typedArray.getBoolean(6, false);
        boolean show_belong_bar = typedArray.getBoolean(7, false);
        boolean show_sex_age_constellation = typedArray.getBoolean(8, true);

        // The hot-deep value and its description are always shown or hidden together.
        if (hot_deep_visiable) {
            tv_hot_deep_description.setVisibility(View.VISIBLE);
            tv_hot_deep.setVisibility(View.VISIBLE);
        } else {
            tv_hot_deep_description.setVisibility(View.GONE);
            tv_hot_deep.setVisibility(View.GONE);
        }
        if (show_belong_bar) {
            tv_belong_bar.setVisibility(View.VISIBLE);
        } else {
            tv_belong_bar.setVisibility(View.GONE);
        }

        if (show_sex_age_constellation) {
            tv_sex_age.setVisibility(View.VISIBLE);
        } else {
            tv_sex_age.setVisibility(View.GONE);
            // Hiding the group hides the constellation as well; showing it only restores the age
            // view.
            tv_constellation.setVisibility(View.GONE);
        }

        // Empty attribute text skips the setter, so the layout's own text stays.
        if (!TextUtils.isEmpty(ageText)) {
            setAge(ageText);
        }
        if (!TextUtils.isEmpty(constellationText)) {
            setConstellation(constellationText);
        }
        // The size is always applied, even the 9sp default, so it overrides every size set in the
        // layout.
        this.setTextSize(textSize);
        if (ageTextColor != -1) {
            setAgeTextColor(ageTextColor);
        }
        if (constellationTextColor != -1) {
            setConstellationTextColor(constellationTextColor);
        }
        if (ageIcon != -1) {
            setSexDrawable(ageIcon);
        }

        typedArray.recycle();
        // Runs after the attribute was applied, so the constellation is always hidden after
        // inflation regardless of the XML text.
        setConstellation(null);//默认不显示
    }

    private void init(Context context) {
        View.inflate(context, R.layout.view_sex_star_age, this);
       tv_sex_age = findViewById(R.id.tv_sex_age);
        tv_constellation = findViewById(R.id.tv_constellation);

        tv_hot_deep = findViewById(R.id.hot_deep);
        tv_hot_deep_description = findViewById(R.id.tv_hot_deep_description);
        tv_belong_bar = findViewById(R.id.tv_belong_bar);
    }


    /**
     * A null or empty constellation hides that view while the age is still set.
     */
    public void setAgeAndConstellationText(String ageText, String constellationText) {
        setAge(ageText);
        setConstellation(constellationText);
    }

    public void setAge(String ageText) {
        tv_sex_age.setText(ageText);
    }

    public void setAge(int age) {
        setAge(String.valueOf(age));
    }

    public void setConstellation(String constellationText) {
        // Empty text hides the view but still sets the "unknow" string as its text.
        if (TextUtils.isEmpty(constellationText)) {
            tv_constellation.setVisibility(View.GONE);
        } else {
            tv_constellation.setVisibility(View.VISIBLE);
        }

        // Empty input and input equal to the unknow string both end with the unknow text; any
        // other value is shown as given, e.g. "Leo" gives a visible view reading Leo.
        if (ResourceUtils.getString(R.string.unknow).equals(constellationText)) {
            tv_constellation.setText(ResourceUtils.getString(R.string.unknow));
        } else {
            if (TextUtils.isEmpty(constellationText)) {
                tv_constellation.setText(ResourceUtils.getString(R.string.unknow));
            } else {
                tv_constellation.setText(constellationText);
            }
        }
    }

    /**
     * The text is left unchanged, and a later setConstellation call with non-empty text shows the
     * view again.
     */
    public void hideConstellation() {
        tv_constellation.setVisibility(View.GONE);
    }

    public void setBelongBar(String belongBar) {
        tv_belong_bar.setText(belongBar);
    }

    /**
     * The size is in pixels, matching the value produced by getDimensionPixelSize in the
     * constructor.
     */
    public void setTextSize(float size) {
        // All five views share one pixel size.
        tv_sex_age.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tv_constellation.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tv_belong_bar.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tv_hot_deep.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        tv_hot_deep_description.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }


    public void setAgeTextColor(int color) {
        tv_sex_age.setTextColor(color);
    }


    public void setConstellationTextColor(int color) {
        tv_constellation.setTextColor(color);
    }

    public void setSexDrawable(int sex) {

        // Only boy and girl are applied; other values are ignored, since Sex.fromInt throws for
        // them.
        if (sex == CommonConstants.Sex.boy.ordinal() || sex == CommonConstants.Sex.girl.ordinal()) {
            // These -1 values are always replaced, because the guard only admits the boy and girl
            // cases.
            int drawbleId = -1;
            int bgDrawbleId = -1;

            switch (CommonConstants.Sex.fromInt(sex)) {
                case boy:
                    drawbleId = R.mipmap.icon_sex_boy;
                    bgDrawbleId = R.drawable.shape_sex_boy_bg_round_rect;
                    break;
                case girl:
                    drawbleId = R.mipmap.icon_sex_girl;
                    bgDrawbleId = R.drawable.shape_sex_girl_bg_round_rect;
                    break;
                default:
                    break;
            }

            // The icon is set first and the rounded background second; e.g. the boy ordinal gives
            // icon_sex_boy on the boy background shape.
            ViewUtils.setDrawableLeft(tv_sex_age, drawbleId);
            tv_sex_age.setBackgroundResource(bgDrawbleId);

        }
    }

    /**
     * The number becomes text by string concatenation, so 12 shows "12". Visibility is not changed
     * here, so the value stays hidden unless the hot-deep attribute was true.
     */
    public void setHotDeep(int hot_deep) {
        if (tv_hot_deep != null) {
            tv_hot_deep.setText(hot_deep + "");
        }
    }

}
