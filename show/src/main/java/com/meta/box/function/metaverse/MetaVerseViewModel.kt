/*
 * Relays availability, update progress and update results from MetaVerseManager into this
 * ViewModel's LiveData, loads the version list over the network, and turns download progress and
 * game-start results into values for the UI. Each backing LiveData comes from one of the nested
 * Function0 factories, and the API service and key-value store are looked up in the Koin global
 * context on first use. The init block connects three sources when the ViewModel is built.
 * listenerDownload and startGame connect their sources only when called.
 */
package com.meta.box.function.metaverse

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.api.MetaApiService
import com.meta.box.data.kv.MetaKV
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

class MetaVerseViewModel : ViewModel() {
    private val _allVersions by lazy(MutableLiveDataFactory.allVersionsFactory)

    private val _available by lazy(AvailableLiveDataFactory.availableFactory)

    val _downloadProgress: MediatorLiveData<Float> by lazy(ProgressLiveDataFactory.downloadProgressFactory)
    /**
     * The public views read the lazy backing fields in their initializers, so every LiveData is
     * created during construction.
     */
    val downloadProgress: LiveData<Float> = _downloadProgress
    val available: LiveData<Boolean> = _available
    private val _startGame by lazy(MediatorLiveDataFactory.startGameFactory)
    val startGame: LiveData<Pair<Boolean, String>> = _startGame

    private val _updateProgress by lazy(ProgressLiveDataFactory.updateProgressFactory)
    val updateProgress: LiveData<Float> = _updateProgress
    private val _updateResult by lazy(MediatorLiveDataFactory.updateResultFactory)
    val updateResult: LiveData<Pair<Boolean, String>> = _updateResult
    val allVersions: LiveData<List<String>> = _allVersions

    /**
     * Resolved on first use, which is the first getAllVersion call.
     */
    private val metaApi: MetaApiService by lazy(MetaApiProvider.metaApiProvider)

    private val metaKv: MetaKV by lazy(MetaKvProvider.metaKvProvider)

    init {
        _available.addSource(MetaVerseManager.available) {
            _available.postValue(it)
        }
        _updateProgress.addSource(MetaVerseManager.updateProgress) {
            _updateProgress.postValue(it)
        }
        _updateResult.addSource(MetaVerseManager.updateResult) {
            _updateResult.postValue(it)
        }
    }

    /**
     * Any failure, from reading the stored URL to the request or its parsing, is turned into an
     * empty list, so observers see the same value for a failure as for no versions. An empty
     * stored URL falls back to the default base, and "/Android/Versions" is appended to whichever
     * base is used.
     */
    fun getAllVersion() = viewModelScope.launch {
        val versions = runCatching {
            val baseUrl =
                metaKv.metaVerseKV().getResourceUrl().ifEmpty { "https://resources.example" }
            metaApi.getMetaVerseVersions("$baseUrl/Android/Versions").versions
        }.getOrElse { emptyList() }
        _allVersions.postValue(versions)
    }

    fun listenerDownload() {
        // The existing registration is removed before adding a new DownloadProgressObserver,
        // because MediatorLiveData rejects re-adding the same source with a different observer.
        fun addDownload(downLoadProgress: LiveData<Float>) {
            _downloadProgress.removeSource(downLoadProgress)
            _downloadProgress.addSource(downLoadProgress, DownloadProgressObserver(this))

        }
        // State 1 has a running download to follow; states 0 and 3 start one
        when (MetaVerseManager.state.get()) {
            // This branch only starts the download and attaches no progress observer. Progress is
            // followed only when a later call finds state 1.
            0, 3
            -> {
                MetaVerseManager.download(MetaVerseManager.application)
            }
            1
            -> {
                addDownload(MetaVerseManager.downloadProgress)
            }
            else -> Unit
        }
    }

    fun startGame() {
        // Removing first lets repeated calls register a fresh lambda without MediatorLiveData
        // throwing for a duplicate source.
        _startGame.removeSource(MetaVerseManager.startGameResult)
        _startGame.addSource(MetaVerseManager.startGameResult) { errMsg ->
            // An empty result means the game started; other results become a message for the user
            val ret = when (errMsg) {
                "" -> {
                    true to ""
                }
                "NOT AVAILABLE" -> {
                    false to "引擎不可用,请重试"
                }
                "MGS OPENID EMPTY" -> {
                    false to "获取OpenId失败,请检查登录并重试"
                }
                "GAME EXPAND EMPTY" -> {
                    false to "启动参数为空,请重试"
                }
                else -> {
                    // Unrecognised non-empty messages are passed through to the UI unchanged.
                    false to errMsg
                }
            }
            _startGame.postValue(ret)
        }
    }


    /**
     * The key picks the instance, but keys 0 and 1 both yield a new empty MediatorLiveData.
     */
    class ProgressLiveDataFactory(private val key: Int) : Function0<MediatorLiveData<Float>> {
        companion object {
            val downloadProgressFactory = ProgressLiveDataFactory(0)
            val updateProgressFactory = ProgressLiveDataFactory(1)
        }

        override fun invoke(): MediatorLiveData<Float> = when (key) {
            0, 1 -> {
                MediatorLiveData<Float>()
            }
            else -> throw NullPointerException()
        }
    }

    class AvailableLiveDataFactory : Function0<MediatorLiveData<Boolean>> {
        companion object {
            val availableFactory = AvailableLiveDataFactory()
        }

        override fun invoke(): MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
    }

    class MutableLiveDataFactory : Function0<MutableLiveData<List<String>>> {
        companion object {
            val allVersionsFactory = MutableLiveDataFactory()
        }

        override fun invoke(): MutableLiveData<List<String>> = MutableLiveData<List<String>>()
    }

    class MediatorLiveDataFactory(private val key: Int) : Function0<MediatorLiveData<Pair<Boolean, String>>> {
        companion object {
            val startGameFactory = MediatorLiveDataFactory(0)
            val updateResultFactory = MediatorLiveDataFactory(1)

        }

        /**
         * As with the progress factory, both known keys build identical empty mediators and any
         * other key throws.
         */
        override fun invoke(): MediatorLiveData<Pair<Boolean, String>> = when (key) {
            0, 1 -> {
                MediatorLiveData<Pair<Boolean, String>>()
            }
            else -> throw NullPointerException()
        }
    }

    class MetaApiProvider : Function0<MetaApiService> {
        companion object {
            val metaApiProvider = MetaApiProvider()
        }

        override fun invoke(): MetaApiService {
            // Looks up the definition with no qualifier and no parameters. Koin fails this call if
            // no MetaApiService is registered.
            return GlobalContext.get().get(MetaApiService::class, null, null)
        }
    }

    class MetaKvProvider : Function0<MetaKV> {
        companion object {
            val metaKvProvider = MetaKvProvider()
        }

        override fun invoke(): MetaKV {
            // Same lookup as the API provider, for the MetaKV definition.
            return GlobalContext.get().get(MetaKV::class, null, null)
        }
    }
}
