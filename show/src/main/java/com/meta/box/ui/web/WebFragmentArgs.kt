/*
 * Holds the web fragment's arguments and moves them through a Bundle. toBundle stores all eight
 * properties under keys named after them, and fromBundle reads the same keys, filling optional
 * ones with the constructor's defaults. It adds isCommunity, isMetaAppShare and showStatusBar to
 * the fields of WebActivityArgs. A bundle from WebActivityArgs.toBundle() is therefore accepted
 * here, with those three taking their defaults.
 */
package com.meta.box.ui.web

import android.os.Bundle
import androidx.navigation.NavArgs

data class WebFragmentArgs(
    val title: String? = null,
    val url: String,
    val showTitle: Boolean = true,
    val gamePackageName: String? = null,
    val statusBarColor: String?,
    val isCommunity: Boolean = false,
    val isMetaAppShare: Boolean = false,
    val showStatusBar: Boolean = true
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("url", this.url)
        result.putBoolean("showTitle", this.showTitle)
        result.putString("gamePackageName", this.gamePackageName)
        result.putString("statusBarColor", this.statusBarColor)
        result.putBoolean("isCommunity", this.isCommunity)
        result.putBoolean("isMetaAppShare", this.isMetaAppShare)
        result.putBoolean("showStatusBar", this.showStatusBar)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebFragmentArgs {
            // Class loader is set first, before any value is unparceled.
            bundle.setClassLoader(WebFragmentArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title = null
            }
            // Throws if url is absent or stored as null, since the property is non-null.
            val __url : String?
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url")
                if (__url == null) {
                    throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            }
            // showTitle falls back to true when its key is missing.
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
            // An absent statusBarColor throws even though a stored null is allowed.
            val __statusBarColor : String?
            if (bundle.containsKey("statusBarColor")) {
                __statusBarColor = bundle.getString("statusBarColor")
            } else {
                throw IllegalArgumentException("Required argument \"statusBarColor\" is missing and does not have an android:defaultValue")
            }
            // Missing isCommunity and isMetaAppShare read as false and missing showStatusBar as
            // true; a present key yields its stored value.
            val __isCommunity : Boolean
            if (bundle.containsKey("isCommunity")) {
                __isCommunity = bundle.getBoolean("isCommunity")
            } else {
                __isCommunity = false
            }
            val __isMetaAppShare : Boolean
            if (bundle.containsKey("isMetaAppShare")) {
                __isMetaAppShare = bundle.getBoolean("isMetaAppShare")
            } else {
                __isMetaAppShare = false
            }
            val __showStatusBar : Boolean
            if (bundle.containsKey("showStatusBar")) {
                __showStatusBar = bundle.getBoolean("showStatusBar")
            } else {
                __showStatusBar = true
            }
            return WebFragmentArgs(
                title = __title,
                url = __url,
                showTitle = __showTitle,
                gamePackageName = __gamePackageName,
                statusBarColor = __statusBarColor,
                isCommunity = __isCommunity,
                isMetaAppShare = __isMetaAppShare,
                showStatusBar = __showStatusBar
            )
        }
    }
}
