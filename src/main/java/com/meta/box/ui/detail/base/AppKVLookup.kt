package com.meta.box.ui.detail.base

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import app.core.main.data.kv.AppKV
import d0.b.c.n.a

class AppKVLookup(callbacks: ComponentCallbacks, qualifier: a?, parameters: (() -> Any?)?): (() -> AppKV) {

    private val callbacks = callbacks

/**
 * Resolves AppKV through s.n on the stored callbacks at every call.
 */
public override fun invoke(): AppKV {
return this.callbacks.getKoin().get(AppKV::class, null, null)
}
}
