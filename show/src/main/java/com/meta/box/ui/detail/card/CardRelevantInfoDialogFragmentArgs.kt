/*
 * Moves the single required MetaAppInfoEntity navigation argument into and out of a Bundle under
 * the key "gameInfo". The storage method is chosen by checking whether MetaAppInfoEntity is
 * Parcelable or Serializable. fromBundle fails when the key is absent or its value is null.
 */
package com.meta.box.ui.detail.card

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.game.MetaAppInfoEntity
import java.io.Serializable

data class CardRelevantInfoDialogFragmentArgs(
    val gameInfo : MetaAppInfoEntity
) : NavArgs {
    fun toBundle() : Bundle {
        val result = Bundle()
        // The Parcelable check runs first, so an entity implementing both interfaces is written
        // with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
            result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
            result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else throw UnsupportedOperationException(MetaAppInfoEntity::class.java.name +
        " must implement Parcelable or Serializable or must be an Enum.")
        return result
    }


    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : CardRelevantInfoDialogFragmentArgs {
        // The bundle needs this class loader before reading so the entity class can be restored.
        bundle.setClassLoader(CardRelevantInfoDialogFragmentArgs::class.java.getClassLoader())
        if (!bundle.containsKey("gameInfo")) {
        throw IllegalArgumentException("Required argument \"gameInfo\" is missing and does not have an android:defaultValue")
    }
        val __gameInfo : MetaAppInfoEntity?
        if (Parcelable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java) || Serializable::class.java.isAssignableFrom(MetaAppInfoEntity::class.java)) {
        // One cast handles either stored form; a value of an unrelated type makes the cast throw
        // ClassCastException.
        __gameInfo = bundle.get("gameInfo") as MetaAppInfoEntity?
        } else throw UnsupportedOperationException(MetaAppInfoEntity::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        // The key can be present with a null value, which the containsKey check above does not
        // catch.
        if (__gameInfo == null) {
        throw IllegalArgumentException("Argument \"gameInfo\" is marked as non-null but was passed a null value.")
    }
        return CardRelevantInfoDialogFragmentArgs(__gameInfo)
        }
    }
}
