package com.meta.box.data.model.controller

/**
 * 会员权益配置
 */
data class UserPrivilegeParams(
    var configId: String,
)
