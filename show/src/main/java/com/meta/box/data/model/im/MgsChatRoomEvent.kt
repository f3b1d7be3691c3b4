/*
 * Carries a chat room event as a type tag plus an optional string payload.
 */
package com.meta.box.data.model.im

data class MgsChatRoomEvent(
    val eventType: String,
    var data: String? = null
) {
    /**
     * eventType is a plain String, unchecked against these values.
     */
    companion object {
        //聊天室相關通知事件
        const val EVENT_TYPE_CHAT_ROOM = "event_type_chat_room"

        //聊天室自定义消息通知事件
        const val EVENT_TYPE_CUSTOM_MESSAGE = "event_type_custom_message"

        //聊天室提示通知事件
        const val EVENT_TYPE_INFORMATION = "event_type_information"
    }
}
