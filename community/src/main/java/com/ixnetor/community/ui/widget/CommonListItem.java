/*
 * Builds a settings-style row from one layout: left and right text, a right arrow, short and long
 * divider lines and a background, each set from XML attributes. The constructor inflates the views
 * first, then walks only the attributes actually written in XML and applies each one to its view,
 * so anything left out keeps the layout's own default. Afterwards, code can change the background
 * or reach the right text view and the inflated content directly.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.util.ViewUtils;

public class CommonListItem extends RelativeLayout {

    /**
     * Holds what View.inflate returns when this is the root, which is the item itself rather than
     * the inflated child.
     */
    private View contentView;

    private TextView  tvLeftText;
    private TextView  tvRightText;
    private ImageView ivRightArrow;
    private View      vShortLine;
    private View      vLongLine;
    private View      rootView;

    public CommonListItem(Context context) {
        this(context, null);
    }

    public CommonListItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Must run before the attribute loop, because every case writes to a view found here.
        initView(context);
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.CommonListItem);
        // getIndexCount counts only attributes present in the XML, so an item with no attributes
        // skips the loop entirely.
        int count = typeArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typeArray.getIndex(i);
            switch (attr) {
                // The case values are positions in the CommonListItem styleable array, in the
                // order it declares them.
                case 0:
                    // A flag written as false hides the line with GONE so it takes no space; a
                    // missing flag leaves the layout's visibility as it is.
                    boolean shortVisible = typeArray.getBoolean(attr, false);
                    if (shortVisible) {
                        vShortLine.setVisibility(View.VISIBLE);
                    } else {
                        vShortLine.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    boolean longVisible = typeArray.getBoolean(attr, false);
                    if (longVisible) {
                        vLongLine.setVisibility(View.VISIBLE);
                    } else {
                        vLongLine.setVisibility(View.GONE);
                    }
                    break;
                case 2:
                    String leftText = typeArray.getString(attr);
                    if (leftText != null) {
                        tvLeftText.setText(leftText);
                    }
                    break;
                case 3:
                    String rightText = typeArray.getString(attr);
                    if (rightText != null) {
                        tvRightText.setText(rightText);
                    }
                    break;
                case 4:
                    boolean rightArrowVisible = typeArray.getBoolean(attr, false);
                    if (rightArrowVisible) {
                        ivRightArrow.setVisibility(View.VISIBLE);
                    } else {
                        ivRightArrow.setVisibility(View.GONE);
                    }
                    break;
                case 5:
                    // Falls back to the black color resource when the attribute has no value.
                    int leftTextcolor = typeArray.getColor(attr, getResources().getColor(R.color.black));
                    tvLeftText.setTextColor(leftTextcolor);
                    break;
                case 6:
                    int rightTextcolor = typeArray.getColor(attr, getResources().getColor(R.color.black));
                    tvRightText.setTextColor(rightTextcolor);
                    break;
                case 7:
                    // Sizes are read as pixels and applied with COMPLEX_UNIT_PX so they are not
                    // scaled twice; the fallback of 14 means 14 pixels, not 14 sp.
                    int leftTextSize = typeArray.getDimensionPixelSize(attr, 14);
                    tvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, leftTextSize);
                    break;
                case 8:
                    int rightTextSize = typeArray.getDimensionPixelSize(attr, 14);
                    tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
                    break;
                case 9:
                    int bgResid = typeArray.getInt(9, -1);
                    if (bgResid != -1) {
                        rootView.setBackgroundResource(bgResid);
                    }
                    break;
                case 10:
                    // A resource id of 0 means none was given, so no left drawable is set.
                    int resId = typeArray.getResourceId(attr, 0);
                    if (resId != 0) {
                        ViewUtils.setDrawableLeft(tvLeftText, resId);
                    }
                    break;
            }
        }
        typeArray.recycle();
    }

    /**
     * Replaces any background set from XML; does nothing if the layout has no root_view.
     */
    public void setItemBackgroundResource(int resid) {
        if (rootView != null) {
            rootView.setBackgroundResource(resid);
        }
    }

    private void initView(Context context) {
        contentView = View.inflate(context, R.layout.layout_my_zone_edit_info_item, this);
        tvLeftText = contentView.findViewById(R.id.tv_left_text);
        tvRightText = contentView.findViewById(R.id.tv_right_text);
        ivRightArrow = contentView.findViewById(R.id.iv_right_arrow);
        vShortLine = contentView.findViewById(R.id.v_short_line);
        vLongLine = contentView.findViewById(R.id.v_long_line);
        rootView = contentView.findViewById(R.id.root_view);
    }

    public View getContentView() {
        return contentView;
    }

    /**
     * Exposes the right-side text so callers can change the value shown after construction.
     */
    public TextView getTvRightText() {
        return tvRightText;
    }
}
