/*
 * Carries the single required UpdateInfo argument for the update dialog to and from a Bundle under
 * the key "updateInfo". toBundle stores it as Parcelable or Serializable, depending on which
 * interface UpdateInfo implements when checked at run time. fromBundle reads it back and fails
 * fast when the key is absent or its value is null.
 */
package com.meta.box.ui.home

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.UpdateInfo
import java.io.Serializable

data class UpdateDialogFragmentArgs(
    val updateInfo: UpdateInfo
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(UpdateInfo::class.java)) {
            result.putParcelable("updateInfo", this.updateInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UpdateInfo::class.java)) {
            result.putSerializable("updateInfo", this.updateInfo as Serializable)
        } else {
            throw UnsupportedOperationException(UpdateInfo::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): UpdateDialogFragmentArgs {
            // Sets the class loader so that unparceling can resolve the app's UpdateInfo class.
            bundle.classLoader = UpdateDialogFragmentArgs::class.java.classLoader
            val __updateInfo : UpdateInfo?
            if (bundle.containsKey("updateInfo")) {
                // Either storage form from toBundle is accepted, since Bundle.get returns the
                // stored object as is and the cast applies to both.
                if (Parcelable::class.java.isAssignableFrom(UpdateInfo::class.java) ||
                        Serializable::class.java.isAssignableFrom(UpdateInfo::class.java)) {
                    __updateInfo = bundle.get("updateInfo") as UpdateInfo?
                } else {
                    throw UnsupportedOperationException(UpdateInfo::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just like a missing key, only
                // with a different message.
                if (__updateInfo == null) {
                    throw IllegalArgumentException("Argument \"updateInfo\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"updateInfo\" is missing and does not have an android:defaultValue")
            }
            return UpdateDialogFragmentArgs(__updateInfo)
        }

    }
}
