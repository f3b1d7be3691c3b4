/*
 * A FrameLayout that keeps all touch input from its children by taking every gesture itself.
 */
package com.meta.android.jerry.wrapper.tencent.splash;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 拦截所有触摸事件，子 view 收不到触摸事件
 */
public class CustomFramlayout extends FrameLayout {
    public CustomFramlayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // This returns true for every event, including ACTION_DOWN, so each gesture goes to this
        // layout's own onTouchEvent from its start.
        return true;
    }
}
