package com.ixnetor.common.ui.CharRollingView;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;

/**
 * Text view whose characters roll to the new text: each column scrolls through the character list
 * from its old character to its new one. Characters outside the list change at once. Columns are
 * aligned on the right, so numbers keep their units in place.
 */
public class TickerView extends View {

    private static final int[] ATTRS = {android.R.attr.textSize, android.R.attr.textColor};

    private final TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final TextPaint strokePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private Interpolator animationInterpolator = new AccelerateDecelerateInterpolator();

    private String characterList = "";
    private String oldText = "";
    private String text = "";
    private float fraction = 1f;
    private int mStrokeWidth;
    private int mStrokeColor = Color.TRANSPARENT;

    public TickerView(Context context) {
        this(context, null);
    }

    public TickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics());
        int textColor = Color.BLACK;
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, ATTRS);
            textSize = a.getDimension(0, textSize);
            textColor = a.getColor(1, textColor);
            a.recycle();
        }
        textPaint.setTextSize(textSize);
        textPaint.setColor(textColor);
        strokePaint.setTextSize(textSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        animator.setDuration(350);
        animator.setInterpolator(animationInterpolator);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                fraction = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
    }

    /** The characters a column rolls through, in rolling order. */
    public void setCharacterLists(String characterList) {
        this.characterList = characterList == null ? "" : characterList;
    }

    public void setText(String text) {
        setText(text, true);
    }

    public void setText(String text, boolean animate) {
        if (text == null) {
            text = "";
        }
        if (animator.isRunning()) {
            animator.end();
        }
        boolean sizeChanged = text.length() != this.text.length();
        oldText = this.text;
        this.text = text;
        if (sizeChanged) {
            requestLayout();
        }
        if (animate && !oldText.equals(text)) {
            fraction = 0f;
            animator.start();
        } else {
            fraction = 1f;
            invalidate();
        }
    }

    public String getText() {
        return text;
    }

    public void setmStrokeWidth(int strokeWidth) {
        mStrokeWidth = strokeWidth;
        strokePaint.setStrokeWidth(strokeWidth);
        invalidate();
    }

    public void setmStrokeColor(int strokeColor) {
        mStrokeColor = strokeColor;
        strokePaint.setColor(strokeColor);
        invalidate();
    }

    public void addAnimatorListener(Animator.AnimatorListener listener) {
        animator.addListener(listener);
    }

    public Interpolator getAnimationInterpolator() {
        return animationInterpolator;
    }

    public void setAnimationInterpolator(Interpolator interpolator) {
        animationInterpolator = interpolator;
        animator.setInterpolator(interpolator);
    }

    public ValueAnimator getAnimator() {
        return animator;
    }

    private float charWidth() {
        float max = textPaint.measureText("0");
        for (int i = 0; i < characterList.length(); i++) {
            max = Math.max(max, textPaint.measureText(characterList, i, i + 1));
        }
        return max;
    }

    private float charHeight() {
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        return fm.descent - fm.ascent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int columns = Math.max(text.length(), oldText.length());
        int w = (int) Math.ceil(columns * charWidth() + mStrokeWidth * 2) + getPaddingLeft() + getPaddingRight();
        int h = (int) Math.ceil(charHeight() + mStrokeWidth * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int columns = Math.max(text.length(), oldText.length());
        float cw = charWidth();
        float ch = charHeight();
        float baseline = getPaddingTop() + mStrokeWidth - textPaint.getFontMetrics().ascent;
        float right = getWidth() - getPaddingRight() - mStrokeWidth;
        canvas.save();
        canvas.clipRect(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        for (int c = 0; c < columns; c++) {
            char from = charAt(oldText, oldText.length() - columns + c);
            char to = charAt(text, text.length() - columns + c);
            float x = right - (columns - c) * cw;
            int fromIndex = characterList.indexOf(from);
            int toIndex = characterList.indexOf(to);
            if (fraction >= 1f || from == to || fromIndex < 0 || toIndex < 0) {
                drawChar(canvas, fraction >= 0.5f || from == to ? to : from, x, baseline, cw);
                continue;
            }
            float position = fromIndex + (toIndex - fromIndex) * fraction;
            int index = (int) Math.floor(position);
            float offset = (position - index) * ch;
            drawChar(canvas, characterList.charAt(index), x, baseline - offset, cw);
            if (index + 1 < characterList.length()) {
                drawChar(canvas, characterList.charAt(index + 1), x, baseline - offset + ch, cw);
            }
        }
        canvas.restore();
    }

    private static char charAt(String s, int i) {
        return i >= 0 && i < s.length() ? s.charAt(i) : ' ';
    }

    private void drawChar(Canvas canvas, char c, float x, float baseline, float cw) {
        if (c == ' ') {
            return;
        }
        String s = String.valueOf(c);
        float dx = x + (cw - textPaint.measureText(s)) / 2;
        if (mStrokeWidth > 0) {
            canvas.drawText(s, dx, baseline, strokePaint);
        }
        canvas.drawText(s, dx, baseline, textPaint);
    }
}
