/*
 * Reads a key's String from a Bundle that may be null.
 */
package com.meta.box.ui.detail.base

import android.os.Bundle

class BundleStringGetter : (Bundle?, String) -> Any {
    override fun invoke(bundle: Bundle?, key: String): String {
        // A null bundle or absent key gives an empty string.
        return bundle?.getString(key, "") ?: ""
    }
}
