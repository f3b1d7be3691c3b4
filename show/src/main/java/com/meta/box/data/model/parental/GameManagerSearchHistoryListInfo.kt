/*
 * Wraps a total count and a mutable list of search-history entries, which default to 0 and empty.
 */
package com.meta.box.data.model.parental

data class GameManagerSearchHistoryListInfo(
    val total: Int = 0,
    val dataList: MutableList<GameManagerSearchHistoryInfo> = mutableListOf()
)
