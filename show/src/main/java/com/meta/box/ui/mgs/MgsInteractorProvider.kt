/*
 * Supplies MgsGameChecker from Koin's global container, serving as a lazy initializer function.
 */
package com.meta.box.ui.mgs

import app.main.core.domain.interactor.MgsGameChecker
import org.koin.core.context.GlobalContext

object MgsInteractorProvider : () -> MgsGameChecker {
    override fun invoke(): MgsGameChecker {
        return GlobalContext.get().get()
    }

}
