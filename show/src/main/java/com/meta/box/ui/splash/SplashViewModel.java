/*
 * Splash screen view model with no state or behaviour of its own.
 */
package com.meta.box.ui.splash;

import androidx.lifecycle.ViewModel;

public final class SplashViewModel extends ViewModel {
}
