/*
 * Holds the tip dialog's two required navigation arguments, the game entity and the resource id
 * bean, and converts them to and from a Bundle under the keys gameInfo and resId. toBundle writes
 * each value as a Parcelable or a Serializable, depending on what its class implements. fromBundle
 * reads the values back and rejects missing or null entries with IllegalArgumentException. The
 * dialog's navArgs delegate reads its arguments through fromBundle, so both methods must keep the
 * same keys.
 */
package com.meta.box.ui.videofeed

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import java.io.Serializable

data class GameDownloadSuccessTipDialogArgs(
    val gameInfo: MetaAppInfoEntity,
    val resId: ResIdBean
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored as a
        // Parcelable. A class that implements neither makes toBundle throw before anything is
        // returned.
        if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
            result.putParcelable(
                "gameInfo", gameInfo as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
            result.putSerializable(
                "gameInfo", gameInfo as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                "${
                    MetaAppInfoEntity::class.java.name
                } must implement Parcelable or Serializable or must be an Enum."
            )
        }
        // The same choice is made for resId. If gameInfo has already thrown, this point is never
        // reached.
        if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putParcelable(
                "resId", resId as Parcelable
            )
        } else if (Serializable::class.java.isAssignableFrom(ResIdBean::class.java)) {
            result.putSerializable(
                "resId", resId as Serializable
            )
        } else {
            throw UnsupportedOperationException(
                "${
                    ResIdBean::class.java.name
                } must implement Parcelable or Serializable or must be an Enum."
            )
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GameDownloadSuccessTipDialogArgs {
            // Setting the class loader lets the Bundle unparcel app classes such as these entity
            // types, which the default loader may not find.
            bundle.setClassLoader(GameDownloadSuccessTipDialogArgs::class.java.classLoader)
            val __gameInfo : MetaAppInfoEntity?
            if (bundle.containsKey("gameInfo")) {
                if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)
                    || Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)
                ) {
                    // The type check depends only on the class, not on the bundle, so for a
                    // storable type it always passes. The stored value is then cast straight back
                    // to the entity.
                    __gameInfo = bundle.get("gameInfo") as MetaAppInfoEntity?
                } else {
                    throw UnsupportedOperationException(
                        "${
                            MetaAppInfoEntity::class.java.name
                        } must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected just like a missing key, so the
                // constructor only ever receives non-null values.
                if (__gameInfo == null) {
                    throw IllegalArgumentException(
                        "Argument \"gameInfo\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"gameInfo\" is missing and does not have an android:defaultValue"
                )
            }
            // This is checked only after gameInfo succeeds. A bundle that holds gameInfo but no
            // resId fails here with the missing-argument error.
            val __resId : ResIdBean?
            if (bundle.containsKey("resId")) {
                if (Parcelable::class.java.isAssignableFrom(ResIdBean::class.java)
                    || Serializable::class.java.isAssignableFrom(ResIdBean::class.java)
                ) {
                    __resId = bundle.get("resId") as ResIdBean?
                } else {
                    throw UnsupportedOperationException(
                        "${
                            ResIdBean::class.java.name
                        } must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                if (__resId == null) {
                    throw IllegalArgumentException(
                        "Argument \"resId\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"resId\" is missing and does not have an android:defaultValue"
                )
            }
            // Both locals are smart-cast to non-null here because every path that leaves them null
            // throws above.
            return GameDownloadSuccessTipDialogArgs(
                __gameInfo, __resId
            )
        }
    }
}
