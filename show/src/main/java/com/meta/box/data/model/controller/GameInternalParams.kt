package com.meta.box.data.model.controller

/**
 * 游戏内部配置
 */
data class GameInternalParams(
    var configId: String,
)
