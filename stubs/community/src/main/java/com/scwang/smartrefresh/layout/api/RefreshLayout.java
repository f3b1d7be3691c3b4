// Replacement of SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout; 1.x is not served, 2.x has
// another package), written from this program's callers: the layout as its listener sees it.
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout {
    RefreshLayout finishRefresh();
}
