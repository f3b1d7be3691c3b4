/*
 * Holds the two navigation arguments for the NPS dialog and converts them to and from a Bundle
 * under the keys "url" and "canJumpToWeb". fromBundle requires both keys to be present and throws
 * IllegalArgumentException if either is missing, although the stored url value itself may be null.
 */
package com.meta.box.ui.nps

import android.os.Bundle
import androidx.navigation.NavArgs

data class NPSDialogArgs(
    val url: String?,
    val canJumpToWeb: Boolean,
) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply {
        putString("url", url)
        putBoolean("canJumpToWeb", canJumpToWeb)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NPSDialogArgs {
            bundle.classLoader = NPSDialogArgs::class.java.classLoader
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            return NPSDialogArgs(
                url = bundle.getString("url"),
                canJumpToWeb = if (!bundle.containsKey("canJumpToWeb")) {
                    throw IllegalArgumentException("Required argument \"canJumpToWeb\" is missing and does not have an android:defaultValue")
                } else {
                    bundle.getBoolean("canJumpToWeb")
                }
            )
        }
    }
}
