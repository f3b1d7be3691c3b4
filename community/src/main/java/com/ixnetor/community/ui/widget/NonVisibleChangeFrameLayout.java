/*
 * A FrameLayout that records hide requests without applying them. setVisibility applies only
 * VISIBLE; any other value keeps the view on screen but makes it ignore touches.
 * setActualVisibility applies any value.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * setVisibility()只记录状态，仅在VISIBLE时真正生效；真正隐藏需调用setActualVisibility().
 * 记录的状态不为VISIBLE时不分发触摸事件
 */
public class NonVisibleChangeFrameLayout extends FrameLayout {
    private int mActualVisibility = VISIBLE;
    public NonVisibleChangeFrameLayout(@NonNull Context context) {
        super(context);
    }

    public NonVisibleChangeFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setVisibility(int visibility) {
        // Example: setVisibility(GONE) leaves the view drawn but makes dispatchTouchEvent return
        // false; a later setVisibility(VISIBLE) restores touch handling.
        mActualVisibility = visibility;
        if(VISIBLE == visibility)
            super.setVisibility(visibility);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return mActualVisibility!=VISIBLE?false:super.dispatchTouchEvent(ev);
    }

    public void setActualVisibility(int actualVisibility) {
        mActualVisibility = actualVisibility;
        super.setVisibility(actualVisibility);
    }
}
