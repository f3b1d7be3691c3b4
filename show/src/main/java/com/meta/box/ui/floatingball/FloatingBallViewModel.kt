/*
 * Drives a floating ball that lists the user's played games and pages through recommended games
 * related to the current one. loadData fetches played games, picks the one whose package name
 * matches, stores its id, then requests the first batch of related games. RecommendCollector
 * merges each new batch behind any unread items. getNextRelatedPage and getCurRelatedPage cut
 * windows from that cached list using curRelatedIndex, and fetch again from the stored offset when
 * the list runs out. Two flags keep each kind of load from overlapping itself.
 */
package com.meta.box.ui.floatingball

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.meta.box.data.MetaRepository
import com.meta.box.BuildConfig
import com.meta.box.data.base.DataResult
import com.meta.box.data.model.MyPlayedGame
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.data.model.recommend.RecommendGamesApiResult
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

class FloatingBallViewModel(private val repository: MetaRepository) : ViewModel() {

    companion object {
        /**
         * Number of recommended games requested per fetch.
         */
        private const val SIZE = 24
    }

    /**
     * Paging position for the next recommendation fetch: reset to 0 when a game is loaded, then
     * set to the server's nextIndex after each successful fetch when it is not negative.
     */
    private var offset = 0

    /**
     * Index of the last item in the most recent window; 0 means the next window starts at the
     * front.
     */
    private var curRelatedIndex = 0
    private var isLoadData = false

    private val _myGamesLiveData = MutableLiveData<ArrayList<MyPlayedGame>>()
    val myGamesLiveData: LiveData<ArrayList<MyPlayedGame>> = _myGamesLiveData

    private val _recommendGamesLiveData = MutableLiveData<ArrayList<RecommendGameInfo>>()
    val recommendGamesLiveData: LiveData<ArrayList<RecommendGameInfo>> = _recommendGamesLiveData

    private var _curGameInfo: MyPlayedGame? = null
    val curGameInfo: MyPlayedGame?
        get() = _curGameInfo

    private var _curPkgName: String? = null
    /**
     * Stays -1 when no played game matches the package name.
     */
    private var _curId = -1L

    /**
     * Set before a recommendation fetch and cleared in RecommendCollector.emit, so overlapping
     * refresh calls return at once.
     */
    private var isLoadingRelatedGame = false

    suspend fun getInstallEvnStatus(gameId: Long): String {
        return repository.installEnvStatus(gameId)
    }

    /**
     * Re-reads the window ending at curRelatedIndex, which holds size+1 items: expanded with
     * curRelatedIndex 5 gives items 3 to 5. Returns null without fetching when the cache is empty
     * or the window overruns it.
     */
    fun getCurRelatedPage(isExpanded: Boolean): ArrayList<RecommendGameInfo>? {
        val items = _recommendGamesLiveData.value
        if (items.isNullOrEmpty()) return null
        val size = if (isExpanded) 2 else 1
        var start = 0
        var end = 0
        // Strictly greater, so curRelatedIndex equal to size falls back to 0..size, which is the
        // same range.
        if (curRelatedIndex != 0 && curRelatedIndex - size > 0) {
            start = curRelatedIndex - size
            end = curRelatedIndex
        } else {
            start = 0
            end += size
        }
        if (start !in 0..items.lastIndex || end !in 0..items.lastIndex) return null
        if (curRelatedIndex != end) {
            curRelatedIndex = end
        }
        return ArrayList(items.subList(start, end + 1))
    }

    /**
     * Advances to the window right after curRelatedIndex: collapsed with curRelatedIndex 3 gives
     * items 4 and 5. With an empty cache it fetches only when called from a switch, loading played
     * games first if no current game is known.
     */
    suspend fun getNextRelatedPage(
        isExpanded: Boolean,
        isFromSwitch: Boolean,
        pkgName: String,
    ): ArrayList<RecommendGameInfo>? {
        val items = _recommendGamesLiveData.value
        if (items.isNullOrEmpty()) {
            if (isFromSwitch) {
                val curGame = _curGameInfo
                if (curGame == null) {
                    loadData(pkgName)
                } else {
                    refreshRecommendRelatedGames(offset, SIZE, _curId, pkgName)
                }
            }
            return null
        }
        val size = if (isExpanded) 2 else 1
        var start = 0
        var end = 0
        if (curRelatedIndex == 0) {
            start = 0
            end += size
        } else {
            start = curRelatedIndex + 1
            end = curRelatedIndex + size + 1
        }
        // Past the end of the cache, so fetch more; the collector then moves the unread tail to
        // the front and resets curRelatedIndex, so the next call starts at index 0.
        if (start !in items.indices || end !in items.indices) {
            refreshRecommendRelatedGames(offset, SIZE, _curId, pkgName)
            return null
        }
        curRelatedIndex = end
        Timber.d("RecommendFloatingBallViewLifecycle getNextRelatedPage ($start, $end) size:${items.size}, curRelatedIndex:$curRelatedIndex")
        return ArrayList(items.subList(start, end + 1))
    }

