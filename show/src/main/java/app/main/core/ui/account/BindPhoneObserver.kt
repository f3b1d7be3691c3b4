package app.main.core.ui.account

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.meta.box.ui.accountsetting.BindPhoneFragment
import com.meta.box.ui.accountsetting.BindPhoneViewModel.UiState
import com.meta.box.util.extension.gone
import com.meta.box.util.extension.toast
import com.meta.box.util.extension.visible

/**
 * What the bind-phone screen shows for each answer: the spinner while it waits, the code step once
 * the SMS code is sent, the server's refusal as a toast; a bound (or changed) phone closes the screen.
 */
class BindPhoneObserver<T>(private val fragment: BindPhoneFragment) : Observer<Pair<UiState, String?>> {

    override fun onChanged(state: Pair<UiState, String?>?) {
        val binding = fragment.binding
        if (state?.first == UiState.Loading) binding.vLoading.visible() else binding.vLoading.gone()
        when (state?.first) {
            UiState.GetCodSuccess -> fragment.switchPage(BIND_PHONE_PAGE)
            UiState.BindSuccess -> {
                fragment.toast("绑定成功")
                fragment.findNavController().navigateUp()
            }
            UiState.Fail -> fragment.toast(state.second)
            else -> {}
        }
    }

    companion object {
        /** The code step (the other page is "get_code_page"). */
        const val BIND_PHONE_PAGE = "bind_phone_page"
    }
}
