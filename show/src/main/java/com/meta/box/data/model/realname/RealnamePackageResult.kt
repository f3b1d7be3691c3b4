package com.meta.box.data.model.realname

/**
 * 实名认证，限制用户游戏包结果
 */
data class RealnamePackageResult(
    val banPkgList: List<String>?,
    val uninstallPkgList: List<String>?
)
