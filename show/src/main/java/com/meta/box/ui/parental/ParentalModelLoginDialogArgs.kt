/*
 * Wraps a required ParentalModelUserProfile as navigation arguments and converts it to and from a
 * Bundle under the key userInfo. toBundle stores it as Parcelable when the type implements
 * Parcelable, and as Serializable otherwise. fromBundle checks that the key is present, reads the
 * value back with a cast and rejects a stored null.
 */
package com.meta.box.ui.parental

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.parental.ParentalModelUserProfile
import java.io.Serializable

data class ParentalModelLoginDialogArgs(
    val userInfo: ParentalModelUserProfile
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the class rather than on the instance, so every call takes the same
        // branch no matter which profile is passed.
        if (Parcelable::class.java.isAssignableFrom(ParentalModelUserProfile::class.java)) {
            result.putParcelable("userInfo", this.userInfo as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(ParentalModelUserProfile::class.java)) {
                throw UnsupportedOperationException(ParentalModelUserProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("userInfo", this.userInfo as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParentalModelLoginDialogArgs {
            bundle.classLoader = ParentalModelLoginDialogArgs::class.java.classLoader
            if (!bundle.containsKey("userInfo")) {
                throw IllegalArgumentException("Required argument \"userInfo\" is missing and does not have an android:defaultValue")
            }
            // bundle.get returns the value however it was stored, so this one read covers both the
            // Parcelable and the Serializable branch of toBundle.
            if (Parcelable::class.java.isAssignableFrom(ParentalModelUserProfile::class.java) || Serializable::class.java.isAssignableFrom(ParentalModelUserProfile::class.java)) {
                val userInfo = bundle.get("userInfo") as ParentalModelUserProfile?
                if (userInfo != null) {
                    return ParentalModelLoginDialogArgs(userInfo)
                }
                throw IllegalArgumentException("Argument \"userInfo\" is marked as non-null but was passed a null value.")
            }
            throw UnsupportedOperationException(ParentalModelUserProfile::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
