/*
 * Working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any
 * registry): only the members the community program calls.
 */
package com.scwang.smartrefresh.layout.api;

/** A layout that refreshes its content when pulled down. */
public interface RefreshLayout {
    /** Ends the refresh under way. */
    RefreshLayout finishRefresh();
}
