package unnamed

import android.view.View
import androidx.lifecycle.Observer
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import com.meta.box.ui.logoff.LogoffAgreementFragment
import com.meta.box.ui.logoff.LogoffPhoneCodeFragment
import com.meta.box.util.extension.toast
import com.telriro.show.R

/** The log-off agreement's dialog buttons: 0 goes on to the phone-code check, 1 opens phone binding. */
class DialogButtonHandler(private val action: Int, private val fragment: LogoffAgreementFragment) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> fragment.findNavController().navigate(R.id.logoff_phone_code)
            else -> fragment.findNavController().navigate(R.id.bindPhone)
        }
    }
}

/** The phone-code step's clicks: 0 asks for a code, 1 checks the code typed, 2 goes back. */
class PhoneCodeClickHandler(private val action: Int, private val fragment: LogoffPhoneCodeFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        when (action) {
            0 -> fragment.getViewModel().fetchPhoneSmsCode()
            1 -> {
                val code = fragment.binding.etLogoffPhoneCodeCode.text?.toString().orEmpty().trim()
                if (code.isEmpty()) fragment.toast("请输入验证码") else fragment.getViewModel().verifyPhoneSmsCode(code)
            }
            else -> fragment.findNavController().popBackStack()
        }
    }
}

/**
 * The phone-code step's answers: 0 the code was sent (the resend wait starts), 1 the code matched
 * (the log-off request is sent), 2 the request was taken (the waiting-period screen replaces the steps).
 */
class PhoneCodeObserver<T>(private val kind: Int, private val fragment: LogoffPhoneCodeFragment) : Observer<Boolean> {
    override fun onChanged(ok: Boolean?) {
        when (kind) {
            0 -> if (ok == true) fragment.countDownTimer?.start() else fragment.toast("验证码发送失败")
            1 -> if (ok == true) fragment.getViewModel().applyLogoff() else fragment.toast("验证码错误")
            else -> if (ok == true) {
                fragment.findNavController().navigate(
                    R.id.logoff_time_count, null,
                    NavOptions.Builder().setPopUpTo(R.id.account_setting_fragment, false).build()
                )
            } else {
                fragment.toast("注销申请失败")
            }
        }
    }
}
