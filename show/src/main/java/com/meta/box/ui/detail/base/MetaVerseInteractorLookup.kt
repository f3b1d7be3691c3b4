/*
 * Resolves a MetaVerseInteractor from the Koin container of the given component callbacks each
 * time it is invoked, without a qualifier or parameters, so the lookup waits until first use.
 */
package com.meta.box.ui.detail.base

import org.koin.android.ext.android.getKoin
import android.content.ComponentCallbacks
import com.meta.box.function.metaverse.MetaVerseInteractor
import org.koin.core.qualifier.Qualifier
class MetaVerseInteractorLookup(callbacks: ComponentCallbacks, qualifier: Qualifier?, parameters: (() -> Any?)?): (() -> MetaVerseInteractor) {

    private val callbacks = callbacks

public override fun invoke(): MetaVerseInteractor {
return this.callbacks.getKoin().get(MetaVerseInteractor::class, null, null)
}
}
