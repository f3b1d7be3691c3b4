/*
 * A TextView that forces left-to-right text direction on API 17 and above, can load a font from
 * the app's assets chosen by the yz_font attribute, and can dim itself while pressed when
 * as_button is set. Constructors pass their attributes to init, which reads both settings and
 * applies the font.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.Px;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.ixnetor.common.R;

/**
 * 主要面向混合系统字体的情况
 */

public class YzTextView extends TextView {
    /**
     * Values of yz_font. FONT_DEFAULT keeps the inherited typeface.
     */
    public static final int FONT_DEFAULT = -1;
    public static final int FONT_GEORGIAMINI = 1;
    private boolean asButton;

    public YzTextView(Context context) {
        super(context);
        init(null);
    }

    public YzTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public YzTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attributeSet) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            // setTextDirection exists only from API 17, hence the version check.
            setTextDirection(TEXT_DIRECTION_LTR);
        }
        int font = FONT_DEFAULT;
        if (attributeSet != null) {
            TypedArray typedArray = getContext().obtainStyledAttributes(attributeSet, R.styleable.YzTextView);
            font = typedArray.getInt(R.styleable.YzTextView_yz_font, FONT_DEFAULT);
            asButton = typedArray.getBoolean(R.styleable.YzTextView_as_button, false);
            typedArray.recycle();
        }
        setFont(font);
    }

    @Override
    public void layout(@Px int l, @Px int t, @Px int r, @Px int b) {
        super.layout(l, t, r, b);
    }

    public void setFont(int font) {
        // Codes other than FONT_GEORGIAMINI leave the current typeface unchanged. Each call loads
        // a new Typeface from the asset.
        Typeface fontFace = null;
        switch (font) {
            case FONT_DEFAULT:
                fontFace = null;
                break;
            case FONT_GEORGIAMINI:
                fontFace = Typeface.createFromAsset(getContext().getAssets(), "fonts/GeorgiaMini.ttf");
                break;
        }
        if (fontFace != null) {
            setTypeface(fontFace);
        }
    }


    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (asButton) {
            // orgA is a local that starts at 1 on each call, so on up or cancel the view returns
            // to full opacity.
            float orgA = 1;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    orgA = getAlpha();
                    // Pressing dims the view to 80% of its current alpha.
                    setAlpha(0.8f * orgA);
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    setAlpha(orgA);
                    break;
            }
        }
        // Dimming never consumes the event, so normal click handling still runs.
        return super.dispatchTouchEvent(event);
    }
}
