package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

/**
 * The home screen's bottom area (under the tab pages): while a list above is being dragged its
 * pages set it to intercept, so touches there do not reach the items inside it.
 */
public class MainFragmentBottomView extends LinearLayout {

    private boolean intercept;

    public MainFragmentBottomView(Context context) {
        super(context);
    }

    public MainFragmentBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MainFragmentBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    public boolean isIntercept() {
        return intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept || super.onInterceptTouchEvent(ev);
    }
}
