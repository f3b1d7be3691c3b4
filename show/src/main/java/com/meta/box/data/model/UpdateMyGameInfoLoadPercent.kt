package com.meta.box.data.model

/**
 * 更新我的游戏游戏加载百分比
 */
data class UpdateMyGameInfoLoadPercent(
    public val gameId: Long,
    public val loadPercent: Float,
    public val updateTime: Long = System.currentTimeMillis(),
)
