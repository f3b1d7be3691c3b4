/*
 * Holds the four navigation arguments for the real-name screen and converts them to and from a
 * Bundle under fixed string keys. fromBundle uses the constructor's defaults for any key that is
 * absent. toBundle always writes all four keys, so a round trip keeps every value.
 */
package com.meta.box.ui.realname

import android.os.Bundle
import androidx.navigation.NavArgs

data class RealNameFragmentArgs(
    val extraStringPkgName: String? = "",
    val extraFrom: Int = -1,
    val popUpId: Int = -1,
    val showStatusBar: Boolean = true,
) : NavArgs {
    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmStatic
        fun fromBundle(bundle: Bundle): RealNameFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its contents with
            // this module's classes.
            bundle.classLoader = RealNameFragmentArgs::class.java.classLoader
            val __extraStringPkgName : String?
            if (bundle.containsKey("extra_string_pkg_name")) {
                // If the key is present but holds null, the result is null. Only an absent key
                // gives the empty-string default.
                __extraStringPkgName = bundle.getString("extra_string_pkg_name")
            } else {
                __extraStringPkgName = ""
            }
            val __extraFrom : Int
            // For example, a bundle holding only extra_from = 3 gives extraFrom 3, popUpId -1 and
            // showStatusBar true.
            if (bundle.containsKey("extra_from")) {
                __extraFrom = bundle.getInt("extra_from")
            } else {
                __extraFrom = -1
            }
            val __popUpId : Int
            if (bundle.containsKey("popUpId")) {
                __popUpId = bundle.getInt("popUpId")
            } else {
                __popUpId = -1
            }
            val __showStatusBar : Boolean
            if (bundle.containsKey("showStatusBar")) {
                __showStatusBar = bundle.getBoolean("showStatusBar")
            } else {
                __showStatusBar = true
            }
            return RealNameFragmentArgs(__extraStringPkgName, __extraFrom, __popUpId, __showStatusBar)
        }
    }

    fun toBundle(): Bundle {
        val result = Bundle()
        // A null package name is written as a null entry, and fromBundle reads it back as null
        // rather than as the empty string.
        result.putString("extra_string_pkg_name", this.extraStringPkgName)
        result.putInt("extra_from", this.extraFrom)
        result.putInt("popUpId", this.popUpId)
        result.putBoolean("showStatusBar", this.showStatusBar)
        return result
    }
}
