/*
 * Navigation arguments for the password-set screen, carrying one optional string under the key
 * "metaNumber". toBundle and fromBundle convert to and from a Bundle under that key.
 */
package com.meta.box.ui.pswd

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountPasswordSetFragmentArgs(val metaNumber: String? = null) : NavArgs{
    fun toBundle(): Bundle {
        val __result = Bundle()
        __result.putString("metaNumber", this.metaNumber)
        return __result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountPasswordSetFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(AccountPasswordSetFragmentArgs::class.java.classLoader)
            val __metaNumber : String?
            if (bundle.containsKey("metaNumber")) {
                __metaNumber = bundle.getString("metaNumber")
            } else {
                __metaNumber = null
            }
            return AccountPasswordSetFragmentArgs(__metaNumber)
        }
    }
}
