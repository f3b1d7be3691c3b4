/*
 * Builds one settings row: a left label, and on the right either a text with an arrow or a switch
 * image. The constructor inflates the layout, applies XML attributes, then wires the click
 * handler. The order matters: the views must exist before attributes write into them, and the
 * attributes must be read before the click wiring, because the switch flag decides whether a
 * listener is added. Switch clicks are passed to a SwitchOperator along with the requested new
 * state and this item's id.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class SingleLiveSettingItem extends RelativeLayout {
    private View rootView;
    private YzTextView mLeftText;
    private YzTextView mRightText;
    private YzImageView mRightArrow;
    private YzImageView mRightSwitch;
    /**
     * Set only by attribute index 6 and read once by initEvent, so the switch mode is fixed when
     * the view is constructed.
     */
    private boolean isSwitch = false;
    private View mBottomLine;
    /**
     * Stays null until setSwitchOperator is called, and switch clicks are ignored while it is
     * null.
     */
    private SwitchOperator switchOperator;

    public SingleLiveSettingItem(Context context) {
        this(context, null);
    }

    public SingleLiveSettingItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        initAttr(context, attrs);
        initEvent();
    }

    /**
     * Loops only over attributes actually set in XML, so the layout's own defaults stay for any
     * that are absent. The case numbers are positions within R.styleable.SingleLiveSettingItem.
     */
    private void initAttr(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SingleLiveSettingItem);
        int count = typedArray.getIndexCount();
        for (int i = 0; i < count; i++) {
            int attr = typedArray.getIndex(i);
            switch (attr) {
                // Text is applied only when StringUtils.isNotEmpty accepts it, so an empty
                // attribute keeps the layout's text.
                case 0:
                    String text = typedArray.getString(attr);
                    if (StringUtils.isNotEmpty(text)) {
                        mLeftText.setText(text);
                    }
                    break;
                case 1:
                    int color = typedArray.getColor(attr, 0);
                    mLeftText.setTextColor(color);
                    break;
                case 2:
                    // getDimension returns pixels, so the size is set with COMPLEX_UNIT_PX to
                    // avoid scaling it again. A size of 0 is skipped.
                    float size = typedArray.getDimension(attr, 0);
                    if (0 != size)
                        mLeftText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
                    break;
                case 3:
                    String rightText = typedArray.getString(attr);
                    if (StringUtils.isNotEmpty(rightText)) {
                        mRightText.setText(rightText);
                    }
                    break;
                case 4:
                    int color2 = typedArray.getColor(attr, 0);
                    mRightText.setTextColor(color2);
                    break;
                case 5:
                    float size2 = typedArray.getDimension(attr, 0);
                    if (0 != size2)
                        mRightText.setTextSize(TypedValue.COMPLEX_UNIT_PX, size2);
                    break;
                case 6:
                    // Switch mode hides the arrow and right text and shows the switch image; false
                    // does the reverse.
                    isSwitch = typedArray.getBoolean(attr, false);
                    if (isSwitch) {
                        mRightArrow.setVisibility(View.GONE);
                        mRightText.setVisibility(View.GONE);
                        mRightSwitch.setVisibility(View.VISIBLE);
                    } else {
                        mRightArrow.setVisibility(View.VISIBLE);
                        mRightText.setVisibility(View.VISIBLE);
                        mRightSwitch.setVisibility(View.GONE);
                    }
                    break;
                case 7:
                    boolean flag = typedArray.getBoolean(attr, true);
                    if (flag) {
                        mBottomLine.setVisibility(VISIBLE);
                    } else {
                        mBottomLine.setVisibility(GONE);
                    }
                    break;
                case 8:
                    // The colour goes onto the inflated root_view child, not onto this
                    // RelativeLayout itself.
                    int rootViewBackground = typedArray.getColor(attr, 0xffffffff);
                    rootView.setBackgroundColor(rootViewBackground);
                    break;
            }
        }
    }


    public void setSwitchOperator(SwitchOperator switchOperator) {
        this.switchOperator = switchOperator;
    }

    private void initView(Context context) {
        // With attachToRoot true, the returned view is this item, so the lookups below search the
        // newly added children.
        View view = LayoutInflater.from(context).inflate(R.layout.view_single_live_setting_layout, this, true);
        mLeftText = ((YzTextView) view.findViewById(R.id.left_text));
        mRightText = ((YzTextView) view.findViewById(R.id.right_text));
        mRightArrow = ((YzImageView) view.findViewById(R.id.icon_arrow));
        mRightSwitch = ((YzImageView) view.findViewById(R.id.right_switch));
        mBottomLine = view.findViewById(R.id.bottom_line);
        rootView = view.findViewById(R.id.root_view);
    }

    private void initEvent() {
        // No listener is added unless the switch attribute was true during construction.
        if (isSwitch) {
            mRightSwitch.setOnClickListener(v -> {
                if (null != mRightSwitch && null != switchOperator) {
                    // The reported state is the opposite of the image's selected state: selected
                    // gives false, unselected gives true. Nothing here changes the selected state.
                    // The view id lets one operator serve several rows.
                    if (mRightSwitch.isSelected()) {
                        this.getId();
                        switchOperator.switchChange(mRightSwitch, false, getId());
                    } else {
                        switchOperator.switchChange(mRightSwitch, true, getId());
                    }
                }
            });
        }
    }


    /**
     * Empty values are ignored, so this method cannot clear the right text.
     */
    public void setRightContent(String value) {
        if (StringUtils.isNotEmpty(value)) {
            mRightText.setText(value);
        }
    }

    public void setRightContentColor(int color) {
        if (null != mRightText) {
            mRightText.setTextColor(color);
        }
    }

    /**
     * Hiding uses INVISIBLE, so the arrow keeps its space in the row.
     */
    public void setRightArrow(boolean isVisibility) {
        if (isVisibility) {
            mRightArrow.setVisibility(View.VISIBLE);
        } else {
            mRightArrow.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called with the switch image, the requested state and the row's view id.
     */
    public interface SwitchOperator {
        void switchChange(View view, boolean isSwitch, int id);
    }
}
