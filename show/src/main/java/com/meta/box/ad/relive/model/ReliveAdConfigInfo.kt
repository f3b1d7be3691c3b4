package com.meta.box.ad.relive.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 复活广告配置信息
 *
 */
@Keep
data class ReliveAdConfigInfo(

    val materialId: String,

    val materialVideoUrl: String,

    val materialVideoIconUrl: String,

    val materialOpenImgUrl: String,

    val materialInsertImgUrl: String,

    val deeplink: String,

    val packageName: String,

    val ldp: String,

    val clickMonitorUrl: String? = null,

    val showNum: Int,

    val expirationTime: Long,

    ) : Serializable {
    // 配置信息已展示的次数
    var curShowTimes: Int = 0

    //配置信息的过期时间戳
    var expirationTimeLong: Long = 0
}
