package app.box.core.data.interactor

import com.meta.box.data.interactor.DownloadInteractor
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import org.koin.core.context.GlobalContext

/**
 * The system removed a package (run off the main thread): a game of that package is no longer on
 * the device, so its downloaded apk and progress go and its page offers the download again.
 */
class PackageRemovedAction(private val packageName: String, completion: Continuation<*>?) : (CoroutineScope, Continuation<*>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<*>): Any? {
        GlobalContext.get().get<DownloadInteractor>().deleteGame(-1L, packageName as String?)
        return Unit
    }
}
