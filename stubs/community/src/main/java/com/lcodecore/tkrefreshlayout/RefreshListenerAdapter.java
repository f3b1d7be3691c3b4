/*
 * Working replacement for the TwinklingRefreshLayout library (com.lcodecore, not served by any
 * registry) in the form the community program's copy has: only the members the program calls.
 */
package com.lcodecore.tkrefreshlayout;

/** Receives the refresh and load-more requests of a TwinklingRefreshLayout. */
public abstract class RefreshListenerAdapter {
    public void onRefresh(TwinklingRefreshLayout refreshLayout) {
    }

    public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
    }
}
