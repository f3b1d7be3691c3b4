/*
 * Builds a popup menu row from an inflated layout that holds a text label and a divider line. The
 * two-argument constructor inflates first and then applies the XML attributes, so parseAttrs can
 * rely on both views existing. The setters change the text and its color later.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.community.R;

public class MemberPopupWindowItemView extends LinearLayout {
    private TextView mItemName;
    private View mLine;

    public MemberPopupWindowItemView(Context context) {
        // This constructor does not inflate the layout, so mItemName and mLine stay null and the
        // setters' null checks turn them into no-ops.
        super(context);
    }

    public MemberPopupWindowItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        parseAttrs(context,attrs);
    }

    private void parseAttrs(Context context, AttributeSet attrs) {
        // Only attributes actually present in XML are visited through getIndexCount and getIndex,
        // so absent ones keep the layout's defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.MemberPopupWindowItemView);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                case 2://text color
                    // A color of 0 is treated as unset, so a fully transparent color cannot be
                    // applied through XML.
                    int color = typedArray.getColor(attr, 0);
                    if(color!=0) {
                        mItemName.setTextColor(color);
                    }
                    break;
                case 1://text content
                    String content = typedArray.getString(attr);
                    if(content != null) {
                        mItemName.setText(content);
                    }
                    break;
                case 0://text size
                    // getDimension returns pixels, hence COMPLEX_UNIT_PX; a size of 0 leaves the
                    // layout's text size.
                    float size = typedArray.getDimension(attr, 0);
                    if(0f!=size) {
                        mItemName.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
                    }
                    break;
                case 3://show line
                    // The line is hidden only when the attribute is false; when it is absent this
                    // case never runs and the line keeps its layout visibility.
                    boolean visiable = typedArray.getBoolean(attr, false);
                    if(visiable) {
                        mLine.setVisibility(VISIBLE);
                    }else {
                        mLine.setVisibility(GONE);
                    }
                    break;
            }
        }
    }

    private void initView(Context context) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.view_member_popup_window_item_, this, true);
        mItemName = inflate.findViewById(R.id.item_name);
        mLine = inflate.findViewById(R.id.line);
    }
    public void  setItemTextColor(int color){
        if(mItemName!=null)
            mItemName.setTextColor(color);
    }
    public void setItemTextContent(String content){
        if(mItemName!=null)
            mItemName.setText(content);
    }
}
