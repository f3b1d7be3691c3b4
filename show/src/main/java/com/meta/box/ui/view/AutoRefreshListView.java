package com.meta.box.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * The chat's message list: a ListView that asks its {@link OnRefreshListener} for earlier items
 * when it is scrolled to its first row, once until {@link #onRefreshComplete()}.
 */
public class AutoRefreshListView extends ListView {

    /** Told when the list reached its start and earlier items may be loaded. */
    public interface OnRefreshListener {
        void onRefreshFromStart();
    }

    private OnRefreshListener refreshListener;
    private boolean refreshing;

    public AutoRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (firstVisibleItem == 0 && totalItemCount > 0 && visibleItemCount > 0
                        && view.getChildAt(0) != null && view.getChildAt(0).getTop() >= 0) {
                    startRefresh();
                }
            }
        });
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        this.refreshListener = listener;
    }

    /** Asks for earlier items unless a load is running. */
    public void startRefresh() {
        if (refreshing || refreshListener == null) {
            return;
        }
        refreshing = true;
        refreshListener.onRefreshFromStart();
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** The load that {@link OnRefreshListener#onRefreshFromStart()} started has ended. */
    public void onRefreshComplete() {
        refreshing = false;
    }
}
