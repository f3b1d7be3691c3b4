package com.meta.box.ui.detail.base

import android.content.ComponentCallbacks
import app.core.main.data.kv.AppKV
import d0.b.c.n.a
import z.a.n2.s

class AppKVLookup(callbacks: ComponentCallbacks, qualifier: a?, parameters: (() -> Any?)?): (() -> AppKV) {

    private val callbacks = callbacks

/**
 * Resolves AppKV through s.n on the stored callbacks at every call.
 */
public override fun invoke(): AppKV {
return s.n(this.callbacks).b(AppKV::class, null, null)
}
}
