/*
 * Stores the required SearchAdInfo navigation argument in a Bundle under the key gameInfo and
 * reads it back. At run time it checks whether SearchAdInfo is Parcelable or Serializable and
 * picks the matching Bundle method. If the type is neither, it throws
 * UnsupportedOperationException. fromBundle throws IllegalArgumentException when the key is
 * missing or holds null.
 */
package com.meta.box.ui.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.search.SearchAdInfo
import java.io.Serializable

data class SearchFragmentArgs(
    val gameInfo: SearchAdInfo
) : NavArgs {

    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a type that implements both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(SearchAdInfo::class.java)) {
            result.putParcelable("gameInfo", this.gameInfo as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(SearchAdInfo::class.java)) {
            result.putSerializable("gameInfo", this.gameInfo as Serializable)
        } else {
            throw UnsupportedOperationException(SearchAdInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SearchFragmentArgs {
            // The class loader is set before reading so the bundle can unmarshal SearchAdInfo.
            bundle.classLoader = SearchFragmentArgs::class.java.classLoader
            val gameInfo: SearchAdInfo?
            if (!bundle.containsKey("gameInfo")) {
                throw IllegalArgumentException("Required argument \"gameInfo\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(SearchAdInfo::class.java) || Serializable::class.java.isAssignableFrom(
                        SearchAdInfo::class.java
                    )
                ) {
                    // The untyped lookup returns either kind of stored value. A value of any other
                    // type fails this cast with ClassCastException.
                    gameInfo = bundle["gameInfo"] as SearchAdInfo?
                    if (gameInfo == null) {
                        throw IllegalArgumentException("Argument \"gameInfo\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(SearchAdInfo::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return SearchFragmentArgs(gameInfo)
        }
    }

}
