/*
 * Mutable state for one message-history paging request: the eldest and newest Message, scroll
 * direction, counts and result flags.
 */
package com.meta.box.data.model.conversation

import app.im.chat.message.history.paging.ScrollDirection
import com.ly123.tes.mgs.metacloud.model.Message

/**
 * Only isClickUnread, getHistoryCount, isSuccess and isClean have defaults, so every other field
 * must be passed.
 */
data class LocalMessageInfo(
var eldestMessage: Message?,
var newestMessage: Message?,
var reqCount: Int,
var direction: ScrollDirection,
var indexMessageTime: Long,
var adapterCount: Int,
var isClickUnread: Boolean = false,
var mHasMoreLocalMessagesDown: Boolean,
var finalCount: Int,
var scrollMode: Int,
//是否获取了历史消息
var getHistoryCount: Int = 0,
var isSuccess: Boolean = false,
var isClean: Boolean = false
)
