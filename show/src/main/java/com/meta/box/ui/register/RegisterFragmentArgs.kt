/*
 * Moves one integer navigation argument, popUpId, between a Bundle and this data class; toBundle
 * always writes the key, while fromBundle uses -1 when the key is absent.
 */
package com.meta.box.ui.register

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterFragmentArgs(
    val popUpId: Int = -1
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("popUpId", popUpId)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterFragmentArgs {
            bundle.classLoader = RegisterFragmentArgs::class.java.classLoader
            // A missing key and a stored -1 give the same popUpId.
            val popUpId = if (bundle.containsKey("popUpId")) {
                bundle.getInt("popUpId")
            } else {
                -1
            }
            return RegisterFragmentArgs(popUpId)
        }
    }

}
