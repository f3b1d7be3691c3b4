/*
 * Carries an optional gamePackageName between navigation destinations. toBundle writes it as a
 * String, and fromBundle reads it back.
 */
package com.meta.box.ui.parental

import android.os.Bundle
import androidx.navigation.NavArgs

data class ParentalModelFragmentArgs(
    val gamePackageName: String?
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("gamePackageName", this.gamePackageName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParentalModelFragmentArgs {
            bundle.classLoader = ParentalModelFragmentArgs::class.java.classLoader
            // Only the key has to be present, so a Bundle holding gamePackageName as null still
            // gives args with a null field; a missing key throws instead.
            if (bundle.containsKey("gamePackageName")) {
                val gamePackageName = bundle.getString("gamePackageName")
                return ParentalModelFragmentArgs(gamePackageName)
            }
            throw IllegalArgumentException("Required argument \"gamePackageName\" is missing and does not have an android:defaultValue")
        }
    }
}
