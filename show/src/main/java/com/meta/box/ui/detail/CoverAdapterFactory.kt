/*
 * Supplies a new CoverImageAdapter each time it is invoked, so it can serve as a lazy initializer.
 */
package com.meta.box.ui.detail

import shared.base.app.screen.detail.CoverImageAdapter

internal object CoverAdapterFactory : () -> CoverImageAdapter {
    override fun invoke(): CoverImageAdapter {
        return CoverImageAdapter()
    }
}
