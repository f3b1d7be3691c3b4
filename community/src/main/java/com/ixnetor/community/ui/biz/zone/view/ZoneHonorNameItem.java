/*
 * A selectable list row made of a text, an arrow icon and a bottom divider. Its first text comes
 * from the content attribute of the FilterNearByItem styleable. setItemSelected switches between
 * the highlighted color with the arrow shown and black with the arrow gone. setBottomLineVisiable
 * toggles the divider.
 */
package com.ixnetor.community.ui.biz.zone.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

/**
 * 荣誉名称选择项，选中时显示箭头
 */
public class ZoneHonorNameItem extends LinearLayout {

    private YzTextView  yzTextView;
    private YzImageView yzImageView;
    private View mBottomLine;

    public ZoneHonorNameItem(Context context) {
        this(context,null);
    }

    public ZoneHonorNameItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    private void initView(Context context,AttributeSet attrs) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_zone_honor_name_item_layout, this, true);
        yzImageView = rootView.findViewById(R.id.icon_arrow);
        yzTextView = rootView.findViewById(R.id.content_tv);
        mBottomLine = rootView.findViewById(R.id.bottom_line);
        // Reads the content attribute declared under FilterNearByItem rather than a styleable of
        // its own, and recycles the array before using the value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.FilterNearByItem);
        String contentAttr = typedArray.getString(R.styleable.FilterNearByItem_content);
        typedArray.recycle();
        if (!StringUtils.isEmpty(contentAttr)) {
            yzTextView.setText(contentAttr);
        }

    }

    public void setContent(String content) {
        // Empty content is ignored, so the current text stays.
        if (!StringUtils.isEmpty(content)) {
            yzTextView.setText(content);
        }
    }

    public void setItemSelected(boolean flag) {
        if (flag) {
            yzTextView.setTextColor(getResources().getColor(R.color.firefly_text_color));
            yzImageView.setVisibility(VISIBLE);
        }else{
            yzTextView.setTextColor(getResources().getColor(R.color.black));
            yzImageView.setVisibility(GONE);
        }
    }

    public void setBottomLineVisiable(boolean flag) {
        // findViewById returns null when the layout has no bottom_line view, and the call then
        // does nothing.
        if (mBottomLine!=null) {
            if (flag) {
                mBottomLine.setVisibility(VISIBLE);
            }else{
                mBottomLine.setVisibility(GONE);
            }
        }
    }
}
