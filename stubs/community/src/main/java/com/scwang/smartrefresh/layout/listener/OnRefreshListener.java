/*
 * Working replacement for SmartRefreshLayout 1.x (com.scwang.smartrefresh, not served by any
 * registry): only the members the community program calls.
 */
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
