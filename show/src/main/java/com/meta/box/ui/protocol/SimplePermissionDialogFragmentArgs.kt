/*
 * Carries two required strings for a permission dialog and converts them to and from a Bundle
 * whose keys match the property names. fromBundle throws IllegalArgumentException for a missing
 * key or a null value. It checks permissions before des, so when both are absent the error names
 * permissions.
 */
package com.meta.box.ui.protocol

import android.os.Bundle
import androidx.navigation.NavArgs

data class SimplePermissionDialogFragmentArgs(
    val permissions: String,
    val des: String
) : NavArgs {
    /**
     * Writes both values under the keys that fromBundle reads, so a round trip gives back an equal
     * object.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("permissions", this.permissions)
        result.putString("des", this.des)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimplePermissionDialogFragmentArgs {
            // The loader is set before any lookup because containsKey is the first read of the
            // bundle's contents.
            bundle.setClassLoader(SimplePermissionDialogFragmentArgs::class.java.classLoader)
            if (!bundle.containsKey("permissions")) {
                throw IllegalArgumentException("Required argument \"permissions\" is missing and does not have an android:defaultValue")
            } else {
                val permissions = bundle.getString("permissions")
                if (permissions == null) {
                    throw IllegalArgumentException("Argument \"permissions\" is marked as non-null but was passed a null value.")
                } else if (!bundle.containsKey("des")) {
                    throw IllegalArgumentException("Required argument \"des\" is missing and does not have an android:defaultValue")
                } else {
                    val des = bundle.getString("des")
                    if (des == null) {
                        throw IllegalArgumentException("Argument \"des\" is marked as non-null but was passed a null value.")
                    } else {
                        return SimplePermissionDialogFragmentArgs(permissions, des)
                    }
                }
            }
        }
    }
}
