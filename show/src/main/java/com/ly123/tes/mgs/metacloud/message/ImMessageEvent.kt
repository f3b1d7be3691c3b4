/*
 * Carries one received message with its remaining count, split-package flag and offline flag.
 */
package com.ly123.tes.mgs.metacloud.message

import com.ly123.tes.mgs.metacloud.model.Message

data class ImMessageEvent(
    val message: Message,
    val left: Int,     //剩余消息数量
    val hasPackage: Boolean, //是否有分包
    val offline: Boolean  //是否是离线消息
)
