/*
 * Carries the image preview dialog's URL array and starting position through a Bundle, writing
 * both in toBundle and reading them back in fromBundle. Both are required, so parseBundle throws
 * IllegalArgumentException when either key is missing or imgUrls is null.
 */
package com.meta.box.ui.detail

import android.os.Bundle

import androidx.navigation.NavArgs

data class ImgPreDialogFragmentArgs(
  val imgUrls: Array<String>,
  val position: Int
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putStringArray("imgUrls", this.imgUrls)
    result.putInt("position", this.position)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ImgPreDialogFragmentArgs = parseBundle(bundle)

    private fun parseBundle(bundle: Bundle): ImgPreDialogFragmentArgs {
      bundle.classLoader = ImgPreDialogFragmentArgs::class.java.classLoader
      val __imgUrls : Array<String>
      if (bundle.containsKey("imgUrls")) {
        __imgUrls = bundle.getStringArray("imgUrls") ?:
            throw IllegalArgumentException("Argument \"imgUrls\" is marked as non-null but was passed a null value.")
      } else {
        throw IllegalArgumentException("Required argument \"imgUrls\" is missing and does not have an android:defaultValue")
      }
      val __position : Int
      // If the key exists but holds a value of another type, getInt returns 0 rather than
      // throwing.
      if (bundle.containsKey("position")) {
        __position = bundle.getInt("position")
      } else {
        throw IllegalArgumentException("Required argument \"position\" is missing and does not have an android:defaultValue")
      }
      return ImgPreDialogFragmentArgs(__imgUrls, __position)
    }
  }
}
