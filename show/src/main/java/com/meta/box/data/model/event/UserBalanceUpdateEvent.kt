package com.meta.box.data.model.event

/**
 * 用户余额更新
 */
data class UserBalanceUpdateEvent(
    var leCoinNum: Long? = null,
)
