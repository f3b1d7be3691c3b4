package com.ixnetor.community.lib_key_board.keyboardswitch;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Vertical root of a screen with an input bar: it notices the soft keyboard coming and going by
 * how much of the window the keyboard covers at each measure, and reports it (with the keyboard
 * height) to {@link KeyboardUtil}.
 */
public class CustomRootLayout extends LinearLayout {

    /** Less than this many pixels hidden at the bottom is a navigation bar, not a keyboard. */
    private static final int MIN_KEYBOARD_HEIGHT_DP = 80;

    private final Rect mVisible = new Rect();

    public CustomRootLayout(Context context) {
        this(context, null);
    }

    public CustomRootLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        checkKeyboard();
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void checkKeyboard() {
        if (getRootView() == null) {
            return;
        }
        getWindowVisibleDisplayFrame(mVisible);
        int screenHeight = getRootView().getHeight();
        if (screenHeight <= 0) {
            return;
        }
        int hidden = screenHeight - mVisible.bottom;
        int min = (int) (MIN_KEYBOARD_HEIGHT_DP * getResources().getDisplayMetrics().density);
        boolean showing = hidden > min;
        KeyboardUtil.onKeyboardChanged(getContext(), showing, showing ? hidden : 0);
    }
}
