package com.meta.box.data.model.game

import java.io.Serializable

/**
 * 游戏闪退信息
 *
 * @param pkgName 游戏包名
 * @param isOnPause 游戏启动后是否有onpause
 */
data class GameCrashInfo(
    var pkgName: String,
    var isOnPause: Boolean = false
) : Serializable
