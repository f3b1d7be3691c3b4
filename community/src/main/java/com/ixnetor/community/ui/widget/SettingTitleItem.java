/*
 * Builds a settings section header by inflating a title layout into this FrameLayout, setting its
 * text from an XML attribute and hiding the top and bottom divider lines when their flags read
 * false. Attributes are read only at construction and only when present; built in code, the header
 * keeps the layout's text and both lines.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class SettingTitleItem extends FrameLayout {

    public SettingTitleItem(Context context) {
        this(context, null);
    }

    public SettingTitleItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    //初始化UI及属性
    private void init(Context context, AttributeSet attrs) {
        LayoutInflater.from(context).inflate(R.layout.view_setting_title_item, this);

        boolean isVisibleBottomLine;//底部线是否可见
        boolean isVisibleTopLine;//顶部线是否可见
        String titleText;

        TextView tv_setting_title_text = findViewById(R.id.tv_setting_title_text);
        findViewById(R.id.layout_setting_title_bg);
        View topLine = findViewById(R.id.view_top_line);
        View bottomLine = findViewById(R.id.view_bottom_line);

        // The flags default to true, so the lines stay visible unless a false value is read.
        if (attrs != null) {
            final TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SettingTitleItem);
            titleText = ta.getString(0);
            isVisibleTopLine = ta.getBoolean(2, true);
            isVisibleBottomLine = ta.getBoolean(2, true);

            tv_setting_title_text.setText(titleText);
            if (!isVisibleBottomLine) {
                bottomLine.setVisibility(GONE);
            }
            if (!isVisibleTopLine) {
                topLine.setVisibility(GONE);
            }

            // Recycled after the last read; the TypedArray must not be used afterwards.
            ta.recycle();
        }
    }

}
