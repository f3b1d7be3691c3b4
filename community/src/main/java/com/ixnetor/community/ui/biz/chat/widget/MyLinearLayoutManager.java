package com.ixnetor.community.ui.biz.chat.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * The chat list's layout manager: scrolling can be switched off (while a panel opens), and a
 * layout pass that meets a list changed under it (messages arriving from another thread) is
 * dropped instead of crashing.
 */
public class MyLinearLayoutManager extends LinearLayoutManager {

    private boolean scrollEnabled = true;

    public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            // the adapter changed during layout; the next layout pass shows the new list
        }
    }
}
