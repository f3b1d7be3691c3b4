package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * The letter index at the side of a friend list: the letters given by {@link #setDataList} from
 * top to bottom; touching or sliding over one reports it and shows it big in the given overlay
 * text view until the finger lifts.
 */
public class BladeView extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> dataList = new ArrayList<>();
    private OnTouchingLetterChangedListener listener;
    private TextView textView;
    private int choose = -1;

    public BladeView(Context context) {
        this(context, null);
    }

    public BladeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setDataList(List<String> dataList) {
        this.dataList = dataList == null ? new ArrayList<String>() : dataList;
        requestLayout();
        invalidate();
    }

    public void setTextView(TextView textView) {
        this.textView = textView;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    private float itemHeight() {
        if (dataList.isEmpty()) {
            return 0;
        }
        return Math.min(getHeight() / (float) dataList.size(), 20 * getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = itemHeight();
        float top = (getHeight() - itemHeight * dataList.size()) / 2;
        for (int i = 0; i < dataList.size(); i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF8800") : Color.GRAY);
            float y = top + itemHeight * i + itemHeight / 2 - (paint.descent() + paint.ascent()) / 2;
            canvas.drawText(dataList.get(i), getWidth() / 2f, y, paint);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float itemHeight = itemHeight();
        if (itemHeight <= 0) {
            return super.dispatchTouchEvent(event);
        }
        float top = (getHeight() - itemHeight * dataList.size()) / 2;
        int index = (int) ((event.getY() - top) / itemHeight);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                choose = -1;
                if (textView != null) {
                    textView.setVisibility(View.INVISIBLE);
                }
                invalidate();
                break;
            default:
                if (index != choose && index >= 0 && index < dataList.size()) {
                    choose = index;
                    String letter = dataList.get(index);
                    if (listener != null) {
                        listener.onTouchingLetterChanged(letter);
                    }
                    if (textView != null) {
                        textView.setText(letter);
                        textView.setVisibility(View.VISIBLE);
                    }
                    invalidate();
                }
                break;
        }
        return true;
    }
}
