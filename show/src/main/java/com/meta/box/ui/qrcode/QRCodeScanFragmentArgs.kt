/*
 * Converts the QR scan screen's four navigation arguments between a typed object and an Android
 * Bundle. toBundle writes each property under a key equal to its name, and fromBundle reads the
 * same keys back, so the two key sets must stay identical. Reading requires all four keys to be
 * present, but only scanResultKey must also hold a non-null value.
 */
package com.meta.box.ui.qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

data class QRCodeScanFragmentArgs(
    val scanResultKey: String,
    val packageName: String?,
    val gameName: String?,
    val gameId: String?) : NavArgs {
  /**
   * A null packageName, gameName or gameId is still written, so its key exists and fromBundle
   * accepts the Bundle.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("scanResultKey", this.scanResultKey)
    result.putString("packageName", this.packageName)
    result.putString("gameName", this.gameName)
    result.putString("gameId", this.gameId)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QRCodeScanFragmentArgs {
      // The class loader is set on the Bundle before any get call reads its values.
      bundle.setClassLoader(QRCodeScanFragmentArgs::class.java.classLoader)
      val __scanResultKey : String?
      if (bundle.containsKey("scanResultKey")) {
        __scanResultKey = bundle.getString("scanResultKey")
        // A key that is present but maps to null fails here, unlike the three nullable arguments
        // below.
        if (__scanResultKey == null) {
          throw IllegalArgumentException("Argument \"scanResultKey\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"scanResultKey\" is missing and does not have an android:defaultValue")
      }
      val __packageName : String?
      if (bundle.containsKey("packageName")) {
        // If the key is present with a null value, as toBundle produces for packageName = null,
        // the result is null rather than an exception.
        __packageName = bundle.getString("packageName")
      } else {
        throw IllegalArgumentException("Required argument \"packageName\" is missing and does not have an android:defaultValue")
      }
      val __gameName : String?
      if (bundle.containsKey("gameName")) {
        __gameName = bundle.getString("gameName")
      } else {
        throw IllegalArgumentException("Required argument \"gameName\" is missing and does not have an android:defaultValue")
      }
      val __gameId : String?
      if (bundle.containsKey("gameId")) {
        __gameId = bundle.getString("gameId")
      } else {
        throw IllegalArgumentException("Required argument \"gameId\" is missing and does not have an android:defaultValue")
      }
      return QRCodeScanFragmentArgs(__scanResultKey, __packageName, __gameName, __gameId)
    }
  }
}
