package app.main.core.ui.account

import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import com.meta.box.ui.accountsetting.BindPhoneFragment
import com.telriro.show.R

/** The bind-phone screen's wait before a code can be asked for again; the resend link comes back at the end. */
class CodeCountDownTimer(
    private val fragment: BindPhoneFragment,
    millisInFuture: Long,
    interval: Long
) : CountDownTimer(millisInFuture, interval) {

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.view == null) return
        fragment.binding.tvCodeTimer.text = "${millisUntilFinished / 1000}秒后重新发送"
    }

    override fun onFinish() {
        if (fragment.view == null) return
        val timer = fragment.binding.tvCodeTimer
        timer.text = "重新获取验证码"
        timer.isEnabled = true
        timer.setTextColor(ContextCompat.getColor(fragment.requireContext(), R.color.show_text_main))
    }
}
