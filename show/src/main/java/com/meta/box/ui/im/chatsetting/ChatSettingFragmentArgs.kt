package com.meta.box.ui.im.chatsetting

import android.os.Bundle
import androidx.navigation.NavArgs

data class ChatSettingFragmentArgs(
    val uuid: String?,
    val chatSettingResultKey: String
) : NavArgs {
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("uuid", this.uuid)
        bundle.putString("chatSettingResultKey", this.chatSettingResultKey)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatSettingFragmentArgs {
            bundle.classLoader = ChatSettingFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("uuid")) {
                throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
            } else {
                val uuid = bundle.getString("uuid")
                if (!bundle.containsKey("chatSettingResultKey")) {
                    throw IllegalArgumentException("Required argument \"chatSettingResultKey\" is missing and does not have an android:defaultValue")
                } else {
                    val chatSettingResultKey = bundle.getString("chatSettingResultKey") ?: throw IllegalArgumentException("Argument \"chatSettingResultKey\" is marked as non-null but was passed a null value.")
                    return ChatSettingFragmentArgs(uuid, chatSettingResultKey)
                }
            }
        }
    }
}
