/*
 * Carries the optional "type" string for the bind-phone screen to and from a navigation Bundle.
 */
package com.meta.box.ui.accountsetting

import android.os.Bundle
import androidx.navigation.NavArgs

data class BindPhoneFragmentArgs(
    val type:String? = null
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The key is written even when type is null, and fromBundle reads it back as null.
        result.putString("type", this.type)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle:Bundle): BindPhoneFragmentArgs {
            bundle.classLoader = BindPhoneFragmentArgs::class.java.classLoader
            val type : String?
            if (bundle.containsKey("type")) {
                type = bundle.getString("type")
            } else {
                type = null
            }
            return BindPhoneFragmentArgs(type)
        }
    }
}