    @OptIn(InternalCoroutinesApi::class)
    private suspend fun refreshRecommendRelatedGames(
        offset: Int,
        size: Int,
        gameId: Long,
        pkgName: String,
    ) {
        if (isLoadingRelatedGame) return
        isLoadingRelatedGame = true
        // Suspends until the flow finishes; each emission replaces the cached list.
        repository.getRecommendRelatedGames(offset, size, gameId, pkgName)
            .collect(RecommendCollector(this))
    }

    /**
     * isLoadData stays set until LoadDataCollector has also finished the follow-up recommendation
     * fetch, so calls made meanwhile do nothing.
     */
    @OptIn(InternalCoroutinesApi::class)
    fun loadData(packageName: String) = viewModelScope.launch {
        if (isLoadData) return@launch
        isLoadData = true
        repository.getMyPlayedGames(0, 6101).collect(LoadDataCollector(this@FloatingBallViewModel, packageName))
    }

    private class RecommendCollector(
        private val viewModel: FloatingBallViewModel,
    ) : FlowCollector<DataResult<RecommendGamesApiResult?>> {
        override suspend fun emit(result: DataResult<RecommendGamesApiResult?>) {
            val list = arrayListOf<RecommendGameInfo>()
            val oriList = viewModel._recommendGamesLiveData.value

            // Keeps items after the current window that were never shown: with 10 cached items and
            // curRelatedIndex 7, items 8 and 9 go ahead of the new batch.
            if (viewModel.curRelatedIndex > 0 &&
                !oriList.isNullOrEmpty() &&
                viewModel.curRelatedIndex < oriList.lastIndex) {
                list.addAll(oriList.subList(viewModel.curRelatedIndex + 1, oriList.size))
            }
            val items = result.data?.items
            // Offset moves only on success, so a failed fetch is retried from the same position.
            if (result.isSuccess) {
                result.data?.nextIndex?.let {
                    if (it >= 0) {
                        viewModel.offset = it
                    }
                }
            }
            items?.run {
                if (isNotEmpty()) {
                    list.addAll(this)
                }
            }

            if (BuildConfig.LOG_DEBUG) {
                Timber.d("code:${result.code}, message:${result.message}, size:${list.size}")
            }
            viewModel.curRelatedIndex = 0
            viewModel._recommendGamesLiveData.value = list
            viewModel.isLoadingRelatedGame = false
        }
    }

    private class LoadDataCollector(
        private val model: FloatingBallViewModel,
        private val packageName: String,
    ) : FlowCollector<DataResult<ArrayList<MyPlayedGame>>> {
        override suspend fun emit(value: DataResult<ArrayList<MyPlayedGame>>) {
            // Null or empty data still publishes an empty list.
            val list = if (value.data.isNullOrEmpty()) {
                arrayListOf()
            } else {
                ArrayList(value.data!!)
            }
            model._myGamesLiveData.value = list
            val curGame = list.find { it.packageName == packageName }
            val gameId = curGame?.gameId ?: -1L
            if (BuildConfig.LOG_DEBUG) {
                Timber.d("loadData id:${gameId}, packageName:$packageName, name:${curGame?.name}, list.size:${list.size}")
            }

            model._curGameInfo = curGame
            model._curPkgName = packageName
            model._curId = gameId
            model.offset = 0
            // Called inline so isLoadData clears only after this returns; it returns at once if a
            // fetch is already running.
            model.refreshRecommendRelatedGames(model.offset, SIZE, gameId, packageName)
            model.isLoadData = false
        }
    }
}
