/*
 * Working replacement for the TwinklingRefreshLayout library (com.lcodecore, not served by any
 * registry) in the form the community program's copy has: only the members the program calls.
 * Pulling the content down past the header's height refreshes; reaching the end of the content
 * loads more (automatically or by pulling up); finishRefreshing/finishLoadmore end them.
 */
package com.lcodecore.tkrefreshlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lcodecore.tkrefreshlayout.Footer.YzFooterView;

public class TwinklingRefreshLayout extends FrameLayout {

    private IHeaderView headerView;
    private IBottomView bottomView;
    private RefreshListenerAdapter listener;
    private boolean enableRefresh = true;
    private boolean enableLoadmore = true;
    private boolean autoLoadMore;
    private boolean enableOverScroll = true;
    private boolean refreshing;
    private boolean loadingMore;
    private final int touchSlop;
    private final int refreshHeight;
    private float downY;
    private boolean pulling;

    public TwinklingRefreshLayout(Context context) {
        this(context, null);
    }

    public TwinklingRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        refreshHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setHeaderView(IHeaderView headerView) {
        if (this.headerView != null) {
            removeView(this.headerView.getView());
        }
        this.headerView = headerView;
        View view = headerView.getView();
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, Gravity.TOP));
    }

    public void setBottomView(IBottomView bottomView) {
        if (this.bottomView != null) {
            removeView(this.bottomView.getView());
        }
        this.bottomView = bottomView;
        View view = bottomView.getView();
        view.setVisibility(GONE);
        addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, refreshHeight, Gravity.BOTTOM));
    }

    public void setOnRefreshListener(RefreshListenerAdapter listener) {
        this.listener = listener;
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

    public void setEnableOverScroll(boolean enableOverScroll) {
        this.enableOverScroll = enableOverScroll;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    /** Marks loading more as under way (true) so no further load-more starts, or as idle. */
    public void setLoadingMore(boolean loadingMore) {
        this.loadingMore = loadingMore;
    }

    /** Starts a refresh as if the content had been pulled down. */
    public void startRefresh() {
        if (!refreshing && enableRefresh) {
            refreshing = true;
            setHeaderHeight(refreshHeight);
            if (headerView != null) {
                headerView.startAnim();
            }
            if (listener != null) {
                listener.onRefresh(this);
            }
        }
    }

    public void finishRefreshing() {
        refreshing = false;
        if (headerView != null) {
            headerView.onFinish();
            headerView.reset();
        }
        setHeaderHeight(0);
    }

    /** Ends the refresh; success is what the footer and header show no difference for. */
    public void finishRefreshing(boolean success) {
        finishRefreshing();
    }

    /** Starts loading more as if the end of the content had been reached. */
    public void startLoadMore() {
        if (!loadingMore && enableLoadmore) {
            loadingMore = true;
            if (bottomView != null) {
                bottomView.getView().setVisibility(VISIBLE);
                bottomView.startAnim();
            }
            if (listener != null) {
                listener.onLoadMore(this);
            }
        }
    }

    public void finishLoadmore() {
        loadingMore = false;
        if (bottomView != null) {
            bottomView.onFinish();
            bottomView.getView().setVisibility(GONE);
        }
    }

    /** Ends loading more; the footer shows how it went (no more data stays shown). */
    public void finishLoadmore(YzFooterView.LOAD_MORE_FLAG flag) {
        loadingMore = false;
        if (bottomView instanceof YzFooterView) {
            ((YzFooterView) bottomView).showResult(flag);
        } else {
            finishLoadmore();
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if ((headerView == null || child != headerView.getView()) && (bottomView == null || child != bottomView.getView())) {
                return child;
            }
        }
        return null;
    }

    private void setHeaderHeight(int height) {
        View content = content();
        if (content != null) {
            content.setTranslationY(height);
        }
        if (headerView != null) {
            ViewGroup.LayoutParams lp = headerView.getView().getLayoutParams();
            lp.height = height;
            headerView.getView().setLayoutParams(lp);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !refreshing && content != null && !content.canScrollVertically(-1)) {
                    pulling = true;
                    return true;
                }
                if (dy < -touchSlop && enableLoadmore && !loadingMore && content != null && !content.canScrollVertically(1)) {
                    startLoadMore();
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!pulling) {
            return super.onTouchEvent(event);
        }
        float dy = event.getY() - downY;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                int height = (int) Math.max(0, dy / 2);
                setHeaderHeight(height);
                if (headerView != null) {
                    headerView.onPullingDown(height / (float) refreshHeight);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                pulling = false;
                if (dy / 2 >= refreshHeight) {
                    startRefresh();
                } else {
                    setHeaderHeight(0);
                }
                return true;
            default:
                return true;
        }
    }

    /** With auto load-more on, loading starts as soon as the content's end shows. */
    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnScrollChangeListener(new OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (autoLoadMore && enableLoadmore && !loadingMore && !v.canScrollVertically(1) && v.canScrollVertically(-1)) {
                    startLoadMore();
                }
            }
        });
    }
}
