package com.meta.box.data.base

/**
 * What a list load did: the first load or a refresh, a further page, an update of shown items,
 * the end of the list, or a failure. The other names are the same states as screens call them.
 */
enum class LoadType {
    Init, Initialize, Load, Loader, Loading, Refresh, Refreshing, RefreshSuc, RefreshEnd,
    LoadMore, LoaderMore, LoadingMore, LoadMoreEnd, LoaderMoreEnd, LoadMoreFailed, NoMore,
    Update, Add, Success, End, Fail, None
}
