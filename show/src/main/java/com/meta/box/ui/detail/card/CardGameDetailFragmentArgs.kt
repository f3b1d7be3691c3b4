/*
 * Moves the single required GameDetailArg navigation argument into and out of a Bundle under the
 * key "gameDetailArg". toBundle chooses putParcelable or putSerializable depending on which
 * interface GameDetailArg implements. fromBundle reverses this and rejects bundles where the key
 * is missing or holds null.
 */
package com.meta.box.ui.detail.card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.GameDetailArg
import java.io.Serializable

data class CardGameDetailFragmentArgs(
    val gameDetailArg : GameDetailArg
) : NavArgs {
    fun toBundle() : Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class that implements both interfaces is stored as
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(GameDetailArg::class.java)) {
            result.putParcelable("gameDetailArg", this.gameDetailArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(GameDetailArg::class.java)) {
            result.putSerializable("gameDetailArg", this.gameDetailArg as Serializable)
        } else throw UnsupportedOperationException(GameDetailArg::class.java.name +
        " must implement Parcelable or Serializable or must be an Enum.")
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : CardGameDetailFragmentArgs {
        // The class loader is set before any read so the custom argument type can be unmarshalled
        // from the bundle.
        bundle.setClassLoader(CardGameDetailFragmentArgs::class.java.getClassLoader())
        // A missing key and a key present with a null value are reported as separate errors.
        if (!bundle.containsKey("gameDetailArg")) {
        throw IllegalArgumentException("Required argument \"gameDetailArg\" is missing and does not have an android:defaultValue")
    }
        val __gameDetailArg : GameDetailArg?
        if (Parcelable::class.java.isAssignableFrom(GameDetailArg::class.java) || Serializable::class.java.isAssignableFrom(GameDetailArg::class.java)) {
        // bundle.get returns whichever form was stored, so one cast covers both the Parcelable and
        // the Serializable case; a value of another type makes this cast throw ClassCastException.
        __gameDetailArg = bundle.get("gameDetailArg") as GameDetailArg?
        } else throw UnsupportedOperationException(GameDetailArg::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        if (__gameDetailArg == null) {
        throw IllegalArgumentException("Argument \"gameDetailArg\" is marked as non-null but was passed a null value.")
    }
        return CardGameDetailFragmentArgs(__gameDetailArg)
        }
    }
}
