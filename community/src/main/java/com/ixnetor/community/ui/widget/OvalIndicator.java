/*
 * Draws a row of dot views that acts as a page indicator. indicate rebuilds the dots from a count,
 * using the radius, gap and background selector read from XML. onPageSelected moves the selected
 * state from the previous dot to the new one, so the selector background can show it.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.ixnetor.community.R;

public class OvalIndicator extends LinearLayout {
    private int mOvalRadius;
    private int mOvalGap;
    /**
     * Keeps the last selected position after removeAllViews resets mLastSelected; getmLastSelected
     * returns this value.
     */
    private int mLastSelected_copy = -1;
    private int mLastSelected = -1;
    private int mSelector;

    public OvalIndicator(Context context) {
        super(context);
        init();
    }

    public OvalIndicator(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
        parseAttribute(context, attrs);
    }

    private void init() {
        setOrientation(HORIZONTAL);
    }

    private void parseAttribute(Context context, @Nullable AttributeSet attrs) {
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.OvalIndicator);
        int attrCount = typeArray.getIndexCount();
        for (int i = 0; i < attrCount; i++) {
            int attr = typeArray.getIndex(i);
            switch (attr) {
                case 0://oval radius
                    mOvalRadius = typeArray.getDimensionPixelOffset(attr, 0);
                    break;
                case 1://oval gap
                    mOvalGap = typeArray.getDimensionPixelOffset(attr, 0);
                    break;
                case 2://state selector
                    mSelector = typeArray.getResourceId(attr, 0);
                    break;
            }
        }
        typeArray.recycle();
    }

    public void indicate(int num) {
        removeAllViews();
        // With fewer than two pages no dots are shown.
        if (num < 2) return;
        for (int i = 0; i < num; i++) {
            View view = new View(getContext());
            view.setBackgroundResource(mSelector);
            // Example: radius 4 and gap 6 with num 3 give three 8x8 dots with left margins 0, 6
            // and 6, a row 36px wide.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(mOvalRadius << 1, mOvalRadius << 1);
            if (i != 0) layoutParams.leftMargin = mOvalGap;
            view.setLayoutParams(layoutParams);
            addView(view);
        }
    }

    public void onPageSelected(int truePosition) {
        // Positions past the last dot are ignored and leave the selection as it is.
        if (truePosition >= getChildCount()) return;
        if (mLastSelected != -1)
            getChildAt(mLastSelected).setSelected(false);
        getChildAt(truePosition).setSelected(true);
        mLastSelected_copy = mLastSelected = truePosition;
    }

    @Override
    public void removeAllViews() {
        // Reset so the next onPageSelected does not try to deselect an index from the old dots.
        mLastSelected = -1;
        super.removeAllViews();
    }


    public void clear() {
        removeAllViews();
    }

    public int getmLastSelected() {
        return mLastSelected_copy;
    }
}
