/*
 * Inflates a layout holding an image and a text into this LinearLayout, then fills the text,
 * orientation and icon from XML attributes. The public setters change the same two views after
 * construction. Those views exist only once init has run, and only the two-argument (XML)
 * constructor calls it.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

/**
 * 上面一个图标下面一些文字的二合一提示View
 */

public class RecordTipsView extends LinearLayout {
    private ImageView iv;
    private TextView tv;

    public RecordTipsView(Context context) {
        super(context);
    }

    public RecordTipsView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecordTipsView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs) {
        // Attaching to this (third argument true) makes the inflated children part of this
        // LinearLayout, so the findViewById calls below can locate them.
        LayoutInflater.from(context).inflate(R.layout.view_record_tips_layout, this, true);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RecordTipsView);
        iv = findViewById(R.id.iv_record_tips);
        tv = findViewById(R.id.tv_record_tips);
        // Walks only the attributes actually set in XML, so unset ones keep whatever the inflated
        // layout defines.
        for (int i = 0, indexCount = typedArray.getIndexCount(); i < indexCount; i++) {
            int attr = typedArray.getIndex(i);
            int recId;
            // 0: 文字, 1: 方向, 2: 图标
            switch (attr) {
                case 0:
                    recId = typedArray.getResourceId(0, 0);
                    // A resource reference is resolved to its text; a literal string value has
                    // resource id 0 and falls back to getString.
                    tv.setText(recId > 0 ? typedArray.getResources().getText(recId) : typedArray.getString(attr));
                    break;
                case 1:
                    // An orientation value of 1 maps to HORIZONTAL (0); any other value maps to
                    // VERTICAL (1).
                    setOrientation(typedArray.getInt(attr, 0) == 1 ? 0 : 1);
                    break;
                case 2:
                    recId = typedArray.getResourceId(2, 0);
                    // If the icon attribute is not a resource reference, a placeholder image is
                    // shown instead.
                    iv.setImageResource(recId > 0 ? recId : R.mipmap.icon_placeholder_face);
                    break;
            }

        }
        // Returns the TypedArray to the system pool; it must not be read after this.
        typedArray.recycle();
    }

    public void setTextTips(String text) {
        tv.setText(text);
    }

    /**
     * The argument goes straight to setTextColor as a color value, so a color resource id must be
     * resolved by the caller first.
     */
    public void setTextColor(int colorId) {
        tv.setTextColor(colorId);
    }

    public void setImageTips(int imageRecId) {
        iv.setImageResource(imageRecId);
    }

}
