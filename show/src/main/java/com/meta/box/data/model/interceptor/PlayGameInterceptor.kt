package com.meta.box.data.model.interceptor

import box.app.core.game.launch.GameLaunchInterceptor

/**
 * 游戏启动拦截器封装
 * interceptor 游戏启动拦截器
 * priority 优先级
 * tag 拦截器标记
 **/
data class PlayGameInterceptor(
    val interceptor: GameLaunchInterceptor,
    var priority: Int = 100,
    var tag: String = ""
)
