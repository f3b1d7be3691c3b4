package app.box.core.data.interactor

import com.meta.box.data.interactor.DownloadInteractor
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.koin.core.context.GlobalContext

/**
 * The system installed the game the detail page handed to its installer (run off the main thread):
 * its apk is down and installed, so its download counts as done.
 */
class PackageAddedAction(private val packageName: String, completion: Continuation<*>?) : (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        GlobalContext.get().get<DownloadInteractor>().setDownloadProgress(packageName, 1f)
        return Unit
    }
}
