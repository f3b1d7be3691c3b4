/*
 * Wraps a required PswdStatus value as navigation arguments, stored in a Bundle under the key
 * pageType. toBundle picks putParcelable or putSerializable based on what PswdStatus implements.
 * fromBundle reverses this and throws IllegalArgumentException when the key is missing or holds
 * null.
 */
package com.meta.box.ui.parental

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ParentalModelPasswordFragmentArgs(
    val pageType: PswdStatus
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(PswdStatus::class.java)) {
            result.putParcelable("pageType", this.pageType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(PswdStatus::class.java)) {
                throw UnsupportedOperationException(PswdStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("pageType", this.pageType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParentalModelPasswordFragmentArgs {
            // Setting the class loader before any read lets the Bundle resolve this module's
            // Parcelable or Serializable classes when it unpacks its contents.
            bundle.classLoader = ParentalModelPasswordFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("pageType")) {
                throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(PswdStatus::class.java) || Serializable::class.java.isAssignableFrom(PswdStatus::class.java)) {
                // The key can exist with a null value, for example after putSerializable with
                // null, so containsKey alone does not guarantee a usable pageType.
                val pageType = bundle.get("pageType") as PswdStatus?
                if (pageType != null) {
                    return ParentalModelPasswordFragmentArgs(pageType)
                }
                throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
            }
            throw UnsupportedOperationException(PswdStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
