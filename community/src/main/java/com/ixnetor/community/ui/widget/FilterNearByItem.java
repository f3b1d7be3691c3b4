/*
 * Filter option row with a label and an arrow icon. The label comes from one optional XML
 * attribute. setItemVisiable switches between a highlighted state (accent text colour with the
 * arrow shown) and a plain state (black text with the arrow removed).
 */
package com.ixnetor.community.ui.widget;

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
 * <p/>
 *
 * 筛选自定义控件的封装
 * <p/>
 */

public class FilterNearByItem extends LinearLayout {

    private YzImageView yzImageView;

    private YzTextView yzTextView;

    public FilterNearByItem(Context context) {
        this(context, null);
    }

    public FilterNearByItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {

        View rootView = LayoutInflater.from(context).inflate(R.layout.view_filter_nearby_item_layout, this, true);

        yzImageView = rootView.findViewById(R.id.icon_arrow);

        yzTextView = rootView.findViewById(R.id.content_tv);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.FilterNearByItem);

        // Index 0 is the first attribute of the FilterNearByItem styleable. When it is absent or
        // empty, the label from the layout is kept.
        String tipsText = ta.getString(0);

        if (!StringUtils.isEmpty(tipsText)) {
            yzTextView.setText(tipsText);
        }

    }

    /**
     * True marks the row as chosen: accent colour and visible arrow. False gives black text and
     * GONE, so the arrow takes no space.
     */
    public void setItemVisiable(boolean isVisiable) {
        if (isVisiable) {
            yzTextView.setTextColor(getResources().getColor(R.color.firefly_text_color));
            yzImageView.setVisibility(VISIBLE);
        } else {
            yzTextView.setTextColor(getResources().getColor(R.color.black));
            yzImageView.setVisibility(GONE);
        }
    }
}
