package com.meta.box.ui.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.base.util.collection.CollectionFilters
import com.meta.box.data.MetaRepository
import com.meta.box.data.base.LoadType
import com.meta.box.data.base.paging.LoadResult
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.game.SuperGameInfo
import com.meta.box.data.model.inviteuser.InviteUserSuccessPopUpInfo
import com.meta.box.data.model.recommend.PlayedInfo
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.data.model.recommend.RequestRecommendGameBody
import com.meta.box.data.model.search.SearchAdInfo
import com.meta.box.data.model.video.GameInfo
import com.meta.box.data.model.video.VideoCover
import com.meta.box.data.model.video.VideoInfo
import com.meta.box.data.model.video.VideoItem
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

/**
 * The home tab: the recommended games (pages of the server's home recommendation), the games the
 * account played (the server's play history) with their download progress, and the pop-ups the
 * home screen may offer (a game a link pointed at, the invite success, the search words).
 */
class HomeViewModel(
    private val metaRepository: MetaRepository,
    private val downloadInteractor: DownloadInteractor,
) : ViewModel() {

    private val _gamesLiveData = MutableLiveData<Pair<LoadResult, MutableList<RecommendGameInfo>>>()
    val gamesLiveData: LiveData<Pair<LoadResult, MutableList<RecommendGameInfo>>> = _gamesLiveData

    private val _playedGameLiveDataEntity = MutableLiveData<MutableList<MyGameInfoEntity>>()
    val playedGameLiveDataEntity: LiveData<MutableList<MyGameInfoEntity>> = _playedGameLiveDataEntity

    /** A played game's download moved on: its position in the played list and its progress (0..1). */
    private val _gameDownloadLiveData = MutableLiveData<Pair<Int, Float>>()
    val gameDownloadLiveData: LiveData<Pair<Int, Float>> = _gameDownloadLiveData

    private val _superGameLiveData = MutableLiveData<SuperGameInfo>()
    val superGameLiveData: LiveData<SuperGameInfo> = _superGameLiveData

    private val _inviteSuccessLiveData = MutableLiveData<InviteUserSuccessPopUpInfo?>()
    val inviteSuccessLiveData: LiveData<InviteUserSuccessPopUpInfo?> = _inviteSuccessLiveData

    private val _recommendSearchLiveData = MutableLiveData<List<SearchAdInfo>>()
    val recommendSearchLiveData: LiveData<List<SearchAdInfo>> = _recommendSearchLiveData

    /** How many recommendation requests were made; the server counts pages by it. */
    var reqCount = 0
        private set

    /** The experiment groups the last recommendation page came from. */
    var libra: String = ""
        private set

    private val games = ArrayList<RecommendGameInfo>()
    private var nextIndex = 0
    private var refreshStatus = 0

    private val downloadListener = object : DownloadInteractor.DownloadListener {
        override fun onIntercept(infoEntity: MetaAppInfoEntity, status: Int) {}
        override fun onProgress(infoEntity: MetaAppInfoEntity, progress: Float, status: Int) = postProgress(infoEntity, progress)
        override fun onSucceed(infoEntity: MetaAppInfoEntity, apkFile: File, status: Int) = postProgress(infoEntity, 1f)
        override fun onFailed(infoEntity: MetaAppInfoEntity, code: Long, status: Int) {}
    }

    init {
        downloadInteractor.addDownloadListener(downloadListener)
    }

    private fun postProgress(info: MetaAppInfoEntity, progress: Float) {
        val list = _playedGameLiveDataEntity.value ?: return
        val position = list.indexOfFirst { it.gameId == info.id }
        if (position < 0) return
        list[position].loadPercent = progress
        _gameDownloadLiveData.value = position to progress
    }

    /**
     * Loads the first page again. [type] 0 is the screen's own load, 1 the user's pull to refresh;
     * [lastGameId] is the furthest game the user saw.
     */
    fun refreshData(type: Int, lastGameId: Long) {
        Timber.d("refreshData type=%d lastGameId=%d", type, lastGameId)
        refreshStatus = type
        nextIndex = 0
        load(isRefresh = true)
    }

    fun loadMore() {
        load(isRefresh = false)
    }

    private fun load(isRefresh: Boolean) = viewModelScope.launch {
        reqCount++
        val played = _playedGameLiveDataEntity.value.orEmpty().mapTo(ArrayList()) { PlayedInfo(it.gameId, it.lastPlayTime, 0L) }
        metaRepository.getHomeRecommendGames(RequestRecommendGameBody(reqCount, refreshStatus, played), nextIndex).collect { result ->
            val page = result.data
            if (!result.isSuccess || page == null) {
                _gamesLiveData.value = LoadResult(LoadType.Fail, result.message) to ArrayList(games)
                return@collect
            }
            libra = page.contexts.orEmpty().joinToString(",")
            val items = page.items.orEmpty().onEach { it.reqId = page.reqId }
            if (isRefresh) games.clear()
            games.addAll(items)
            nextIndex = page.nextIndex ?: games.size
            val status = when {
                page.isEnd == true -> LoadType.End
                isRefresh -> LoadType.Refresh
                else -> LoadType.LoadMore
            }
            _gamesLiveData.value = LoadResult(status) to ArrayList(games)
        }
    }

    /** The played games ([type] as in [refreshData]); an empty list when none or the call failed. */
    fun getPlayedGames(type: Int) = viewModelScope.launch {
        Timber.d("getPlayedGames type=%d", type)
        metaRepository.getOnlineHistoryGames().collect { result ->
            val list = CollectionFilters.filter(result.data) { it.gameId } .orEmpty()
            list.forEach { it.loadPercent = downloadInteractor.getDownloadProgress(it.packageName ?: "") }
            _playedGameLiveDataEntity.value = ArrayList(list)
        }
    }

    fun getSuperGameInfo(gameId: Long) = viewModelScope.launch {
        metaRepository.getSuperGameInfo(gameId).data?.let { _superGameLiveData.value = it }
    }

    fun inviteUserSuccessPopUp() = viewModelScope.launch {
        val result = metaRepository.getInviteUserSuccessPopUp()
        if (result.isSuccess) _inviteSuccessLiveData.value = result.data
    }

    fun getRecommendSearchList() = viewModelScope.launch {
        metaRepository.getRecommendSearchList().data?.let { _recommendSearchLiveData.value = it }
    }

    /** The video of a recommended game as the video feed plays it, from [progress] ms on. */
    fun buildVideoItem(item: RecommendGameInfo, progress: Long): VideoItem {
        val video = item.video
        return VideoItem(
            itemId = item.id,
            authorPotrait = null,
            authorName = null,
            description = item.displayName,
            cover = video?.let { VideoCover(it.cover, it.height, it.width) },
            video = VideoInfo(video?.url, video?.height, video?.width),
            cdnUrl = item.cdnUrl,
            game = GameInfo(item.id, item.packageName ?: "", item.iconUrl, item.displayName),
            reqId = item.reqId,
            progress = progress
        )
    }

    override fun onCleared() {
        downloadInteractor.removeDownloadListener(downloadListener)
        super.onCleared()
    }
}
