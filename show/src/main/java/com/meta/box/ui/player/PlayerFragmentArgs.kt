/*
 * Converts the optional url argument for the player screen to and from a Bundle under the key
 * "url". toBundle writes the key even when it is null, and fromBundle reads a missing key as null.
 */
package com.meta.box.ui.player

import android.os.Bundle
import androidx.navigation.NavArgs

data class PlayerFragmentArgs(
        val url: String? = null
) : NavArgs {
	@Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("url", this.url)
        return result
    }

    

    companion object {
		@JvmStatic
        fun fromBundle(bundle: Bundle): PlayerFragmentArgs {
            bundle.setClassLoader(PlayerFragmentArgs::class.java.classLoader)
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
            } else {
                __url = null
            }
            return PlayerFragmentArgs(__url)
        }
    }
}
