/*
 * Holds the login screen's navigation arguments and converts them to and from a Bundle under the
 * keys gamePackageName, popUpId and source. When absent, gamePackageName falls back to an empty
 * string and popUpId to -1. The source key is required, and its type must be stored as a
 * Parcelable or a Serializable. toBundle and fromBundle must agree on these keys, or the values
 * won't survive the round trip.
 */
package com.meta.box.ui.login

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.meta.box.data.model.LoginSource
import java.io.Serializable

data class LoginFragmentArgs(
    val gamePackageName:String? = "",
    val popUpId:Int = -1,
    val source: LoginSource,
) : NavArgs{
    fun toBundle() = Bundle().also {
        it.putString("gamePackageName", gamePackageName)
        it.putInt("popUpId", popUpId)
        // Picks the Bundle method at run time. Parcelable is checked first, so a type that
        // implements both is stored as Parcelable. If LoginSource implements neither, every call
        // throws.
        if (Parcelable::class.java.isAssignableFrom(LoginSource::class.java)) {
            it.putParcelable("source", source as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LoginSource::class.java)) {
            it.putSerializable("source", source as Serializable)
        } else {
            throw UnsupportedOperationException(LoginSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
    }
    companion object {
        @JvmStatic fun fromBundle(bundle: Bundle) : LoginFragmentArgs {
            val gamePackageName:String?
            bundle.classLoader = LoginFragmentArgs::class.java.classLoader
            gamePackageName = if (bundle.containsKey("gamePackageName")) {
                // If the key is present but holds null, the result is null, not the empty-string
                // default.
                bundle.getString("gamePackageName")
            } else {
                ""
            }
            val popUpId:Int = if (bundle.containsKey("popUpId")){
                bundle.getInt("popUpId")
            }else{
                -1
            }
            val source: LoginSource?
            if (bundle.containsKey("source")){
                if (!Parcelable::class.java.isAssignableFrom(
                        LoginSource::class.java
                    ) && !Serializable::class.java.isAssignableFrom(LoginSource::class.java)
                ) {
                    throw UnsupportedOperationException(
                        LoginSource::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // Reads through the untyped get and casts. A value of another type fails the cast
                // with a ClassCastException.
                source = bundle["source"] as LoginSource?
                if (source == null){
                    throw  IllegalArgumentException("Argument \"source\" is marked as non-null but was passed a null value.")
                }
            }else{
                // Unlike the other two keys, a missing source has no fallback and is rejected.
                throw IllegalArgumentException("Required argument \"source\" is missing and does not have an android:defaultValue")
            }
            return LoginFragmentArgs(gamePackageName, popUpId, source)
        }
    }
}
