package app.main.core.data.interactor

import android.content.Context
import android.net.Uri
import com.google.android.exoplayer2.database.ExoDatabaseProvider
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSourceFactory
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.upstream.cache.CacheDataSource
import com.google.android.exoplayer2.upstream.cache.CacheWriter
import com.google.android.exoplayer2.upstream.cache.LeastRecentlyUsedCacheEvictor
import com.google.android.exoplayer2.upstream.cache.SimpleCache
import timber.log.Timber
import java.io.File
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * The video feed's cache: the players read the feed's videos through it ([mediaSourceFactory]) and
 * the feed fills it ahead of playback with the first [PRELOAD_BYTES] of each video, one at a time on
 * a background thread (a high-priority video goes first; a refresh cancels what is still queued).
 */
class VideoCacheInteractor(context: Context) {

    private val cache = SimpleCache(
        File(context.cacheDir, "video_feed"),
        LeastRecentlyUsedCacheEvictor(MAX_CACHE_BYTES),
        ExoDatabaseProvider(context)
    )

    private val dataSourceFactory = CacheDataSource.Factory()
        .setCache(cache)
        .setUpstreamDataSourceFactory(DefaultHttpDataSource.Factory())

    val mediaSourceFactory: MediaSourceFactory = DefaultMediaSourceFactory(dataSourceFactory)

    private val queue = LinkedBlockingDeque<Runnable>()
    private val executor = ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS, queue).apply { allowCoreThreadTimeOut(true) }
    private val tasks = mutableListOf<Future<*>>()

    fun cacheVideos(urls: List<String>, cancelPrevious: Boolean) = synchronized(tasks) {
        if (cancelPrevious) {
            tasks.forEach { it.cancel(false) }
            tasks.clear()
            queue.clear()
        }
        urls.filter { it.isNotEmpty() }.forEach { tasks.add(executor.submit { write(it) }) }
    }

    fun cacheVideo(url: String, isHighPriority: Boolean) {
        if (url.isEmpty()) return
        if (!isHighPriority) {
            cacheVideos(listOf(url), cancelPrevious = false)
            return
        }
        // Queued in front of the others: the next video is the first one the user will see.
        val task = java.util.concurrent.FutureTask<Unit> { write(url) }
        synchronized(tasks) { tasks.add(task) }
        queue.offerFirst(task)
        executor.prestartCoreThread()
    }

    private fun write(url: String) {
        try {
            CacheWriter(dataSourceFactory.createDataSource(), DataSpec(Uri.parse(url), 0, PRELOAD_BYTES), null, null).cache()
        } catch (e: Exception) {
            Timber.d("video not cached: %s %s", url, e.message)
        }
    }

    private companion object {
        const val MAX_CACHE_BYTES = 200L * 1024 * 1024
        const val PRELOAD_BYTES = 512L * 1024
    }
}
