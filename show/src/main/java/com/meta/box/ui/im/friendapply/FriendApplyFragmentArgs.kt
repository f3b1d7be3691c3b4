/*
 * Holds the arguments for the friend-apply screen and converts them to and from a Bundle under
 * fixed string keys. toBundle stores every field, even null ones, so a bundle it wrote always
 * passes every key check in fromBundle.
 */
package com.meta.box.ui.im.friendapply

import android.os.Bundle
import androidx.navigation.NavArgs

data class FriendApplyFragmentArgs(
    val avator: String?,
    val userName: String?,
    val metaNumber: String?,
    val uuid: String?,
    val gamePackageName: String
) : NavArgs {

    /**
     * A null field is still written as a key holding null, so the key stays present for
     * fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("avator", this.avator)
        result.putString("userName", this.userName)
        result.putString("metaNumber", this.metaNumber)
        result.putString("uuid", this.uuid)
        result.putString("gamePackageName", this.gamePackageName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FriendApplyFragmentArgs {
            bundle.classLoader = FriendApplyFragmentArgs::class.java.classLoader
            // Every key must be present, even for the nullable fields. A key stored with a null
            // value passes this check and yields null.
            if (!bundle.containsKey("avator")) {
                throw IllegalArgumentException("Required argument \"avator\" is missing and does not have an android:defaultValue")
            }
            val avator = bundle.getString("avator")
            if (!bundle.containsKey("userName")) {
                throw IllegalArgumentException("Required argument \"userName\" is missing and does not have an android:defaultValue")
            }
            val userName = bundle.getString("userName")
            if (!bundle.containsKey("metaNumber")) {
                throw IllegalArgumentException("Required argument \"metaNumber\" is missing and does not have an android:defaultValue")
            }
            val metaNumber = bundle.getString("metaNumber")
            if (!bundle.containsKey("uuid")) {
                throw IllegalArgumentException("Required argument \"uuid\" is missing and does not have an android:defaultValue")
            }
            val uuid = bundle.getString("uuid")
            if (!bundle.containsKey("gamePackageName")) {
                throw IllegalArgumentException("Required argument \"gamePackageName\" is missing and does not have an android:defaultValue")
            }
            // Only gamePackageName is non-null, so a present-but-null value is rejected here,
            // while the other four fields accept null.
            val gamePackageName = bundle.getString("gamePackageName")
                ?: throw IllegalArgumentException("Argument \"gamePackageName\" is marked as non-null but was passed a null value.")
            // The arguments must follow the constructor order, avator, userName, metaNumber, uuid,
            // gamePackageName. All five are strings, so swapping two would compile and silently
            // mix up the values.
            return FriendApplyFragmentArgs(
                avator,
                userName,
                metaNumber,
                uuid,
                gamePackageName
            )
        }
    }
}
