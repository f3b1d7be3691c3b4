/*
 * A FrameLayout that takes every touch for itself, so its child views never receive touch events.
 */
package com.meta.android.jerry.wrapper.kuaishou.nativead.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class CustomFramlayout extends FrameLayout {

    public CustomFramlayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Intercepting from ACTION_DOWN onward sends the whole gesture to this layout's own
        // onTouchEvent.
        return true;
    }
}
