package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Pull-to-refresh around the friends list's StickyExpandableListView: ready to pull when the list
 * is scrolled to its top (or bottom).
 */
public class PullToRefreshSticktyExpandableView extends PullToRefreshBase<StickyExpandableListView> {

    public PullToRefreshSticktyExpandableView(Context context) {
        super(context);
    }

    public PullToRefreshSticktyExpandableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected StickyExpandableListView createRefreshableView(Context context, AttributeSet attrs) {
        StickyExpandableListView listView = new StickyExpandableListView(context, attrs);
        listView.setId(android.R.id.list);
        return listView;
    }

    @Override
    protected boolean isReadyForPullStart() {
        return !getRefreshableView().canScrollVertically(-1);
    }

    @Override
    protected boolean isReadyForPullEnd() {
        return !getRefreshableView().canScrollVertically(1);
    }
}
