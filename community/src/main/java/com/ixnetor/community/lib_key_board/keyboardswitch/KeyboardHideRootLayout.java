package com.ixnetor.community.lib_key_board.keyboardswitch;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

/**
 * Root of a screen with a text field: a touch that lands outside the focused text field hides the
 * soft keyboard (the touch still goes on to its view).
 */
public class KeyboardHideRootLayout extends FrameLayout {

    private final Rect mRect = new Rect();

    public KeyboardHideRootLayout(Context context) {
        super(context);
    }

    public KeyboardHideRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focused = findFocus();
            if (focused instanceof EditText) {
                focused.getGlobalVisibleRect(mRect);
                if (!mRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    KeyboardUtil.hideKeyboard(focused);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
