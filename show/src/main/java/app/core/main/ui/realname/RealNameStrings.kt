package app.core.main.ui.realname

import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.function.session.GameSessionHelper
import org.koin.core.context.GlobalContext

/** The app's texts and account for the in-game real-name dialogs (they run in the game's process). */
object RealNameStrings {
    @JvmField
    val accountInteractor: Lazy<AccountInteractor> = lazy { GlobalContext.get().get<AccountInteractor>() }

    @JvmStatic
    fun getString(id: Int): String =
        (ProcessController.application ?: GameSessionHelper.application).getString(id)
}
