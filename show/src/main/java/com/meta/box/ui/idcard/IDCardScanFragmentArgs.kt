/*
 * Holds the two navigation arguments of the ID card scan page and converts them to and from a
 * Bundle, using the property names as keys.
 */
package com.meta.box.ui.idcard

import android.os.Bundle
import androidx.navigation.NavArgs

data class IDCardScanFragmentArgs(

    val idCardScanResult: String,
    val gamePackageName: String?

) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("idCardScanResult", idCardScanResult)
        putString("gamePackageName", gamePackageName)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): IDCardScanFragmentArgs {
            bundle.classLoader = IDCardScanFragmentArgs::class.java.classLoader

            // Both keys must be present or require throws IllegalArgumentException. Only
            // idCardScanResult must also be non-null, while gamePackageName may be stored as null.
            require(bundle.containsKey("idCardScanResult")) { "Required argument \"idCardScanResult\" is missing and does not have an android:defaultValue" }
            val idCardScanResult = bundle.getString("idCardScanResult")
            require(idCardScanResult != null) { "Argument \"idCardScanResult\" is marked as non-null but was passed a null value." }

            require(bundle.containsKey("gamePackageName")) { "Required argument \"gamePackageName\" is missing and does not have an android:defaultValue" }
            val gamePackageName = bundle.getString("gamePackageName")

            return IDCardScanFragmentArgs(idCardScanResult, gamePackageName)
        }
    }

}
