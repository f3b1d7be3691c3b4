/*
 * Holds a target uuid and an optional ImMsgEntity, which defaults to null.
 */
package com.meta.box.ui.im.entity

data class UpMsgCheckRequest(
    var toUuid: String,
    var imMsg: ImMsgEntity? = null
)
