// Replacement of TwinklingRefreshLayout (com.lcodecore.tkrefreshlayout, no registry serves it),
// written from this program's callers: the listener the layout reports refresh and load-more to.
package com.lcodecore.tkrefreshlayout;

public abstract class RefreshListenerAdapter {

    /** The header was pulled past its height and released: reload the first page. */
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    /** The footer was pulled up (or the list scrolled to its end with auto load-more): load the next page. */
    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
