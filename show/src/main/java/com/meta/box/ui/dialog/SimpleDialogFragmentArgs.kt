/*
 * Carries a simple dialog's display options as Navigation arguments and converts them to and from
 * a Bundle. toBundle writes every property under a key equal to its name, and fromBundle reads
 * those same keys back. The two methods must therefore change together when a property is added or
 * renamed. A key missing from the bundle falls back to the constructor's default, so an empty
 * Bundle yields the same object as SimpleDialogFragmentArgs().
 */
package com.meta.box.ui.dialog

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Text fields are nullable and default to null, and all four show flags default to true. Only the
 * right button gets the light background unless told otherwise, and the color and image fields
 * fall back to 0.
 */
data class SimpleDialogFragmentArgs(
    val title: String? = null,
    val content: String? = null,
    val leftBtnText: String? = null,
    val rightBtnText: String? = null,
    val showTitle: Boolean = true,
    val showContent: Boolean = true,
    val showLeftBtn: Boolean = true,
    val showRightBtn: Boolean = true,
    val leftLightBackground: Boolean = false,
    val rightLightBackground: Boolean = true,
    val leftTextColor: Int = 0,
    val rightTextColor: Int = 0,
    val stateImgRes: Int = 0
    ): NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Null text values are still written, so their keys exist in the bundle and fromBundle
        // reads them back as null; this matches the constructor's null defaults.
        val result = Bundle()
        result.putString("title", this.title)
        result.putString("content", this.content)
        result.putString("leftBtnText", this.leftBtnText)
        result.putString("rightBtnText", this.rightBtnText)
        result.putBoolean("showTitle", this.showTitle)
        result.putBoolean("showContent", this.showContent)
        result.putBoolean("showLeftBtn", this.showLeftBtn)
        result.putBoolean("showRightBtn", this.showRightBtn)
        result.putBoolean("leftLightBackground", this.leftLightBackground)
        result.putBoolean("rightLightBackground", this.rightLightBackground)
        result.putInt("leftTextColor", this.leftTextColor)
        result.putInt("rightTextColor", this.rightTextColor)
        result.putInt("stateImgRes", this.stateImgRes)
        return result
    }
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SimpleDialogFragmentArgs {
            // Sets this class's loader on the bundle before any value is read, since Bundle uses
            // it when unparcelling stored entries.
            bundle.setClassLoader(SimpleDialogFragmentArgs::class.java.classLoader)
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
            } else {
                __title  = null
            }
            val __content : String?
            if (bundle.containsKey("content")) {
                __content = bundle.getString("content")
            } else {
                __content  = null
            }
            val __leftBtnText : String?
            if (bundle.containsKey("leftBtnText")) {
                __leftBtnText = bundle.getString("leftBtnText")
            } else {
                __leftBtnText  = null
            }
            val __rightBtnText : String?
            if (bundle.containsKey("rightBtnText")) {
                __rightBtnText = bundle.getString("rightBtnText")
            } else {
                __rightBtnText  = null
            }
            val __showTitle : Boolean
            // The explicit check matters here because getBoolean alone returns false for a missing
            // key, while the declared default is true.
            if (bundle.containsKey("showTitle")) {
                __showTitle = bundle.getBoolean("showTitle")
            } else {
                __showTitle  = true
            }
            val __showContent : Boolean
            if (bundle.containsKey("showContent")) {
                __showContent = bundle.getBoolean("showContent")
            } else {
                __showContent  = true
            }
            val __showLeftBtn : Boolean
            if (bundle.containsKey("showLeftBtn")) {
                __showLeftBtn = bundle.getBoolean("showLeftBtn")
            } else {
                __showLeftBtn  = true
            }
            val __showRightBtn : Boolean
            if (bundle.containsKey("showRightBtn")) {
                __showRightBtn = bundle.getBoolean("showRightBtn")
            } else {
                __showRightBtn  = true
            }

            // Left defaults to false and right to true, the same asymmetry the constructor
            // declares.
            val leftLightBackground : Boolean
            if (bundle.containsKey("leftLightBackground")) {
                leftLightBackground = bundle.getBoolean("leftLightBackground")
            } else {
                leftLightBackground  = false
            }
            val rightLightBackground : Boolean
            if (bundle.containsKey("rightLightBackground")) {
                rightLightBackground = bundle.getBoolean("rightLightBackground")
            } else {
                rightLightBackground  = true
            }

            val fleftTextColor : Int
            // getInt would also give 0 for a missing key; the branch keeps each default written
            // out next to the constructor's.
            if (bundle.containsKey("leftTextColor")) {
                fleftTextColor = bundle.getInt("leftTextColor")
            } else {
                fleftTextColor  = 0
            }
            val frightTextColor : Int
            if (bundle.containsKey("rightTextColor")) {
                frightTextColor = bundle.getInt("rightTextColor")
            } else {
                frightTextColor  = 0
            }
            val stateImgRes : Int
            if (bundle.containsKey("stateImgRes")) {
                stateImgRes = bundle.getInt("stateImgRes")
            } else {
                stateImgRes  = 0
            }
            // Arguments are passed by position, so their order must follow the constructor
            // exactly. Swapping same-typed values, such as the two colors or two flags, would
            // still compile and would silently misassign them.
            return SimpleDialogFragmentArgs(
                __title,
                __content,
                __leftBtnText,
                __rightBtnText,
                __showTitle,
                __showContent,
                __showLeftBtn,
                __showRightBtn,
                leftLightBackground,
                rightLightBackground,
                fleftTextColor,
                frightTextColor,
                stateImgRes)
        }
    }
}
