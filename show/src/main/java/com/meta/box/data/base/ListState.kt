package com.meta.box.data.base

/**
 * The state of a paged list after a load: the error message if any, how many items came,
 * what kind of load it was ([LoadType]), whether more pages follow, and the page size.
 */
data class ListState(
    var message: String? = null,
    var count: Int = 0,
    var type: LoadType = LoadType.None,
    var hasMore: Boolean = true,
    var pageSize: Int = 0
) {
    constructor(message: String? = null, count: Int = 0, loadType: LoadType) : this(message, count, loadType, true, 0)

    var loadType: LoadType
        get() = type
        set(value) { type = value }

    fun updateLoadType(loadType: LoadType) {
        type = loadType
    }

    /** The screen has shown this state (a re-delivered state is not shown twice). */
    var handled: Boolean = false

    var consumed: Boolean
        get() = handled
        set(value) { handled = value }

    /** The number of items that came, as the paging screens call it. */
    var dataSize: Int
        get() = count
        set(value) { count = value }

    var gameSize: Int
        get() = count
        set(value) { count = value }

    var totalCount: Int
        get() = count
        set(value) { count = value }
}

/** What a list page load gave: the whole list, the kind of load, the new items, the outcome. */
data class LoadResult<T>(
    val data: ArrayList<T>,
    val type: LoadType2,
    val extra: List<T>,
    val status: LoadStatus,
    val message: String?
)

/** LOAD_PRE: items put in front of the list (a game that started downloading). */
enum class LoadType2 { REFRESH, LOAD, LOAD_MORE, LOAD_PRE }

enum class LoadStatus { LOAD, REFRESH, SUCCEED, EMPTY, FAILED, FAIL }

/**
 * The state of a refreshing / paging list as the screen shows it. PagingStateHelper acts on the
 * ordinals, so the order is the one its branches follow.
 */
enum class LoadState {
    Loading, RefreshComplete, RefreshToEnd, RefreshError, RefreshEmptyResult, RefreshStart,
    LoadMoreComplete, LoadMoreError, LoadMoreToEnd
}
