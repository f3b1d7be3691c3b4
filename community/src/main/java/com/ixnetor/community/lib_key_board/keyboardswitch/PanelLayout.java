package com.ixnetor.community.lib_key_board.keyboardswitch;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The panel (emoji, pictures, ...) that takes the soft keyboard's place under an input bar: when
 * shown it is exactly as tall as the keyboard last was ({@link KeyboardUtil#getValidPanelHeight}).
 */
public class PanelLayout extends FrameLayout {

    public PanelLayout(Context context) {
        super(context);
    }

    public PanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (getVisibility() != View.GONE) {
            int height = KeyboardUtil.getValidPanelHeight(getContext());
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
