package com.meta.rongyun.data.entity

//登陆IM需要的token信息。包含im token、im appkey、朋友App包名和channelType。
data class IMTokenInfo(
    var imToken: String? = null,
    var uuid: String? = null,
    var imAppKey: String? = null,
    var channelType: String? = null,
    val selfPackageName: String? = null
)
