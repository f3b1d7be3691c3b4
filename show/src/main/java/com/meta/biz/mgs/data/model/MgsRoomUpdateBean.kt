package com.meta.biz.mgs.data.model

/**
 * Every field is nullable, so an instance may set any subset.
 */
data class MgsRoomUpdateBean(
    val name: String?, // 房间名称
    val state: Int?, // 房间状态 0 准备 1 正在游戏 2 结束 ,
    val unitIdFromCp: String?,
)
