/*
 * Pairs a message's object name with optional content, null by default.
 */
package com.meta.box.ui.im.entity

data class ImMsgEntity(
    var objectName: String,
    // 消息内容
    var imContent: ImContentEntity?=null
) {
}
