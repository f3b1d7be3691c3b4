package com.meta.box.ui.detail.base

import android.content.ComponentCallbacks
import app.shared.core.data.interactor.LaunchGameInteractor
import d0.b.c.n.a
import z.a.n2.s

class LaunchGameInteractorLookup(callbacks: ComponentCallbacks, qualifier: a?, parameters: (() -> Any?)?): (() -> LaunchGameInteractor) {

    private val callbacks = callbacks

/**
 * Resolves a LaunchGameInteractor through s.n on the stored callbacks at every call.
 */
public override fun invoke(): LaunchGameInteractor {
return s.n(this.callbacks).b(LaunchGameInteractor::class, null, null)
}
}
