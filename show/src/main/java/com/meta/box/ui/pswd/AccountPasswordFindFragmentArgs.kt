/*
 * Packs a required type and a phone number into a Bundle and back. fromBundle requires both keys
 * to be present. Only type must be non-null: a phoneNumber key holding null is accepted, while a
 * missing key throws IllegalArgumentException.
 */
package com.meta.box.ui.pswd

import android.os.Bundle
import androidx.navigation.NavArgs

data class AccountPasswordFindFragmentArgs(
	val type: String,
	val phoneNumber: String?
) : NavArgs {

	fun toBundle(): Bundle {
		val result = Bundle()
		result.putString("type", type)
		// A null phone number is still stored under its key, so fromBundle finds the key it
		// requires.
		result.putString("phoneNumber", phoneNumber)
		return result
	}

	companion object {

		@JvmStatic
		fun fromBundle(bundle: Bundle): AccountPasswordFindFragmentArgs {
			bundle.classLoader = AccountPasswordFindFragmentArgs::class.java.classLoader
			val __type: String
			if (bundle.containsKey("type")) {
				__type = bundle.getString("type") ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
			} else {
				throw IllegalArgumentException("Required argument \"type\" is missing and does not have an android:defaultValue")
			}
			val __phoneNumber: String?
			if (bundle.containsKey("phoneNumber")) {
				__phoneNumber = bundle.getString("phoneNumber")
			} else {
				throw IllegalArgumentException("Required argument \"phoneNumber\" is missing and does not have an android:defaultValue")
			}
			return AccountPasswordFindFragmentArgs(__type, __phoneNumber)
		}
	}
}
