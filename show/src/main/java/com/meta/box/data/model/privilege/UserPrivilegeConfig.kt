package com.meta.box.data.model.privilege

// 用户特权 VIP 会员配置信息
data class UserPrivilegeConfig(
    // 回调间隔，单位s
    var pullPayResultIntevals: ArrayList<Int>?
)
