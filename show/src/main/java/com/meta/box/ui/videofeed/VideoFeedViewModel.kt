/*
 * Drives a paged video feed. getFeedVideos fetches pages from the repository through a
 * PagingLoader, which receives the three list and load-state LiveData fields. Load-more pages are
 * deduplicated against the list already shown, while refreshed pages get any preloadVideos placed
 * at the front once. like and clearVideos rewrite the current list and post a fresh DiffUtil
 * result, so the adapter touches only the rows that changed. checkVideoInfo runs separately and
 * fetches game metadata for items that lack both a package name and an apk url.
 */
package com.meta.box.ui.videofeed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import com.meta.box.data.MetaRepository
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.interactor.DownloadInteractor
import com.meta.box.data.base.LoadState
import app.box.data.repository.paging.PagingLoader
import com.meta.box.data.kv.MetaKV
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.PagingDataHelper
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.video.LikeStatePayload
import com.meta.box.data.model.video.PlayableVideoState
import com.meta.box.data.model.video.VideoItem
import com.meta.box.function.analytics.resid.ResIdBean
import timber.log.Timber
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map

class VideoFeedViewModel(
    private val metaRepository: MetaRepository,
    private val accountInteractor: AccountInteractor,
    private val downloadInteractor: DownloadInteractor,
    private val metaKV: MetaKV,
) : ViewModel() {

    /**
     * The second half of the pair is read back as the current list by clearVideos, like and
     * load-more filtering, so every writer must post the complete list and not just a delta.
     */
    private val _videoLiveData = MutableLiveData<Pair<DiffUtil.DiffResult, List<VideoItem>>>()
    val videoLiveData: LiveData<Pair<DiffUtil.DiffResult, List<VideoItem>>>
        get() = _videoLiveData

    private val _pagingStateLiveData = MutableLiveData<LoadState>()
    val pagingStateLiveData: LiveData<LoadState>
        get() = _pagingStateLiveData

    private val _pagingStateWitDataLiveData = MutableLiveData<Pair<LoadState, List<VideoItem>>>()
    val pagingStateWithDataLiveData: LiveData<Pair<LoadState, List<VideoItem>>>
        get() = _pagingStateWitDataLiveData

    private val _videoMetaInfoLiveData = MutableLiveData<MetaAppInfoEntity>()
    val videoMetaInfoLiveData: LiveData<MetaAppInfoEntity>
        get() = _videoMetaInfoLiveData

    /**
     * Null results and entries with id 0 are dropped, so a lookup that found no game never reaches
     * observers; postValue allows calls from the repository's threads.
     */
    private fun postData(data: MetaAppInfoEntity?){
        if (data!=null && data.id!=0L){
            _videoMetaInfoLiveData.postValue(data!!)
        }
    }

    /**
     * Works only when both na and apkUrl are null or empty. With no cdnUrl it looks up by game id
     * when that id is above 0; a missing game counts as 0, so nothing is fetched. Otherwise it
     * looks up by cdnUrl.
     */
    fun checkVideoInfo(videoItem:VideoItem){
        val gameInfo = videoItem.game
        Timber.d("checkVideoInfo videoItem: ${videoItem.itemId} ${gameInfo?.id}/${gameInfo?.displayName} apkUrl:${gameInfo?.apkUrl} na:${gameInfo?.na} cdnurl:${videoItem.cdnUrl}")
        if (gameInfo?.na.isNullOrEmpty() && gameInfo?.apkUrl.isNullOrEmpty()){
            viewModelScope.launch {
                if (videoItem.cdnUrl.isNullOrEmpty()){
                    if ((gameInfo?.id?:0) > 0){
                        // flowOf wraps the single result so both branches hand their data to
                        // postData the same way.
                        flowOf(metaRepository.getGameInfoById(gameInfo!!.id)).collect {
                            Timber.d("checkVideoInfo gameId ${gameInfo.id}/${gameInfo.displayName} --> $it")
                            postData(it.data)
                        }
                    }
                }else {
                    metaRepository.getGameInfoByCdnUrl(videoItem.cdnUrl!!).collect {
                        Timber.d("checkVideoInfo cdnUrl ${gameInfo?.id}/${gameInfo?.displayName} --> $it")
                        postData(it.data)
                    }
                }
            }
        }
    }

    /**
     * Declared after the LiveData fields because Kotlin runs property initialisers in order;
     * placed above them, the loader would receive nulls.
     */
    private val pagingDataHelper = PagingLoader(
        _videoLiveData,
        _pagingStateLiveData,
        _pagingStateWitDataLiveData,
        VideoItemDiffCallback(),
        INIT_PAGE_NUM
    )

    private val accountId: String
        get() = accountInteractor.userId

    /**
     * getFeedVideos reads resType, gameId and pageName on every call, so changes apply from the
     * next page fetch; a gameId that is not numeric is sent as null.
     */
    var source = ResIdBean().apply {
        resType = 5600
    }

    /**
     * The first result that takes the refresh branch adds these items to the front of its list,
     * then sets this to null so they are added only once.
     */
    var preloadVideos: List<VideoItem>? = null

    // 基础位置，刷新时同步给 adapterBasePosition
    var basePosition = 0

    /**
     * getFeedVideos copies basePosition into this at the start of each refresh, before the request
     * runs.
     */
    var adapterBasePosition = 0

    /**
     * Diffs the current list against an empty one, so the adapter receives removals rather than a
     * full reset.
     */
    fun clearVideos() = viewModelScope.launch {
        val oldList = _videoLiveData.value?.second
        val result = PagingDataHelper.diffData(
            VideoItemDiffCallback(),
            oldList,
            emptyList()
        )
        _videoLiveData.postValue(Pair(result, arrayListOf()))
    }

    /**
     * The loader supplies the page value passed to fetchFeedPage, starting from INIT_PAGE_NUM;
     * showType defaults to 5.
     */
    fun getFeedVideos(isRefresh: Boolean, isLikeAction: Boolean = false, showType: Int = 5) = viewModelScope.launch {
        if (isRefresh) {
            adapterBasePosition = basePosition
        }
        pagingDataHelper.load(isRefresh) {
            flow {
                emitAll(
                    metaRepository.fetchFeedPage(
                        isLikeAction, it,
                        pageSize = PAGE_SIZE,
                        uuid = accountId,
                        scoreFlag = 1,
                        showType = showType,
                        resType = source.resType,
                        gameId = source.gameId?.toLongOrNull(),
                        moduleName = source.pageName,
                    ).map {
                        // Example for load-more: the list shows ids 1, 2, 3 and the page returns
                        // 3, 4, 4. distinctBy leaves 3, 4, and the filter removes 3, so only 4 is
                        // appended.
                        if (it.isSuccess&&!isRefresh){
                            // 加载更多：去重，并过滤掉列表中已有的视频
                            val list = it.data?.dataList?.distinctBy { video -> video.itemId }
                            val res = arrayListOf<VideoItem>()
                            val videoList = _videoLiveData.value?.second
                            if (videoList != null && list != null) {
                                // Each new item is searched for across the whole current list, so
                                // this scan runs off the collecting thread.
                                withContext(Dispatchers.IO) {
                                    list.filter { videoItem ->
                                        videoList.find { feedItem ->
                                            feedItem.itemId == videoItem.itemId
                                        } == null
                                    }.let(res::addAll)
                                }
                            } else {
                                list?.let(res::addAll)
                            }
                            // withData keeps the page's status, message, code and cache flag while
                            // swapping in the filtered list.
                            it.withData(it.data?.copy(dataList = res))
                        }else {
                            // Handles refreshes and failed results. distinctBy keeps the first
                            // occurrence, so a preloaded video wins over the page's copy: preload
                            // [7] plus page [7, 8] gives [7, 8] with the preloaded 7.
                            val res = arrayListOf<VideoItem>()
                            preloadVideos?.let {
                                res.addAll(it)
                                preloadVideos = null
                            }
                            it.data?.dataList?.let(res::addAll)
                            it.withData(
                                it.data?.copy(
                                    dataList = res.distinctBy { video -> video.itemId }
                                )
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Updates the list first, then sends the request. The count comes from the passed video, not
     * from the list's copy: likeCnt 10 with like = true gives 11 and isLike 1. If the id is not in
     * the list, nothing is posted, but the request still goes out.
     */
    fun like(video: VideoItem, like: Boolean) = viewModelScope.launch {
        withContext(Dispatchers.IO) {
            val oldList = _videoLiveData.value?.second
            if (!oldList.isNullOrEmpty()) {
                val newList = oldList.toMutableList()
                val videoCopy = video.copy(
                    likeCnt = video.likeCnt + if (like) 1 else -1,
                    isLike = if (like) 1 else 0
                )
                val index = newList.indexOfFirst { it.itemId == video.itemId }
                if (index != -1) {
                    newList[index] = videoCopy
                    val result = PagingDataHelper.diffData(
                        VideoItemDiffCallback(),
                        oldList,
                        newList
                    )
                    _videoLiveData.postValue(Pair(result, newList))
                }
            }
        }
        // Runs only after the IO block has posted the new list, so the UI change comes before the
        // network call.
        metaRepository.likeVideo(video.itemId.toString(), like)
    }
    var lastShowPosition = -1
    var activeVideoPlayState: PlayableVideoState? = null

    /**
     * showType is 1 when the feed config is enabled and 7 otherwise, and it also fills moduleType.
     * position is stored 1-based, so adapter position 0 becomes 1.
     */
    fun getVideoFeedResIdBean(videoItem: VideoItem, position: Int): ResIdBean {
        val showType = if (metaKV.videoFeedConfig.isEnabled) {
            1
        } else {
            7
        }
        return ResIdBean().also {
            it.resType = 5600
            it.showType = showType
            it.gameId = videoItem.game?.id.toString()
            it.position = position + 1
            it.contentId = videoItem.itemId
            it.reqId = videoItem.reqId ?: ""
            it.moduleType = showType
            it.tabType = 7
        }
    }

    /**
     * Items match by itemId and contents by equality. Any change in isLike yields a
     * LikeStatePayload, which lets the adapter rebind just the like state instead of the whole
     * row.
     */
    private class VideoItemDiffCallback : DiffUtil.ItemCallback<VideoItem>() {

        override fun areItemsTheSame(oldItem: VideoItem, newItem: VideoItem): Boolean {
            return oldItem.itemId == newItem.itemId
        }

        override fun areContentsTheSame(oldItem: VideoItem, newItem: VideoItem): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: VideoItem, newItem: VideoItem): Any? {
            return if (newItem.isLike != oldItem.isLike) {
                LikeStatePayload()
            } else {
                super.getChangePayload(oldItem, newItem)
            }
        }
    }

    private companion object {

        private const val INIT_PAGE_NUM = 1

        /**
         * Number of items requested per page; INIT_PAGE_NUM is the first page value given to the
         * loader.
         */
        private const val PAGE_SIZE = 10
    }
}

/** The same answer carrying [data] in place of its own (a page filtered before it is shown). */
private fun <T> DataResult<T>.withData(data: T?): DataResult<T> = DataResult(status, data, message, code, isCache)
