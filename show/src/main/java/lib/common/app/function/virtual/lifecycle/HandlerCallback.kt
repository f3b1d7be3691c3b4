package lib.common.app.function.virtual.lifecycle

import android.os.Message
import com.meta.box.function.virtualcore.lifecycle.GameTimeLifecycle
import android.os.Handler

/** The game-time loop: at each tick the lifecycle counts the time played, then schedules the next tick. */
class HandlerCallback(private val lifecycle: GameTimeLifecycle) : Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        if (msg.what != lifecycle.WHAT_LOOP) return false
        lifecycle.dealLooperStatus()
        lifecycle.startLoopr()
        return true
    }
}
