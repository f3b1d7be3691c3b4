package com.meta.box.function.metaverse

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicInteger
import org.koin.core.context.GlobalContext

/**
 * The metaverse (UE) engine's download, update and game start, as the host follows them. The
 * engine is not in this build (MetaVerseCore is a stand-in that is never available): it stays
 * unavailable, a download of it fails at once (state 3, to be tried again), and no update or
 * game start is ever reported.
 */
object MetaVerseManager {
    /** 0 not downloaded, 1 downloading, 2 ready, 3 the last download failed. */
    val state = AtomicInteger(0)

    val application: Application
        get() = GlobalContext.get().get()

    private val _available = MutableLiveData(false)
    val available: LiveData<Boolean> = _available
    val downloadProgress: LiveData<Float> = MutableLiveData(0F)
    val updateProgress: LiveData<Float> = MutableLiveData()
    val updateResult: LiveData<Pair<Boolean, String>> = MutableLiveData()
    /** "" when a game started, else why it did not. */
    val startGameResult: LiveData<String> = MutableLiveData()

    fun download(application: Application) {
        state.set(3)
        _available.postValue(false)
    }
}
