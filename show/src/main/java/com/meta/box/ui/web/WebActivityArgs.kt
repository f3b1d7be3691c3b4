/*
 * Carries a web screen's launch arguments and converts them to and from a Bundle. toBundle writes
 * each property under a key equal to its name and fromBundle reads those same keys back, so a key
 * renamed in one method must be renamed in the other. A bundle made by toBundle holds every key,
 * so fromBundle(args.toBundle()) rebuilds an equal object.
 */
package com.meta.box.ui.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebActivityArgs(
    val title: String? = null,
    val url: String,
    val showTitle: Boolean = true,
    val gamePackageName: String? = null,
    val statusBarColor: String?
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        result.putBoolean("showTitle", this.showTitle)
        result.putString("gamePackageName", this.gamePackageName)
        result.putString("statusBarColor", this.statusBarColor)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebActivityArgs {
            // Sets the loader the bundle uses when it unparcels its contents, done before any
            // read.
            bundle.setClassLoader(WebActivityArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            // url must be present and non-null; either failure throws IllegalArgumentException.
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // A missing showTitle reads as true, matching the constructor default.
            val __showTitle : Boolean
            if (bundle.containsKey("showTitle")) {
                __showTitle = bundle.getBoolean("showTitle")
            } else {
                __showTitle = true
            }
            val __gamePackageName : String?
            if (bundle.containsKey("gamePackageName")) {
                __gamePackageName = bundle.getString("gamePackageName")
            } else {
                __gamePackageName = null
            }
            // statusBarColor has no default: a missing key throws, yet a key present with a null
            // value is accepted because the property is nullable.
            val __statusBarColor : String?
            if (bundle.containsKey("statusBarColor")) {
                __statusBarColor = bundle.getString("statusBarColor")
            } else {
                throw IllegalArgumentException("Required argument \"statusBarColor\" is missing and does not have an android:defaultValue")
            }
            return WebActivityArgs(
                title = __title,
                url = __url,
                showTitle = __showTitle,
                gamePackageName = __gamePackageName,
                statusBarColor = __statusBarColor
            )
        }
    }
}
