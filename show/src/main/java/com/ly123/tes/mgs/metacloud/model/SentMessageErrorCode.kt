package com.ly123.tes.mgs.metacloud.model

/** Why the IM service did not send a message. */
enum class SentMessageErrorCode(val value: Int) {
    NOT_CONNECTED(30001),
    UNKNOWN(-1);

    companion object {
        @JvmStatic
        fun valueOf(code: Int): SentMessageErrorCode = values().firstOrNull { it.value == code } ?: UNKNOWN
    }
}
