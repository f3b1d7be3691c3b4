/*
 * A LinearLayout wrapping an inflated bold YzTextView. Its square size is 1.7 times the text size,
 * and its GradientDrawable background can be recoloured. The optional attributes are a fill colour
 * (index 0) and a text size (index 1).
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.ixnetor.common.ui.widget.YzTextView;
import com.ixnetor.community.R;

public class CircleTextView extends LinearLayout {


    private YzTextView yzTextView;


    public CircleTextView(Context context) {
        this(context, null);
    }

    public CircleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context, attrs);
    }

    private void initView(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.CircleTextView);
        // -1 marks an unset attribute. As a colour, -1 is opaque white (0xFFFFFFFF), so white
        // given in XML is treated as unset.
        int color = typedArray.getColor(0, -1);
        int circleSize = typedArray.getDimensionPixelSize(1, -1);

        yzTextView = (YzTextView) LayoutInflater.from(getContext()).inflate(R.layout.view_circle_textview, this, true).findViewById(R.id.circle_text_view);
        TextPaint yztv = yzTextView.getPaint();
        float s = yztv.getTextSize();
        // The circle size attribute is applied as the text size in pixels, and the square is
        // derived from it.
        if (circleSize != -1) {
            s = circleSize;
            yzTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, s);
        }
        yztv.setFakeBoldText(true);
        LayoutParams params = (LayoutParams) yzTextView.getLayoutParams();

        // Example: a 20 px text size gives a 34x34 px square. The cast needs the text view to sit
        // directly in this LinearLayout. The params are changed before the first layout, so the
        // first measure uses them.
        params.height = (int) (s * 1.7);
        params.width = (int) (s * 1.7);


        if (color != -1) {
            setBackColor(color);
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    /**
     * The background must be a GradientDrawable or the cast fails; a null background is ignored.
     * mutate() keeps the colour change from reaching other views that share the same drawable
     * state.
     */
    public void setBackColor(@ColorInt int color) {
        GradientDrawable drawable = (GradientDrawable) yzTextView.getBackground();
        if (drawable != null) {
            drawable.mutate();
            drawable.setColor(color);
        }
    }

    public void setTextContent(@NonNull String tag) {
        if (yzTextView != null) {
            // The string concatenation turns a null tag into the text "null".
            yzTextView.setText("" + tag);
        }
    }
}
