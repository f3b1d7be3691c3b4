/*
 * Carries a required GameManageStatus under the Bundle key pageType.
 * ParentalModelPasswordFragmentArgs uses the same key name, but here the value is read as
 * GameManageStatus. toBundle writes it as Parcelable if GameManageStatus implements Parcelable and
 * as Serializable otherwise, and throws UnsupportedOperationException when it implements neither.
 */
package com.meta.box.ui.parental

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import java.io.Serializable

data class ParentalModelSettingFragmentArgs(
    val pageType: GameManageStatus
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(GameManageStatus::class.java)) {
            result.putParcelable("pageType", this.pageType as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(GameManageStatus::class.java)) {
                throw UnsupportedOperationException(GameManageStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            result.putSerializable("pageType", this.pageType as Serializable)
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ParentalModelSettingFragmentArgs {
            bundle.classLoader = ParentalModelSettingFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("pageType")) {
                throw IllegalArgumentException("Required argument \"pageType\" is missing and does not have an android:defaultValue")
            }
            if (Parcelable::class.java.isAssignableFrom(GameManageStatus::class.java) || Serializable::class.java.isAssignableFrom(GameManageStatus::class.java)) {
                // A value of another type under pageType makes this cast throw ClassCastException,
                // not the IllegalArgumentException used for a missing or null value.
                val pageType = bundle.get("pageType") as GameManageStatus?
                if (pageType != null) {
                    return ParentalModelSettingFragmentArgs(pageType)
                }
                throw IllegalArgumentException("Argument \"pageType\" is marked as non-null but was passed a null value.")
            }
            // Reached only when GameManageStatus implements neither interface, matching the same
            // check in toBundle, so both directions fail the same way.
            throw UnsupportedOperationException(GameManageStatus::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
