package com.meta.box.data.model

/**
 * 更新我的游戏游戏cdn地址
 */
data class UpdateMyGameInfoCdnUrl(
    public val gameId: Long,
    public val cdnUrl: String,
)
