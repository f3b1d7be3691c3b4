/*
 * Builds a settings-style row by inflating a layout with left and right text, a right arrow and a
 * short and a long divider line, then restyling those views from attributes set in XML. The XML
 * constructor finds the views first, then walks only the attributes actually given and applies
 * each one to its view. After construction, callers replace or read the right-hand text through
 * the accessors, and only non-empty text is written.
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

import com.ixtevo.utils.StringUtils;
import com.ixnetor.community.R;

/**
 * Same row model as CommonListItem, but built from a different layout and with no background or
 * drawable support.
 */
public class CommonListItemView extends RelativeLayout {

    private View contentView;

    private TextView  tvLeftText;
    private TextView  tvRightText;
    private ImageView ivRightArrow;
    private View      vShortLine;
    private View      vLongLine;

    public CommonListItemView(Context context){
        // With null attrs, no XML-set attributes reach the loop, so every view keeps the look the
        // layout gives it.
        this(context,null);
    }

    public CommonListItemView(Context context,AttributeSet attrs) {
        super(context,attrs);
        // Every switch branch writes into these views, so they must be found before the attributes
        // are read.
        initView(context);
        TypedArray typeArray = context.obtainStyledAttributes(attrs,R.styleable.CommonListItem);
        // Only attributes given a value in XML are counted. For example, a row that sets just the
        // left text has a count of 1 and runs only case 2, while the other views keep the layout
        // defaults rather than the fallbacks below.
        int count = typeArray.getIndexCount();
        for(int i = 0;i < count;i++) {
            // getIndex returns the attribute's position in the styleable, which is what the case
            // numbers match, so reordering that declaration changes which branch handles which
            // attribute.
            int attr = typeArray.getIndex(i);
            // Handles only indexes 0 to 8 of the shared CommonListItem styleable. Background and
            // left-drawable attributes are ignored by this class.
            switch(attr) {
            case 0:
                // true shows the line and false removes it with GONE, so it takes no space in the
                // row.
                boolean shortVisible = typeArray.getBoolean(attr,false);
                if(shortVisible) {
                    vShortLine.setVisibility(View.VISIBLE);
                } else {
                    vShortLine.setVisibility(View.GONE);
                }
                break;
            case 1:
                boolean longVisible = typeArray.getBoolean(attr,false);
                if(longVisible) {
                    vLongLine.setVisibility(View.VISIBLE);
                } else {
                    vLongLine.setVisibility(View.GONE);
                }
                break;
            case 2:
                // A null from getString leaves the layout's own text in place instead of blanking
                // it.
                String leftText = typeArray.getString(attr);
                if(leftText != null) {
                    tvLeftText.setText(leftText);
                }
                break;
            case 3:
                String rightText = typeArray.getString(attr);
                if(rightText != null) {
                    tvRightText.setText(rightText);
                }
                break;
            case 4:
                boolean rightArrowVisible = typeArray.getBoolean(attr,false);
                if(rightArrowVisible) {
                    ivRightArrow.setVisibility(View.VISIBLE);
                } else {
                    ivRightArrow.setVisibility(View.GONE);
                }
                break;
            case 5:
                int leftTextcolor = typeArray.getColor(attr,getResources().getColor(R.color.black));
                tvLeftText.setTextColor(leftTextcolor);
                break;
            case 6:
                int rightTextcolor = typeArray.getColor(attr,getResources().getColor(R.color.black));
                tvRightText.setTextColor(rightTextcolor);
                break;
            case 7:
                // The fallback 14 is in pixels, because the size is applied with COMPLEX_UNIT_PX.
                int leftTextSize = typeArray.getDimensionPixelSize(attr,14);
                tvLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX,leftTextSize);
                break;
            case 8:
                // Same pixel handling as the left size: the value is already in pixels, and the
                // fallback 14 means 14 px.
                int rightTextSize = typeArray.getDimensionPixelSize(attr,14);
                tvRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX,rightTextSize);
                break;
            }
        }
        // Hands the array back to the framework, so it must not be read after this point.
        typeArray.recycle();
    }

    private void initView(Context context) {
        // Inflating with this as root returns this, so contentView is this view.
        contentView = View.inflate(context,R.layout.view_my_zone_infoedit_item_layout,this);
        tvLeftText = contentView.findViewById(R.id.tv_left_text);
        tvRightText = contentView.findViewById(R.id.tv_right_text);
        ivRightArrow = contentView.findViewById(R.id.iv_right_arrow);
        vShortLine = contentView.findViewById(R.id.v_short_line);
        vLongLine = contentView.findViewById(R.id.v_long_line);
    }

    public View getContentView() {
        return contentView;
    }

    public void setRightContent(String content) {
        // Null or empty content leaves the previous text, so this method cannot clear the field.
        if(StringUtils.isNotEmpty(content)) {
            tvRightText.setText(content);
        }
    }

    public String getRightViewContent() {
        // Returns "" only when the text view was not found in the layout.
        return tvRightText != null ? tvRightText.getText().toString() : "";
    }

    /**
     * The view itself is exposed, so a caller can clear or restyle the right text directly, which
     * setRightContent does not allow.
     */
    public TextView getTvRightText() {
        return tvRightText;
    }
}
