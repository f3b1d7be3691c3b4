/*
 * Builds a settings row by inflating a fixed layout into this FrameLayout and then setting up its
 * children from XML attributes: height, background, bottom line, right arrow, the left, middle and
 * right texts with their colors, and an optional switch that takes over the right-side content.
 * Attributes are handled once, in init during construction. Afterwards the public setters work
 * directly on the cached child views. Views are looked up before any attribute is read, so the
 * setters also work on a row built in code without attributes, which keeps the layout's own
 * defaults.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

/**
 * "设置"-"我的" 模块  SettingItem(底部 灰色线框，右侧箭头，左对齐 右对齐 提示)
 */
public class SettingItem extends FrameLayout {
    private TextView        tv_item_left_text;
    private TextView        tv_item_right_text;
    private YzTextView tv_item_middle_text;
    private LinearLayout layout_right_content;
    private ImageView       iv_right_arrow;
    /**
     * Stays null unless the switch attribute is true; it is created in init rather than taken from
     * the layout.
     */
    private ImageView       iv_right_switch;
    private View            rootView;

    public SettingItem(Context context) {
        this(context, null);
    }

    public SettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        // Inflating with this as parent attaches the layout's root as a child, so the findViewById
        // calls below can reach its views.
        LayoutInflater.from(context).inflate(R.layout.view_setting_item, this);

        boolean isVisibleBottomLine;//底部线是否可见
        boolean isVisibleRightArrow;//右边箭头是否可见
        boolean isShowRightSwitch;//是否显示开关

        String itemLeftText;
        String itemRightText;
        String middleText;

        int itemRightTextColor;
        int itemBgResid;//背景图片资源ID
        int leftTextColor;

        float itemHeight;//item的高度
        float middleTextSize;//中间文字的尺寸

        View bottomLine = findViewById(R.id.view_bottom_line);//底部线
        iv_right_arrow = findViewById(R.id.iv_right_arrow);//右边箭头
        tv_item_left_text = findViewById(R.id.tv_item_left_text);
        tv_item_right_text = findViewById(R.id.tv_item_right_text);
        layout_right_content = findViewById(R.id.layout_right_content);
        tv_item_middle_text = findViewById(R.id.tv_item_middle_text);
        rootView = findViewById(R.id.root_view);

        // With no attributes, as with the one-argument constructor, nothing below runs and every
        // child keeps what the layout declares.
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingItem);

            isVisibleBottomLine = ta.getBoolean(3, true);//是否显示
            isVisibleRightArrow = ta.getBoolean(4, true);
            isShowRightSwitch = ta.getBoolean(8, false);

            itemLeftText = ta.getString(5);
            itemRightText = ta.getString(6);
            itemRightTextColor = ta.getColor(2, Color.BLACK);
            // -1 marks an unset height and background, and the checks below skip those steps when
            // they see it.
            itemHeight = ta.getDimension(7, -1);
            itemBgResid = ta.getResourceId(0, -1);

            leftTextColor = ta.getColor(1, -0x1);

            middleTextSize = ta.getDimension(10, -1);
            middleText = ta.getString(9);
            if (itemHeight != -1) {
                ViewGroup.LayoutParams params = rootView.getLayoutParams();
                params.height = (int) itemHeight;
                rootView.setLayoutParams(params);
            }
            if (itemBgResid != -1) {
                rootView.setBackgroundResource(itemBgResid);
            }
            if (!isVisibleBottomLine) {
                bottomLine.setVisibility(GONE);
            }
            // Hiding the arrow also resets all four margins of the right text to 0; the cast
            // requires that view's parent to be a LinearLayout.
            if (!isVisibleRightArrow) {
                iv_right_arrow.setVisibility(GONE);
                ((LinearLayout.LayoutParams) tv_item_right_text.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
            if (middleTextSize != -1) {
                // The dimension read is in pixels, so it is applied with the pixel unit.
                tv_item_middle_text.setTextSize(TypedValue.COMPLEX_UNIT_PX, middleTextSize);
            }
            // Goes through setMiddleText, so a missing or empty middle text hides that view
            // instead of leaving it blank.
            setMiddleText(middleText);
            tv_item_left_text.setTextColor(leftTextColor);
            tv_item_left_text.setText(itemLeftText);
            tv_item_right_text.setText(itemRightText);
            tv_item_right_text.setTextColor(itemRightTextColor);

            // removeAllViews runs first, so the switch becomes the only child of the right
            // container and getItemRightView returns it.
            if (isShowRightSwitch) {//设置开关样式
                iv_right_switch = new ImageView(context);
                layout_right_content.removeAllViews();

                iv_right_switch.setImageResource(R.drawable.selector_switch_btn_orange);
                layout_right_content.addView(iv_right_switch);
            }

            ta.recycle();
        }
    }

    /**
     * 设置右边文字内容
     */
    public void setItemRightText(String text) {
        tv_item_right_text.setText(text);
    }

    /**
     * 获取右边view
     */
    public View getItemRightView() {
        // Returns the first child of the right container: the switch when its attribute was set,
        // otherwise whatever the layout put first there, or null when the container is empty.
        return layout_right_content.getChildCount() > 0 ? layout_right_content.getChildAt(0) : null;
    }

    /**
     * 设置右边文字颜色
     */
    public void setItemRightTextColor(@ColorInt int color) {
        tv_item_right_text.setTextColor(color);
    }

    /**
     * 设置右边箭头是否显示
     */
    public void setRightArrowShow(boolean isShow) {
        // GONE frees the arrow's space; unlike init, this does not touch the right text's margins.
        iv_right_arrow.setVisibility(isShow ? VISIBLE : GONE);
    }

    /**
     * 设置中间文字，如果形为空则隐藏文字
     */
    public void setMiddleText(String text) {
        tv_item_middle_text.setText(text);
        // TextUtils.isEmpty treats null and "" alike, so both hide the middle text.
        if (!TextUtils.isEmpty(text)) {
            tv_item_middle_text.setVisibility(VISIBLE);
        } else {
            tv_item_middle_text.setVisibility(GONE);

        }
    }

}
