// Small working replacement of the page-indicator library's IndicatorView (the library is not
// served by a registry reached here): the members the card detail page calls. It draws one dot a
// page of the ViewPager2 it is set up with, the current page's dot in the checked colour, and
// follows the pager's page changes and item count.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

public class IndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int normalColor = 0x80FFFFFF;
    private int checkedColor = 0xFFFFFFFF;
    private float sliderWidth;
    private float sliderHeight;
    private int slideMode;
    private int indicatorStyle;
    private int pageCount;
    private int current;
    private ViewPager2 pager;
    private RecyclerView.Adapter<?> adapter;

    private final ViewPager2.OnPageChangeCallback pageChange = new ViewPager2.OnPageChangeCallback() {
        @Override
        public void onPageSelected(int position) {
            current = position;
            invalidate();
        }
    };

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            updatePageCount();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updatePageCount();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updatePageCount();
        }
    };

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        sliderWidth = 6 * density;
        sliderHeight = 6 * density;
    }

    public void setSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        invalidate();
    }

    public void setSliderWidth(float width) {
        sliderWidth = width;
        requestLayout();
    }

    public void setSliderHeight(float height) {
        sliderHeight = height;
        requestLayout();
    }

    /** How the checked dot moves between pages; here it moves to the selected page at once. */
    public void setSlideMode(int slideMode) {
        this.slideMode = slideMode;
    }

    /** The dots' shape; here every style is drawn as round dots. */
    public void setIndicatorStyle(int indicatorStyle) {
        this.indicatorStyle = indicatorStyle;
    }

    /** Shows [viewPager2]'s pages from now on (a view pager set up before is let go). */
    public void setupWithViewPager(ViewPager2 viewPager2) {
        if (pager != null) pager.unregisterOnPageChangeCallback(pageChange);
        if (adapter != null) adapter.unregisterAdapterDataObserver(dataObserver);
        pager = viewPager2;
        pager.registerOnPageChangeCallback(pageChange);
        adapter = pager.getAdapter();
        if (adapter != null) adapter.registerAdapterDataObserver(dataObserver);
        current = pager.getCurrentItem();
        updatePageCount();
    }

    private void updatePageCount() {
        pageCount = adapter == null ? 0 : adapter.getItemCount();
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = pageCount <= 1 ? 0 : (int) (pageCount * sliderWidth * 2 - sliderWidth);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize((int) sliderHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (pageCount <= 1) return;
        float radius = Math.min(sliderWidth, sliderHeight) / 2;
        for (int i = 0; i < pageCount; i++) {
            paint.setColor(i == current ? checkedColor : normalColor);
            canvas.drawCircle(i * sliderWidth * 2 + sliderWidth / 2, getHeight() / 2f, radius, paint);
        }
    }
}
