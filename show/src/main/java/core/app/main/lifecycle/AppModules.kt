package core.app.main.lifecycle

import com.meta.box.ui.splash.SplashViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/** View models the screens get with `by viewModel()`. */
val viewModelModule = module {
    viewModel { SplashViewModel() }
}

/** Every module started with Koin. */
val appModules = listOf(viewModelModule)
