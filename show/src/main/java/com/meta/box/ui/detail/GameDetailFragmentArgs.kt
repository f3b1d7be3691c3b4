/*
 * Carries the game detail screen's arguments through a Bundle for Navigation. toBundle writes each
 * field under its property name, and fromBundle reads them back, filling defaults for absent
 * optional keys. resIdBean has no default, so a missing or null resIdBean is rejected. resIdBean
 * must be Parcelable or Serializable, and a reflection check at runtime, in both directions,
 * decides which Bundle method stores it.
 */
package com.meta.box.ui.detail

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.meta.box.function.analytics.resid.ResIdBean

import java.io.Serializable

data class GameDetailFragmentArgs(
    val gId: Long = -1L,
    val resIdBean: ResIdBean,
    val cdnUrl: String? = null,
    val packageName: String = "",
    val iconUrl: String? = null,
    val displayName: String? = null
) : NavArgs {
    /**
     * Only resIdBean needs a type check, since the other fields map directly onto Bundle longs and
     * strings.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("gId", this.gId)
        // Parcelable is checked first, so a type implementing both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putParcelable("resIdBean", this.resIdBean as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putSerializable("resIdBean", this.resIdBean as Serializable)
        } else {
            throw UnsupportedOperationException(
                ResIdBean::class.java.name + " must implement Parcelable or Serializable or must"
                        + " be an Enum."
            )
        }
        // Nullable strings are put even when null, so their keys exist and parseBundle reads them
        // back as null.
        result.putString("cdnUrl", this.cdnUrl)
        result.putString("packageName", this.packageName)
        result.putString("iconUrl", this.iconUrl)
        result.putString("displayName", this.displayName)
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): GameDetailFragmentArgs {
            return parseBundle(bundle)
        }

        private fun parseBundle(bundle: Bundle): GameDetailFragmentArgs {
            // Setting the class loader lets a Parcelable resIdBean be unmarshalled with this app's
            // classes.
            bundle.classLoader = GameDetailFragmentArgs::class.java.classLoader
            val __gId: Long
            if (bundle.containsKey("gId")) {
                __gId = bundle.getLong("gId")
            } else {
                __gId = -1L
            }
            if (!bundle.containsKey("resIdBean")) {
                throw IllegalArgumentException("Required argument \"resIdBean\" is missing and does" +
                        " not have an android:defaultValue")
            }
            if (!Parcelable::class.java.isAssignableFrom(ResIdBean::class.java) &&
                !Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
                throw UnsupportedOperationException(ResIdBean::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A key present with a null value is rejected too, and a value of another type fails
            // the cast with ClassCastException.
            val __resIdBean = bundle.get("resIdBean") as ResIdBean?
                ?:
                throw IllegalArgumentException("Argument \"resIdBean\" is marked as non-null but" +
                        " was passed a null value.")
            val __cdnUrl: String?
            if (bundle.containsKey("cdnUrl")) {
                __cdnUrl = bundle.getString("cdnUrl")
            } else {
                __cdnUrl = null
            }
            val __packageName: String
            // A packageName key holding null throws, while an absent key falls back to the empty
            // string.
            if (bundle.containsKey("packageName")) {
                __packageName = bundle.getString("packageName") ?:
                    throw IllegalArgumentException("Argument \"packageName\" is marked as non-null" +
                            " but was passed a null value.")
            } else {
                __packageName = ""
            }
            val __iconUrl: String?
            if (bundle.containsKey("iconUrl")) {
                __iconUrl = bundle.getString("iconUrl")
            } else {
                __iconUrl = null
            }
            val __displayName: String?
            if (bundle.containsKey("displayName")) {
                __displayName = bundle.getString("displayName")
            } else {
                __displayName = null
            }
            // For example, a bundle holding only resIdBean parses to gId -1, packageName "" and
            // null cdnUrl, iconUrl and displayName.
            return GameDetailFragmentArgs(__gId, __resIdBean, __cdnUrl, __packageName, __iconUrl,
                    __displayName)
        }
    }
}
