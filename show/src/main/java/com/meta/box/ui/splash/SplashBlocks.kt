package com.meta.box.ui.splash

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/** Longest wait for a splash ad before the main screen opens anyway. */
private const val SPLASH_AD_TIMEOUT = 5_000L

/** Runs once the protocol dialog is handled: the splash goes on where it stopped. */
fun agreeBlock(fragment: SplashFragment): suspend CoroutineScope.() -> Unit = {
    fragment.showSplash()
}

/** Opens the main screen when a splash ad neither closes nor fails in time. */
fun showAdBlock(fragment: SplashFragment): suspend CoroutineScope.() -> Unit = {
    delay(SPLASH_AD_TIMEOUT)
    fragment.navigateToMainOnce()
}

/** Closes the warm-start splash when its ad neither closes nor fails in time. */
fun splashAdBlock(activity: HotSplashActivity): suspend CoroutineScope.() -> Unit = {
    delay(SPLASH_AD_TIMEOUT)
    HotSplashActivity.navigateToMain(activity)
}
