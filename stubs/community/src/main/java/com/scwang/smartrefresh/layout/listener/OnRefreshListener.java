// Replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; not served), written from this
// program's callers: told when the user pulled the layout down to refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
