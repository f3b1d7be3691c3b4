package com.meta.box.function.router

import android.os.Bundle
import timber.log.Timber

/**
 * The demo screen's listener for its notice dialog's answer (the "areyouok" result): the answer is
 * logged.
 */
enum class DialogResultCode : (String, Bundle) -> Unit {
    OK;

    override fun invoke(requestKey: String, result: Bundle) {
        Timber.d("DEV:%s %s", requestKey, result.getString("result"))
    }
}
