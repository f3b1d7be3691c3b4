package com.meta.box.ui.im.entity

/**
 * 聊天信息结构体
 */
data class IMTokenInfo(
    /**
     * 融云token
     */
    var imToken: String? = null,

    /**
     * 用户id
     */
    var uuid: String? = null,

    var imAppKey: String? = null,

    var channelType: String? = null,

    /**
     * app包名，标识同样chanel的不同app
     */
    val selfPackageName: String? = null,
) {

}
