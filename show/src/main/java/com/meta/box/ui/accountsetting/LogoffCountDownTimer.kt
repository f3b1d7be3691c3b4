package com.meta.box.ui.accountsetting

import android.os.CountDownTimer

/**
 * Counts the account setting's log-off row down: each tick shows the days, hours and minutes
 * left of the log-off request's waiting period; at the end the row shows nothing.
 */
class LogoffCountDownTimer(
    private val fragment: AccountSettingFragment,
    totalMillis: Long,
    millisInFuture: Long,
    interval: Long
) : CountDownTimer(minOf(totalMillis, millisInFuture), interval) {

    override fun onTick(millisUntilFinished: Long) {
        if (fragment.view == null) return
        val seconds = millisUntilFinished / 1000
        fragment.binding.vLogoff.setDescText("${seconds / (3600 * 24)}天${seconds % (3600 * 24) / 3600}小时${seconds % 3600 / 60}分")
    }

    override fun onFinish() {
        if (fragment.view != null) fragment.binding.vLogoff.setDescText("")
    }
}
