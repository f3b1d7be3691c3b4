/*
 * Holds the four string arguments for the remark dialog destination and converts them to and from
 * a Bundle, using keys that match the property names. toBundle writes all four values. fromBundle
 * reads them in the order userName, remark, uuid, remarkResultKey, and throws
 * IllegalArgumentException at the first key that is absent or holds null. Callers must therefore
 * supply every key with a non-null string.
 */
package com.meta.box.ui.im.chatsetting

import android.os.Bundle
import androidx.navigation.NavArgs

data class RemarkAlertFragmentArgs(
    val userName: String,
    val remark: String,
    val uuid: String,
    val remarkResultKey: String
) : NavArgs {
    /**
     * The keys written here must match the keys fromBundle looks up, or reading the arguments back
     * will throw.
     */
    fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putString("userName", this.userName)
        bundle.putString("remark", this.remark)
        bundle.putString("uuid", this.uuid)
        bundle.putString("remarkResultKey", this.remarkResultKey)
        return bundle
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RemarkAlertFragmentArgs {
            val userName: String
            // The class loader is set before any values are read from the bundle.
            bundle.setClassLoader(RemarkAlertFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("userName")) {
                // A key that is present but mapped to null is rejected just like a missing key,
                // although the error message differs.
                userName = bundle.getString("userName") ?: throw IllegalArgumentException(
                    "Argument \"userName\" is marked as non-null but was passed a null value."
                )
                val remark: String
                if (bundle.containsKey("remark")) {
                    remark = bundle.getString("remark") ?: throw IllegalArgumentException(
                        "Argument \"remark\" is marked as non-null but was passed a null value."
                    )
                    val uuid: String
                    if (bundle.containsKey("uuid")) {
                        uuid = bundle.getString("uuid") ?: throw IllegalArgumentException(
                            "Argument \"uuid\" is marked as non-null but was passed a null value."
                        )
                        val remarkResultKey: String
                        if (bundle.containsKey("remarkResultKey")) {
                            remarkResultKey = bundle.getString("remarkResultKey") ?: throw IllegalArgumentException(
                                "Argument \"remarkResultKey\" is marked as non-null but was passed a null value."
                            )
                        } else {
                            throw IllegalArgumentException("Required argument \"remarkResultKey\" is missing and does not have an android:defaultValue")
                        }
                        // This is reached only when all four keys are present and non-null.
                        return RemarkAlertFragmentArgs(userName, remark, uuid, remarkResultKey)
                    }
                    throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
                }
                throw IllegalArgumentException("Required argument \"remark\" is missing and does not have an android:defaultValue")
            }
            // userName is checked first, so a bundle missing every key reports only userName.
            throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
        }
    }
}
