/*
 * Resolves an AppKV from the Koin container of the given component callbacks on every call,
 * without a qualifier or parameters.
 */
package com.meta.box.ui.detail.base

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import app.core.main.data.kv.AppKV
import org.koin.core.qualifier.Qualifier
class AppKVLookup(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: (() -> Any?)?): (() -> AppKV) {

    private val callbacks = callbacks

public override fun invoke(): AppKV {
return this.callbacks.getKoin().get(AppKV::class, null, null)
}
}
