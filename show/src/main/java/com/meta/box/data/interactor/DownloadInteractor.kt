package com.meta.box.data.interactor

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTask
import timber.log.Timber
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Downloads games' apks with the p4n download engine into the app's games folder and tells the
 * registered [DownloadListener]s, on the main thread, how each download goes. The last Int each
 * callback gets is the download type the download was started with.
 */
class DownloadInteractor(private val context: Context) {

    interface DownloadListener {
        /** The download was stopped before it ended. */
        fun onIntercept(infoEntity: MetaAppInfoEntity, status: Int)

        /** [progress] runs from 0 to 1. */
        fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, status: Int)

        fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, status: Int)

        /** [code] is the engine's error code. */
        fun onFailed(infoEntity: MetaAppInfoEntity, code: Long, status: Int)
    }

    private val mainHandler = Handler(Looper.getMainLooper())
    private val listeners = CopyOnWriteArrayList<DownloadListener>()
    private val tasks = ConcurrentHashMap<String, IDownloadTask>()
    private val progress = ConcurrentHashMap<String, Float>()

    fun addDownloadListener(listener: DownloadListener) {
        if (!listeners.contains(listener)) listeners.add(listener)
    }

    fun removeDownloadListener(listener: DownloadListener) {
        listeners.remove(listener)
    }

    /** Where a game's apk is saved. */
    fun getDownloadFile(packageName: String): File = File(File(context.filesDir, "games"), "$packageName.apk")

    /** The last progress (0 to 1) seen for the package, 0 when it never started. */
    fun getDownloadProgress(packageName: String): Float = progress[packageName] ?: 0F

    fun isDownloading(infoEntity: MetaAppInfoEntity): Boolean = tasks.containsKey(infoEntity.packageName)

    /**
     * Starts downloading the game's apk from the entity's download path; a game already
     * downloading is not started twice. The engine resumes from what an earlier, stopped
     * download left, and [progress] is the progress shown until the engine reports.
     */
    fun startDownload(infoEntity: MetaAppInfoEntity, progress: Float = 0F, resIdBean: ResIdBean? = null, downloadType: Int = 0) {
        val packageName = infoEntity.packageName
        val url = infoEntity.getDownloadPath()
        if (tasks.containsKey(packageName)) return
        if (url.isNullOrEmpty()) {
            dispatch { it.onFailed(infoEntity, -1L, downloadType) }
            return
        }
        Timber.d("startDownload %s from %s (%s)", packageName, url, resIdBean)
        this.progress[packageName] = progress
        val file = getDownloadFile(packageName)
        val task = try {
            DownloaderFactory.newDownloadTaskBuilder()
                .url(url)
                .saveFile(file)
                .threadCount(2)
                .whenProgress { total, current ->
                    if (total > 0) {
                        val percent = current.toFloat() / total
                        // the engine's threads may report late, after completion: progress never goes back
                        this.progress.merge(packageName, percent, ::maxOf)
                        dispatch { it.onProgress(infoEntity, percent, downloadType) }
                    }
                }
                .whenComplete { isSuccess, isInterrupt, error, code, _ ->
                    tasks.remove(packageName)
                    when {
                        isSuccess -> {
                            this.progress[packageName] = 1F
                            dispatch { it.onSucceed(infoEntity, file, downloadType) }
                        }
                        isInterrupt -> dispatch { it.onIntercept(infoEntity, downloadType) }
                        else -> {
                            Timber.e(error, "download %s failed %s", packageName, code)
                            dispatch { it.onFailed(infoEntity, code, downloadType) }
                        }
                    }
                }
                .build()
        } catch (e: Exception) {
            Timber.e(e, "download %s not started", packageName)
            dispatch { it.onFailed(infoEntity, -1L, downloadType) }
            return
        }
        tasks[packageName] = task
        task.startAsync()
    }

    /** Stops the game's download; its listeners hear onIntercept. */
    fun stopDownload(infoEntity: MetaAppInfoEntity) {
        tasks[infoEntity.packageName]?.stop()
    }

    /** Told, on the main thread, the id of each game whose download [deleteGame] removed. */
    val deleteGameObserver = DeleteGameObserver()

    class DeleteGameObserver {
        private val observers = CopyOnWriteArrayList<(Long) -> Unit>()

        fun addObserver(observer: (Long) -> Unit) {
            if (!observers.contains(observer)) observers.add(observer)
        }

        fun removeObserver(observer: (Long) -> Unit) {
            observers.remove(observer)
        }

        internal fun dispatch(gameId: Long) {
            observers.forEach { it(gameId) }
        }
    }

    /** Stops the game's download, deletes its apk and progress, and tells [deleteGameObserver]. */
    fun deleteGame(gameId: Long, packageName: String?) {
        if (packageName != null) {
            tasks.remove(packageName)?.stop()
            progress.remove(packageName)
            getDownloadFile(packageName).delete()
        }
        mainHandler.post { deleteGameObserver.dispatch(gameId) }
    }

    private fun dispatch(call: (DownloadListener) -> Unit) {
        mainHandler.post { listeners.forEach(call) }
    }
}
