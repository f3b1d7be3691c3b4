/*
 * One page of floating menu entries; dataList may be null.
 */
package com.meta.box.data.model.gameassistant

data class FloatingMenuInfoResult(
    val dataList: List<FloatingMenuInfo>?, //列表
    val total: Int //总数
)
