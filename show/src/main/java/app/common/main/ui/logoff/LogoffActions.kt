package app.common.main.ui.logoff

import android.os.CountDownTimer
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.meta.box.ui.logoff.LogoffPhoneCodeFragment
import com.meta.box.ui.logoff.LogoffTimeCountFragment
import com.meta.box.util.extension.toast
import kotlinx.coroutines.launch

/** The log-off confirmation's cancel button: the dialog closes itself, nothing else happens. */
object LogoffDialogCancelAction : () -> Unit {
    override fun invoke() {}
}

/** The "bind a phone first" dialog's close: nothing follows it. */
object LogoffDialogDismissAction : (Int) -> Unit {
    override fun invoke(resultCode: Int) {}
}

/** The phone-code step's wait before another code can be asked for. */
class CodeCountDownTimer(
    private val fragment: LogoffPhoneCodeFragment,
    millisInFuture: Long,
    interval: Long
) : CountDownTimer(millisInFuture, interval) {
    override fun onTick(millisUntilFinished: Long) {
        if (fragment.view == null) return
        fragment.binding.tvLogoffPhoneCodeObtain.isEnabled = false
        fragment.binding.tvLogoffPhoneCodeObtain.text = "${millisUntilFinished / 1000}秒后重新获取"
    }

    override fun onFinish() {
        if (fragment.view == null) return
        fragment.binding.tvLogoffPhoneCodeObtain.isEnabled = true
        fragment.binding.tvLogoffPhoneCodeObtain.text = "获取验证码"
    }
}

/** The waiting-period screen's back arrow. */
class BackClickHandler(private val fragment: LogoffTimeCountFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.findNavController().popBackStack()
    }
}

/** The waiting-period screen's cancel: withdraws the request; the screen closes once it is withdrawn. */
class CancelClickHandler(private val fragment: LogoffTimeCountFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            fragment.getViewModel().cancelLogoff { cancelled ->
                if (cancelled) {
                    fragment.toast("已取消注销")
                    fragment.findNavController().popBackStack()
                } else {
                    fragment.toast("取消注销失败")
                }
            }
        }
    }
}

/** Shows the time the log-off request has left (days, hours, minutes), counting down; nothing when there is none. */
class TimeCountObserver<T>(private val fragment: LogoffTimeCountFragment) : Observer<Long> {
    override fun onChanged(remaining: Long?) {
        val time = fragment.binding.tvLogoffTimeCountTime
        fragment.countDownTimer?.cancel()
        fragment.countDownTimer = null
        time.isVisible = remaining != null && remaining > 0
        if (remaining == null || remaining <= 0) return
        time.text = format(remaining)
        fragment.countDownTimer = object : CountDownTimer(remaining, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                if (fragment.view != null) time.text = format(millisUntilFinished)
            }

            override fun onFinish() {
                if (fragment.view != null) time.isVisible = false
            }
        }.also { it.start() }
    }

    private fun format(millis: Long): String {
        val seconds = millis / 1000
        return "${seconds / (3600 * 24)}天${seconds % (3600 * 24) / 3600}小时${seconds % 3600 / 60}分"
    }
}
