package com.meta.box.ui.detail.base

import androidx.lifecycle.ViewModelStoreOwner
import com.meta.box.function.metaverse.MetaVerseViewModel
import d0.b.c.n.a
import z.a.n2.s

class MetaVerseViewModelProvider(owner: ViewModelStoreOwner, qualifier: a?, parameters: (() -> Any?)?): (() -> MetaVerseViewModel) {

    private val owner = owner

/**
 * Passes the stored owner to s.r with MetaVerseViewModel::class on every call.
 */
public override fun invoke(): MetaVerseViewModel {
return s.r(this.owner, null, MetaVerseViewModel::class, null)
}
}
