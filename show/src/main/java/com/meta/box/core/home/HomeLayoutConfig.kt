package com.meta.box.core.home

import com.meta.box.function.pandora.PandoraToggle

/** 首页推荐列表的样式：一行几个游戏（pandora 开关 [PandoraToggle.getHomeGameListStyle]）。 */
object HomeLayoutConfig {
    val rowCount: Int
        get() = PandoraToggle.INSTANCE.homeGameListStyle
}
