/*
 * Pairs an ImMsg with chatroom and package identifiers, all defaulting to null.
 */
package com.meta.biz.mgs.data.model

data class MgsTextMessage(var chatroomId: String? = null,
                          var packageName: String? = null, var imMsg: ImMsg? = null)
