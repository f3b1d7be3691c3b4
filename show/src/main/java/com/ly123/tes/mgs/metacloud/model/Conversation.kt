package com.ly123.tes.mgs.metacloud.model

/** A conversation of the IM service; [ConversationType] says with whom. */
class Conversation {

    enum class ConversationType {
        NONE, PRIVATE, DISCUSSION, GROUP, CHATROOM, CUSTOMER_SERVICE, SYSTEM,
        APP_PUBLIC_SERVICE, PUBLIC_SERVICE, PUSH_SERVICE, ENCRYPTED, RTC_ROOM
    }
}
