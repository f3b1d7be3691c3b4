/*
 * Converts the arguments for a permission dialog to and from a Bundle. They are an optional string
 * array under "permissions" and an optional string under "des". toBundle always writes both keys,
 * even when a value is null, and fromBundle reads a missing key as null.
 */
package com.meta.box.ui.permission

import android.os.Bundle
import androidx.navigation.NavArgs

data class PermissionDialogFragmentArgs(
        val permissions: Array<String>? = null, 
        val des: String? = null
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putStringArray("permissions", this.permissions)
        result.putString("des", this.des)
        return result
    }

    

    companion object {
		@JvmStatic
        fun fromBundle(bundle: Bundle): PermissionDialogFragmentArgs {
            // The class loader is set on the bundle before any value is read back from it.
            bundle.setClassLoader(PermissionDialogFragmentArgs::class.java.classLoader)
            val __permissions : Array<String>?
            if (bundle.containsKey("permissions")) {
                __permissions = bundle.getStringArray("permissions")
            } else {
                __permissions = null
            }
            val __des : String?
            if (bundle.containsKey("des")) {
                __des = bundle.getString("des")
            } else {
                __des = null
            }
            return PermissionDialogFragmentArgs(__permissions, __des)
        }
    }
}
