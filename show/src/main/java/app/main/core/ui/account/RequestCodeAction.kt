package app.main.core.ui.account

import com.meta.box.ui.accountsetting.BindPhoneViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** The block the bind-phone screen launches to ask the server for an SMS code to [phone]. */
class RequestCodeAction(
    private val viewModel: BindPhoneViewModel,
    private val phone: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        viewModel.getCode(phone)
        return Unit
    }
}
