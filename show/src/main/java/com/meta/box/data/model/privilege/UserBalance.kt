package com.meta.box.data.model.privilege

// 先仅用于乐币余额用处
data class UserBalance(
    val leCoinNum: String? = null
)
