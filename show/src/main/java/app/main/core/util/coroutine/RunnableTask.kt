package app.main.core.util.coroutine

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** A coroutine body that runs a Runnable where it is launched (LifecycleCallback's main-thread hop). */
class RunnableTask(private val runnable: Runnable, completion: Continuation<*>?) : (CoroutineScope, Continuation<*>) -> Any? {

    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        runnable.run()
        return Unit
    }
}
