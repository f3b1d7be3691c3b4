package com.meta.box.data.model.im

/**
 * Only imAppKey and imToken may be null; the other fields are required.
 */
data class ImInfo(
    val channelType: String,  //渠道类型
    val imAppKey: String?,    //im appkey
    val imToken: String?,     //im token
    val selfPackageName: String, //包名
    val uuid: String,         //uuid
)
