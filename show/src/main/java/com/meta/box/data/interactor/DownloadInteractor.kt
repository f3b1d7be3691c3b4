package com.meta.box.data.interactor

import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.core.base.data.AppRepository
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.util.extension.LifecycleCallback
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.DownloaderFactory
import com.meta.p4n.a3.p4n_c2e_s4w.d8r.interfaces.IDownloadTask
import core.client.MetaCore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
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

    /** Told of each progress report of every download. */
    interface ProgressCallback {
        fun onProgress(info: MetaAppInfoEntity, percent: Float, state: Int)
    }

    /**
     * Told when a pre-download (download type [DOWNLOAD_TYPE_PRE]) ends: canPreDownload is true
     * when the game is on the device and may be offered, false when it stopped or failed.
     */
    class PreDownloadCallback {
        private val observers = CopyOnWriteArrayList<(MetaAppInfoEntity, Boolean, Boolean) -> Unit>()

        fun observe(owner: LifecycleOwner, observer: (metaApp: MetaAppInfoEntity, canPreDownload: Boolean, hasJump: Boolean) -> Unit) {
            observers.add(observer)
            owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) observers.remove(observer)
            })
        }

        internal fun notify(metaApp: MetaAppInfoEntity, canPreDownload: Boolean, hasJump: Boolean) {
            observers.forEach { it(metaApp, canPreDownload, hasJump) }
        }
    }

    private val preDownload = PreDownloadCallback()

    fun preDownloadCallback(): PreDownloadCallback = preDownload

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

    /** [callback] hears every download's progress until [owner] is destroyed. */
    fun observeProgress(owner: LifecycleOwner, callback: ProgressCallback) {
        val listener = object : DownloadListener {
            override fun onIntercept(infoEntity: MetaAppInfoEntity, status: Int) {}
            override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, status: Int) =
                callback.onProgress(infoEntity, progress, status)
            override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, status: Int) {}
            override fun onFailed(infoEntity: MetaAppInfoEntity, code: Long, status: Int) {}
        }
        addDownloadListener(listener)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) removeDownloadListener(listener)
        })
    }

    /** Stops the game's download and deletes its apk and progress. */
    suspend fun deleteGame(gameId: Long, packageName: String) {
        Timber.d("deleteGame %d %s", gameId, packageName)
        tasks.remove(packageName)?.stop()
        progress.remove(packageName)
        getDownloadFile(packageName).delete()
    }

    /** Where a game's apk is saved. */
    fun getDownloadFile(packageName: String): File = File(File(context.filesDir, "games"), "$packageName.apk")

    fun getDownloadFile(infoEntity: MetaAppInfoEntity): File = getDownloadFile(infoEntity.packageName)

    /** An update (download type 1) is downloaded into the game's apk file as well. */
    fun getUpdateFile(infoEntity: MetaAppInfoEntity): File = getDownloadFile(infoEntity.packageName)

    /** The game's apk is all there: the engine reported it done, or it has the game's size. */
    fun isFileComplete(file: File, infoEntity: MetaAppInfoEntity): Boolean =
        file.exists() && !tasks.containsKey(infoEntity.packageName) &&
            (getDownloadProgress(infoEntity.packageName) >= 1F || (infoEntity.fileSize > 0 && file.length() == infoEntity.fileSize))

    /** Keeps the game in the my-games table with its download progress. */
    suspend fun saveMyGame(infoEntity: MetaAppInfoEntity) = withContext(Dispatchers.IO) {
        GlobalContext.get().get<AppRepository>().updateMyGameInfo(infoEntity, getDownloadProgress(infoEntity.packageName))
    }

    /** Installs a downloaded update of a game run by the engine; [callback] hears whether it went in. */
    fun installUpdateGame(infoEntity: MetaAppInfoEntity, apkFile: File, callback: (Boolean) -> Unit) {
        val installed = apkFile.exists() && MetaCore.get().installPackage(infoEntity.packageName, apkFile.absolutePath)
        mainHandler.post { callback(installed) }
    }

    private val preDownloads: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Starts fetching the game before the user asks for it (download type [DOWNLOAD_TYPE_PRE]). */
    fun startPreDownload(infoEntity: MetaAppInfoEntity, progress: Float, downloadType: Int, resIdBean: ResIdBean?, extra: Int) {
        preDownloads.add(infoEntity.packageName)
        startDownload(infoEntity, progress, resIdBean, downloadType)
    }

    fun isPreDownloadGame(infoEntity: MetaAppInfoEntity): Boolean = preDownloads.contains(infoEntity.packageName)

    /** The pre-downloaded games are the user's own now. */
    fun finishPreDownload() = preDownloads.clear()

    /** A pre-downloaded game was opened: its notice goes (the pre-download callback's hasJump). */
    fun dispatchGameLaunched(infoEntity: MetaAppInfoEntity) {
        preDownloads.remove(infoEntity.packageName)
        mainHandler.post { preDownload.notify(infoEntity, false, true) }
    }

    /** The last progress (0 to 1) seen for the package, 0 when it never started. */
    fun getDownloadProgress(packageName: String): Float = progress[packageName] ?: 0F

    /** Sets the progress kept for the package (1: its apk is down). */
    fun setDownloadProgress(packageName: String, progress: Float) {
        this.progress[packageName] = progress
    }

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
                        // the engine's threads may report late, after completion: progress never goes back,
                        // and a report that reaches the main thread after the task ended is not passed on
                        this.progress.merge(packageName, percent, ::maxOf)
                        dispatch { if (tasks.containsKey(packageName)) it.onProgress(infoEntity, percent, downloadType) }
                    }
                }
                .whenComplete { isSuccess, isInterrupt, error, code, _ ->
                    tasks.remove(packageName)
                    when {
                        isSuccess -> {
                            this.progress[packageName] = 1F
                            dispatch { it.onSucceed(infoEntity, file, downloadType) }
                            if (downloadType == DOWNLOAD_TYPE_PRE) mainHandler.post { preDownload.notify(infoEntity, true, false) }
                        }
                        isInterrupt -> {
                            dispatch { it.onIntercept(infoEntity, downloadType) }
                            if (downloadType == DOWNLOAD_TYPE_PRE) mainHandler.post { preDownload.notify(infoEntity, false, false) }
                        }
                        else -> {
                            Timber.e(error, "download %s failed %s", packageName, code)
                            dispatch { it.onFailed(infoEntity, code, downloadType) }
                            if (downloadType == DOWNLOAD_TYPE_PRE) mainHandler.post { preDownload.notify(infoEntity, false, false) }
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
        mainHandler.post {
            listeners.forEach(call)
            callbacks.getCallbacks().toList().forEach(call)
        }
    }

    /** Listeners bound to a lifecycle (dropped when it is destroyed), told as the others are. */
    val callbacks = LifecycleCallback<DownloadListener>()

    /** Passes on only what concerns game [gameId] (or, when given, package [packageName]). */
    class GameIdCallback(private val gameId: Long, private val packageName: String?, private val listener: DownloadListener) : DownloadListener {
        private fun mine(info: MetaAppInfoEntity) = info.id == gameId || (packageName != null && info.packageName == packageName)
        override fun onIntercept(infoEntity: MetaAppInfoEntity, status: Int) { if (mine(infoEntity)) listener.onIntercept(infoEntity, status) }
        override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, status: Int) { if (mine(infoEntity)) listener.onProgress(infoEntity, progress, status) }
        override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, status: Int) { if (mine(infoEntity)) listener.onSucceed(infoEntity, apkFile, status) }
        override fun onFailed(infoEntity: MetaAppInfoEntity, code: Long, status: Int) { if (mine(infoEntity)) listener.onFailed(infoEntity, code, status) }
    }

    companion object {
        /**
         * The download type of a pre-download (the game fetched before the user asks for it); 0 is
         * a normal download and 1 an update (the game detail page's update button).
         */
        const val DOWNLOAD_TYPE_PRE = 2
    }
}
