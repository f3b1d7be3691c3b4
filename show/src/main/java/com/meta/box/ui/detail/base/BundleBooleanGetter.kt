/*
 * Reads a key's Boolean from a Bundle that may be null.
 */
package com.meta.box.ui.detail.base

import android.os.Bundle

class BundleBooleanGetter : (Bundle?, String) -> Any {
    override fun invoke(bundle: Bundle?, key: String): Boolean {
        // A null bundle or absent key gives false.
        return bundle?.getBoolean(key, false) ?: false
    }
}
