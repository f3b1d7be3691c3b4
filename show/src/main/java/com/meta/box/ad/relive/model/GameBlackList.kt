/*
 * Holds one blacklist entry; @Keep stops code shrinkers renaming its fields.
 */
package com.meta.box.ad.relive.model

import androidx.annotation.Keep

@Keep
data class GameBlackList(
    val id: Int,
    val dataType: Int,  // 黑名单类型
    val value: String   // 黑名单值
)
