/*
 * Carries one required GameDetailArg between navigation destinations by storing it in a Bundle
 * under the key "gameDetailArg". toBundle writes it as Parcelable or Serializable, whichever the
 * class implements, and fromBundle reads it back from that same key. Because of this, the two
 * methods must keep the key and the type check in step.
 */
package com.meta.box.ui.detail.inout

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.GameDetailArg
import java.io.Serializable

data class GameDetailInOutFragmentArgs(val gameDetailArg: GameDetailArg) : NavArgs {
    public fun toBundle(): Bundle {
        val result = Bundle()
        // The check is made on the declared class, so the Parcelable branch wins when the class
        // implements both interfaces.
        if (Parcelable::class.java.isAssignableFrom(GameDetailArg::class.java)) {
            result.putParcelable("gameDetailArg", this.gameDetailArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameDetailArg::class.java)) {
            result.putSerializable("gameDetailArg", this.gameDetailArg as Serializable)
        } else {
            throw UnsupportedOperationException(GameDetailArg::class.java.getName()
                    + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): GameDetailInOutFragmentArgs {
            // The class loader is set before reading so that a Parcelable value of an app class
            // can be unmarshalled.
            bundle.setClassLoader(GameDetailInOutFragmentArgs::class.java.getClassLoader())
            val __gameDetailArg : GameDetailArg?
            if (bundle.containsKey("gameDetailArg")) {
                if (Parcelable::class.java.isAssignableFrom(GameDetailArg::class.java) ||
                        Serializable::class.java.isAssignableFrom(GameDetailArg::class.java)) {
                    __gameDetailArg = bundle.get("gameDetailArg") as GameDetailArg?
                } else {
                    throw UnsupportedOperationException(GameDetailArg::class.java.getName() +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null fails here, and a missing key fails below,
                // so neither case yields args.
                if (__gameDetailArg == null) {
                    throw IllegalArgumentException("Argument \"gameDetailArg\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"gameDetailArg\" is missing and does not have an android:defaultValue")
            }
            return GameDetailInOutFragmentArgs(__gameDetailArg)
        }
    }
}
