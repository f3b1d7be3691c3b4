/*
 * Holds the portrait screen's navigation arguments and converts them to and from a Bundle under
 * the keys gId and package_name. An absent gId reads back as -1 and an absent package name as an
 * empty string. A package_name key that holds null throws IllegalArgumentException.
 */
package com.meta.box.ui.gameassistant.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class GameAssistantMainPortraitFragmentArgs(
    val gId: Long = -1L,
    val packageName: String = ""
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("gId", this.gId)
        result.putString("package_name", this.packageName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameAssistantMainPortraitFragmentArgs {
            bundle.setClassLoader(GameAssistantMainPortraitFragmentArgs::class.java.classLoader)
            val __gId : Long
            if (bundle.containsKey("gId")) {
                __gId = bundle.getLong("gId")
            } else {
                __gId = -1L
            }
            val __packageName : String?
            if (bundle.containsKey("package_name")) {
                __packageName = bundle.getString("package_name")
                if (__packageName == null) {
                    throw IllegalArgumentException("Argument \"package_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                __packageName = ""
            }
            return GameAssistantMainPortraitFragmentArgs(__gId, __packageName)
        }
    }
}
