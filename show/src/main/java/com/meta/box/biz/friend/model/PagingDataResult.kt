/*
 * Holds one page of T items; dataList may be null, and pageNum is mutable.
 */
package com.meta.box.biz.friend.model

data class PagingDataResult<T>(
    val dataList: List<T>?,
    val first: Boolean,
    val end: Boolean,
    var pageNum: Int,
    val pageSize: Int,
    val total: Int

) {
}
