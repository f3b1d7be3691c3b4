/*
 * Carries the navigation arguments for a user-info dialog: a required uuid and a showChatting flag
 * that defaults to true. toBundle writes both values under fixed keys, and fromBundle reads them
 * back under the same keys, so the key strings in the two methods must stay in step.
 */
package com.meta.box.ui.im.friendadd

import android.os.Bundle
import androidx.navigation.NavArgs

data class UserInfoDialogArgs(
    val uuid: String,
    val showChatting: Boolean = true
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("uuid", this.uuid)
        result.putBoolean("showChatting", this.showChatting)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UserInfoDialogArgs {
            bundle.classLoader = UserInfoDialogArgs::class.java.classLoader
            if (!bundle.containsKey("uuid")) {
                throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
            }
            val uuid = bundle.getString("uuid")
                ?: throw IllegalArgumentException("Argument \"uuid\" is marked as non-null but was passed a null value.")
            // A missing key yields true, matching the constructor default, while a stored false
            // stays false.
            val showChatting = if (bundle.containsKey("showChatting")) {
                bundle.getBoolean("showChatting")
            } else {
                true
            }
            return UserInfoDialogArgs(uuid, showChatting)
        }
    }
}
