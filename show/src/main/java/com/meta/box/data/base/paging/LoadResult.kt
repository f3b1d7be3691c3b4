package com.meta.box.data.base.paging

import com.meta.box.data.base.LoadType

/**
 * One load of a list as the screen handles it: what kind of load it was ([status]), the message
 * to show, and whether the screen already handled it (a LiveData gives the last one again).
 */
data class LoadResult(val status: LoadType, val message: String? = null) {
    var isConsumed: Boolean = false
}
