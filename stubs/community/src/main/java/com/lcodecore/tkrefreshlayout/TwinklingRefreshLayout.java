// Replacement of TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout; jcenter-only, no registry
// serves it), written from this program's callers. A FrameLayout around one content view (its first
// child, a RecyclerView/ListView/...): pulling the content down past the header's height and
// releasing starts a refresh (onRefresh), pulling it up at its end - or, with auto load-more,
// scrolling it to its end - starts a load-more (onLoadMore); finishRefreshing/finishLoadmore put
// the content back. The header sits above the content, the footer below it, both slid in by
// translating the content.
package com.lcodecore.tkrefreshlayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;
import com.lcodecore.tkrefreshlayout.header.YzHeaderView;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

public class TwinklingRefreshLayout extends FrameLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final long ANIM_MS = 200;
    private static final long RESULT_MS = 400;

    private final FrameLayout headContainer;
    private final FrameLayout bottomContainer;
    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;

    private final int headHeight;
    private final int bottomHeight;
    private final int maxOffset;
    private final int touchSlop;

    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore = false;
    private boolean enableOverScroll = true;

    private boolean refreshing;
    private boolean loadingMore;
    private boolean noMore;

    private float offset;
    private float downY;
    private float lastY;
    private int dragDirection; // 1 pulling down, -1 pulling up, 0 none
    private ValueAnimator animator;

    private final ViewTreeObserver.OnScrollChangedListener scrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View content = getContentView();
            if (autoLoadMore && content != null && dragDirection == 0 && canStartLoadMore()
                    && content.canScrollVertically(-1) && !content.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        headHeight = DensityUtil.dp2px(context, 60);
        bottomHeight = DensityUtil.dp2px(context, 50);
        maxOffset = DensityUtil.dp2px(context, 120);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        headContainer = new FrameLayout(context);
        bottomContainer = new FrameLayout(context);
        super.addView(headContainer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, headHeight, Gravity.TOP));
        super.addView(bottomContainer, -1, new LayoutParams(LayoutParams.MATCH_PARENT, bottomHeight, Gravity.BOTTOM));
        setHeaderView(new YzHeaderView(context));
        setBottomView(new YzFooterView(context));
        applyOffset(0);
    }

    /** The content: the first child that is not the header's or the footer's holder. */
    public View getContentView() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != headContainer && child != bottomContainer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        // the header and footer holders stay drawn over the content
        headContainer.bringToFront();
        bottomContainer.bringToFront();
        applyOffset(offset);
    }

    public void setHeaderView(IHeaderView header) {
        if (header == null) return;
        headContainer.removeAllViews();
        headerView = header;
        headContainer.addView(header.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setBottomView(IBottomView bottom) {
        if (bottom == null) return;
        bottomContainer.removeAllViews();
        bottomView = bottom;
        bottomContainer.addView(bottom.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setOnRefreshListener(RefreshListenerAdapter refreshListener) {
        listener = refreshListener;
    }

    public void setEnableRefresh(boolean enableRefresh) {
        this.enableRefresh = enableRefresh;
    }

    public void setEnableLoadmore(boolean enableLoadmore) {
        this.enableLoadmore = enableLoadmore;
    }

    public void setAutoLoadMore(boolean autoLoadMore) {
        this.autoLoadMore = autoLoadMore;
    }

    /** With over-scroll the content can be pulled (and springs back) even where refresh / load-more is off. */
    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** Marks a load-more as running (true), which keeps a new one from starting, or as over (false). */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /** Starts a refresh as if the header had been pulled and released. */
    public void startRefresh() {
        if (refreshing) return;
        refreshing = true;
        noMore = false;
        headerView.startAnim();
        animateTo(headHeight);
        if (listener != null) listener.onRefresh(this);
    }

    public void startLoadMore() {
        if (loadingMore || refreshing) return;
        loadingMore = true;
        bottomView.startAnim();
        animateTo(-bottomHeight);
        if (listener != null) listener.onLoadMore(this);
    }

    public void finishRefreshing() {
        finishRefreshing(true);
    }

    /** Ends a refresh; the header tells whether it succeeded before it slides away. */
    public void finishRefreshing(boolean success) {
        if (!refreshing) {
            if (offset > 0 && dragDirection == 0) animateTo(0);
            return;
        }
        refreshing = false;
        headerView.onFinish(success);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!refreshing && offset > 0 && dragDirection == 0) animateTo(0);
            }
        }, RESULT_MS);
    }

    public void finishLoadmore() {
        loadingMore = false;
        bottomView.onFinish();
        if (offset < 0 && dragDirection == 0) animateTo(0);
    }

    /** Ends a load-more: NO_MORE_DATA keeps further load-mores from starting until the next refresh. */
    public void finishLoadmore(YzFooterView.LOAD_MORE_FLAG flag) {
        loadingMore = false;
        if (bottomView instanceof YzFooterView) {
            YzFooterView footer = (YzFooterView) bottomView;
            if (flag == YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA) {
                footer.showNoMore();
            } else if (flag == YzFooterView.LOAD_MORE_FLAG.LOAD_FAIL) {
                footer.showGetDataFail();
            } else {
                footer.onFinish();
            }
        } else {
            bottomView.onFinish();
        }
        noMore = flag == YzFooterView.LOAD_MORE_FLAG.NO_MORE_DATA;
        long delay = flag == YzFooterView.LOAD_MORE_FLAG.LOAD_SUCCESS ? 0 : RESULT_MS;
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!loadingMore && offset < 0 && dragDirection == 0) animateTo(0);
            }
        }, delay);
    }

    private boolean canStartLoadMore() {
        return enableLoadmore && !loadingMore && !noMore && !refreshing;
    }

    private boolean canPullDown() {
        View content = getContentView();
        if (refreshing || loadingMore || (content != null && content.canScrollVertically(-1))) return false;
        return enableRefresh || enableOverScroll;
    }

    private boolean canPullUp() {
        View content = getContentView();
        if (refreshing || loadingMore || (content != null && content.canScrollVertically(1))) return false;
        return enableLoadmore || enableOverScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = lastY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && canPullDown()) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && canPullUp()) {
                    dragDirection = -1;
                }
                if (dragDirection != 0) {
                    lastY = ev.getY();
                    if (animator != null) animator.cancel();
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragDirection == 0) {
            return super.onTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                float next = offset + (ev.getY() - lastY) * DRAG_RATE;
                lastY = ev.getY();
                if (dragDirection > 0) {
                    next = Math.max(0, Math.min(maxOffset, next));
                    if (enableRefresh) headerView.onPullingDown(next / headHeight);
                } else {
                    next = Math.min(0, Math.max(-maxOffset, next));
                    if (noMore && bottomView instanceof YzFooterView) {
                        ((YzFooterView) bottomView).showNoMore();
                    } else if (enableLoadmore) {
                        bottomView.onPullingUp(-next / bottomHeight);
                    }
                }
                applyOffset(next);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int direction = dragDirection;
                dragDirection = 0;
                if (direction > 0 && enableRefresh && offset >= headHeight && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startRefresh();
                } else if (direction < 0 && offset <= -bottomHeight && canStartLoadMore()
                        && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    startLoadMore();
                } else {
                    animateTo(0);
                }
                return true;
            default:
                return true;
        }
    }

    private void animateTo(float target) {
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(offset, target);
        animator.setDuration(ANIM_MS);
        final float end = target;
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                applyOffset((Float) animation.getAnimatedValue());
                if (end == 0 && animation.getAnimatedFraction() >= 1f) {
                    if (!refreshing) headerView.reset();
                    if (!loadingMore && !noMore) bottomView.reset();
                }
            }
        });
        animator.start();
    }

    private void applyOffset(float value) {
        offset = value;
        View content = getContentView();
        if (content != null) content.setTranslationY(value);
        headContainer.setTranslationY(value - headHeight);
        headContainer.setVisibility(value > 0 ? VISIBLE : INVISIBLE);
        bottomContainer.setTranslationY(value + bottomHeight);
        bottomContainer.setVisibility(value < 0 ? VISIBLE : INVISIBLE);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollListener);
        if (animator != null) animator.cancel();
        super.onDetachedFromWindow();
    }
}
