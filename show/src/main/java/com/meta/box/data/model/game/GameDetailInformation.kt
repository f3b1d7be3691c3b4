/*
 * Holds one information entry of a game detail page: images, popup flag, jump target and weight.
 * It is serializable and sorts by weight, and jumpType is meant to hold one of the companion's
 * type strings.
 */
package com.meta.box.data.model.game

import java.io.Serializable

data class GameDetailInformation(

    /**
     * 生效时间
     */
    val effectiveTime: String? = null,

    /**
     * 封面图
     */
    val imageUrl: String? = null,

    /**
     * 是否弹窗
     */
    val isAnyPopup: Boolean = false,

    /**
     * 是否置顶
     */
    val isTop: Int = 0,

    /**
     * 跳转标识
     */
    val jumpId: String? = null,

    /**
     * 跳转类型
     */
    val jumpType: String? = null,

    val label: String? = null,

    val param1: String? = null,

    val param2: String? = null,

    /**
     * 弹窗图片
     */
    val popupUrl: String? = null,

    /**
     * 发布时间
     */
    val time: String? = null,

    /**
     * 标题
     */
    val title: String? = null,

    /**
     * 跳转地址
     */
    val url: String? = null,

    /**
     * 权重
     */
    val weight: Int = 0


) : Serializable, Comparable<GameDetailInformation> {
    /**
     * These are the string values for jumpType: no jump, post, web page and game circle list.
     */
    companion object {
        //无跳转
        const val TYPE_NO_JUMP = "NO_JUMP"

        //跳转帖子
        const val TYPE_POST = "POST"

        //跳转打开webUrl
        const val TYPE_WEB_PAGE = "WEB_PAGE"

        //跳转游戏圈列表
        const val TYPE_GAME_CIRCLE = "GAME_CIRCLE"

    }

    override fun compareTo(other: GameDetailInformation): Int {
        // Sorts ascending by weight using comparisons. Weight 3 against 5 gives -1, and equal
        // weights give 0 whatever the other fields hold.
        return (if ((this.weight > other.weight)) 1 else (if (this.weight < other.weight) -1 else 0))
    }
}
