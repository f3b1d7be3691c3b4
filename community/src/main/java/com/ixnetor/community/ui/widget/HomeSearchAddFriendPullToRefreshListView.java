/*
 * A pull-to-refresh list view that adds no behaviour of its own; each of its three constructors
 * passes its arguments to the matching PullToRefreshListView constructor.
 */
package com.ixnetor.community.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

public class HomeSearchAddFriendPullToRefreshListView extends PullToRefreshListView{
	
	public HomeSearchAddFriendPullToRefreshListView(Context context) {
		super(context);
	}

	public HomeSearchAddFriendPullToRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	/**
	 * This constructor lets code create the list with a chosen pull mode.
	 */
	public HomeSearchAddFriendPullToRefreshListView(Context context, PullToRefreshBase.Mode mode) {
		super(context, mode);
	}

}
