package core.app.main.function.router

import android.app.Activity
import com.meta.box.ui.main.ShowMainActivity
import org.koin.core.context.GlobalContext

/** Names the activities that screens start by role; the main activity is ShowMainActivity. */
class ActivityClassProvider {

    fun getMainActivityClass(): Class<out Activity> = ShowMainActivity::class.java

    object Companion {
        /** The provider from the Koin graph, looked up on first use. */
        @JvmField
        val lazyInstance: Lazy<ActivityClassProvider> = lazy { GlobalContext.get().get<ActivityClassProvider>() }
    }
}
