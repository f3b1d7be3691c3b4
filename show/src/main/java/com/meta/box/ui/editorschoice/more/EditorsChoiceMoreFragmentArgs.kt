/*
 * Carries the two string arguments, cardId and cardName, to and from an Android Bundle for
 * Navigation. toBundle writes each value under a key of the same name, and fromBundle reads both
 * back. fromBundle rejects any bundle where either key is absent or holds null.
 */
package com.meta.box.ui.editorschoice.more

import android.os.Bundle
import androidx.navigation.NavArgs

data class EditorsChoiceMoreFragmentArgs(
    val cardId: String,
    val cardName: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("cardId", this.cardId)
        result.putString("cardName", this.cardName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EditorsChoiceMoreFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(EditorsChoiceMoreFragmentArgs::class.java.classLoader)
            val __cardId : String?
            if (bundle.containsKey("cardId")) {
                __cardId = bundle.getString("cardId")
                if (__cardId == null) {
                    throw IllegalArgumentException("Argument \"cardId\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val __cardName : String?
            if (bundle.containsKey("cardName")) {
                __cardName = bundle.getString("cardName")
                if (__cardName == null) {
                    throw IllegalArgumentException("Argument \"cardName\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"cardName\" is missing and does not have an android:defaultValue")
            }
            return EditorsChoiceMoreFragmentArgs(__cardId,__cardName)
        }
    }
}
