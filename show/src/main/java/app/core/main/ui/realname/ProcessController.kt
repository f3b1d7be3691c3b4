package app.core.main.ui.realname

import android.app.Activity
import android.app.Application
import app.core.main.function.virtual.intercept.GameInterceptCallback
import core.client.MetaCore
import java.lang.ref.WeakReference

/**
 * The real-name state of the game running in this process: once started, the game's first
 * resumed activity runs the real-name check ([realNameCallback]) once, until [resetState]; the
 * in-game real-name dialogs show over the game's current activity. Quitting a game from its
 * floating ball ends the games' processes in the virtual-app engine ([killAll]).
 */
object ProcessController {
    @JvmField
    var interceptCallback: GameInterceptCallback? = null

    @JvmField
    var realNameCallback: (() -> Unit)? = null

    var application: Application? = null
        private set

    private var started = false
    private var checked = false
    private var activity: WeakReference<Activity>? = null

    val currentActivity: Activity?
        get() = activity?.get()

    fun init(app: Application) {
        application = app
    }

    fun start() {
        started = true
        checked = false
    }

    fun resetState() {
        checked = false
    }

    fun setCurrentActivity(activity: Activity) {
        this.activity = WeakReference(activity)
        if (started && !checked) {
            checked = true
            realNameCallback?.invoke()
        }
    }

    /** Ends every game the engine runs. */
    fun killAll() {
        MetaCore.get().killAllApps()
    }
}
