/*
 * Binds recommended games into two-column cards: name, icon, cover image, an optional animated
 * picture, a tag line, an ad label, a muted looping inline video and a pre-download-completed
 * notice. Only one card plays video at a time: lastVideoHolder tracks it, setVideoPlay pauses it
 * before starting another, and detaching a card releases its player. Autoplay is checked on attach
 * and in checkPlayVideo, using the scroll flag and the fully visible range that the owner must
 * keep current through setViewScrolling and setCompletelyVisibleRange. DIFF_CALLBACK emits lists
 * of change keys that the payload convert applies one part at a time, while showGamePreDownload
 * and the hide methods mark one game and refresh its row with a separate payload.
 */
package com.meta.box.ui.home.adapter

import timber.log.Timber

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import com.meta.box.util.NetworkMonitor
import com.meta.box.util.extension.dp2px
import app.base.common.util.getScreenWidth
import com.meta.box.util.extension.setOnThrottledClickListener
import com.meta.box.util.extension.setVisible
import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Player.REPEAT_MODE_ONE
import com.google.android.exoplayer2.Player.STATE_IDLE
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.util.RepeatModeUtil.REPEAT_TOGGLE_MODE_ALL
import com.meta.box.data.model.game.GameTag
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.databinding.AdapterHomeTwoRowStyleBinding
import com.meta.box.databinding.StubPreDownloadNoticeBinding
import com.meta.box.function.pandora.PandoraToggle
import com.meta.box.ui.base.BaseVBViewHolder
import com.telriro.show.R
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 两行样式的首页推荐游戏列表
 */
class TwoRowHomeAdapter(private val glide: RequestManager) :
    BaseHomeAdapter<AdapterHomeTwoRowStyleBinding>(DIFF_CALLBACK) {

    /**
     * Makes the size setup run once; getAndSet returns true for every caller after the first, so
     * those return early.
     */
    private val lazyInit = AtomicBoolean(false)

    /**
     * Pixel sizes stay 0 until lazyInit runs from viewBinding, so setIcon, setImage and setTags
     * must only run after a view has been created.
     */
    private var dp8 = 0
    private var dp10 = 0
    private var imageWidth = 0
    private var imageHeight = 0
    private var tagMaxLength = 0

    // 当前已经完成预下载的游戏
    private var curPreDownloadCompleteGameInfo: MetaAppInfoEntity? = null

    // 整个页面是否在滚动
    private var isViewScrolling = false
    /**
     * The holder whose player was last started; it is set only after play() in setVideoPlay and
     * cleared on detach, and while it is non-null autoplay is refused.
     */
    private var lastVideoHolder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>? = null

    // 当前完全可见的item索引
    private var firstVisiblePosition = -1
    private var lastVisiblePosition = -1
    /**
     * Example with made-up pixel values: a 1080px screen with dp2px(32f)=96 gives imageWidth
     * (1080-96)/2=492 and imageHeight 492*13/16=399.
     */
    private fun lazyInit() {
        if (lazyInit.getAndSet(true)) {
            return
        }
        dp8 = context.dp2px(8f)
        dp10 = context.dp2px(10f)
        imageWidth = (context.getScreenWidth() - context.dp2px(32f)) / 2
        imageHeight = imageWidth * 13 / 16
        val charWidth = context.dp2px(10f)
        // Counts how many characters fit, assuming each one is 10dp wide after reserving 60dp:
        // with a 30px charWidth and 180px reserved, (492-180)/30 gives 10.
        tagMaxLength = (imageWidth - context.dp2px(60f)) / charWidth
        Timber.d("TWO::tagMaxLength:$tagMaxLength ")

    }

    private val VIDEO_TAG: String = "VIDEO_TAG"

    /**
     * One listener instance is added to every player built in initExoPlayer, and it acts on
     * lastVideoHolder, not on whichever player raised the event.
     */
    private val playerListener: Player.Listener = object : Player.Listener {
        /**
         * playWhenReady=true 表示已准备好播放，false 表示暂停或未开始
         */
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            Timber.d("$VIDEO_TAG onPlayWhenReadyChanged playWhenReady=$playWhenReady reason=$reason")
        }

        override fun onPlaybackStateChanged(state: Int) {
            when (state) {
                // An idle player has nothing to play, so the current card is paused, which brings
                // its play button back.
                Player.STATE_IDLE -> {
                    //STATE_IDLE 没有media需要播放
                    Timber.d("$VIDEO_TAG has no media to play")
                    lastVideoHolder?.let {
                        setVideoPause(it)
                    }
                }
                Player.STATE_BUFFERING -> Timber.d("$VIDEO_TAG 缓冲中")
                Player.STATE_READY -> Timber.d("$VIDEO_TAG 加载就绪，可以播放")
                //STATE_ENDED 播放已完毕
                Player.STATE_ENDED -> Timber.d("$VIDEO_TAG 播放结束")
            }
        }

        // The error is not rethrown; the current card is only paused and shows its play button
        // again.
        override fun onPlayerError(error: ExoPlaybackException) {
            //出错时暂停当前播放的视频
            lastVideoHolder?.let {
                setVideoPause(it)
            }
            Timber.d("$VIDEO_TAG onPlayerError=$error")
        }
    }

    /**
     * 创建player
     */
    private fun initExoPlayer(): SimpleExoPlayer {
        // Each holder gets its own player, created lazily in prepareAndPlay and released in
        // onViewDetachedFromWindow.
        val player = SimpleExoPlayer.Builder(context).build()
        Timber.d("$VIDEO_TAG init")
        // Loops the single media item and, with volume at zero, plays silently.
        player.repeatMode = REPEAT_MODE_ONE
        //不播放声音
        player.volume = 0f
        player.addListener(playerListener)
        return player
    }


    /**
     * Media is set and prepared only when the player has no current item, so repeat calls on the
     * same holder reuse what is loaded. A null or empty URL leaves the player idle, so the
     * following setVideoPlay stops at its STATE_IDLE check.
     */
    private fun prepareMedia(cdnUrl: String?, holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>) {
        if (cdnUrl == null || cdnUrl.isEmpty()) {
            return
        }
        holder.binding.playerView.player?.let {
            Timber.d("VIDEO_AUTO_PLAY play currentMediaItem=${it.currentMediaItem != null} playbackState=${it.playbackState}")
            if (it.currentMediaItem == null) {
                it.setMediaItem(MediaItem.fromUri(cdnUrl))
                it.prepare()
                Timber.d("$VIDEO_TAG prepare")
            }
            Timber.d("VIDEO_AUTO_PLAY setVideoPlay ")
        }
    }

    private fun prepareAndPlay(
        recommendGameInfo: RecommendGameInfo,
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
        autoPlay: Boolean = false,
    ) {
        Timber.d("VIDEO_AUTO_PLAY play ${recommendGameInfo.displayName} ${holder.layoutPosition}")

        // True means the holder lies outside the fully visible range: with the range 2..5,
        // layoutPosition 6 gives true and autoplay is skipped, while 3 gives false. Positions are
        // compared raw, header rows included.
        val checkPosition = if (firstVisiblePosition == -1) {
            false
        } else {
            !(firstVisiblePosition <= holder.layoutPosition && holder.layoutPosition <= lastVisiblePosition)
        }
        //自动播放时，位置不完全可见或当前已有播放中的视频则不播放
        Timber.d("VIDEO_AUTO_PLAY checkPosition=$checkPosition lastVideoHolder=${lastVideoHolder != null} ")
        // A manual tap passes autoPlay=false, so it skips both the visibility and the
        // already-playing checks.
        if (autoPlay && (checkPosition || lastVideoHolder != null)) {
            Timber.d("VIDEO_AUTO_PLAY return")
            return
        }

        // The player may have been released and nulled on detach, so a new one is built on demand.
        if (holder.binding.playerView.player == null) {
            holder.binding.playerView.player = initExoPlayer()
        }
        prepareMedia(recommendGameInfo.video?.url, holder)
        setVideoPlay(holder)
    }

    override fun onViewDetachedFromWindow(holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>) {
        val position = holder.layoutPosition - headerLayoutCount
        // Clearing the playing holder lets another card autoplay; the match is by layoutPosition.
        if (holder.layoutPosition == lastVideoHolder?.layoutPosition) {
            lastVideoHolder = null
        }
        getItemOrNull(position)?.let {
            if (it.cdnUrl.isNullOrEmpty()) {
                return
            }
            if (it.isVideo) {
                Timber.d("$VIDEO_TAG hide $position ${it.displayName}")
                setVideoPause(holder)
                // The player is released and then nulled so prepareAndPlay builds a fresh one when
                // this card is bound to video again.
                holder.binding.playerView.player?.release()
                holder.binding.playerView.player = null
            }
        } ?: return
        super.onViewDetachedFromWindow(holder)
    }

    /**
     * A card autoplays on attach only if the list is not scrolling, the item is a video flagged
     * autoPlay, the network check allows it and no other card is playing.
     */
    override fun onViewAttachedToWindow(holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>) {
        super.onViewAttachedToWindow(holder)
        //检查是否满足autoplay之前的条件
        getItemOrNull(holder.layoutPosition - headerLayoutCount)?.let {
            if (it.cdnUrl.isNullOrEmpty()) {
                return
            }

            Timber.d("=============onViewAttachedToWindow $isViewScrolling ${it.displayName}")
            if (!isViewScrolling && it.isVideo && it.autoPlay &&
                NetworkMonitor.AuthState.isAutoPlayAllowed(context) && lastVideoHolder == null
            ) {
                prepareAndPlay(it, holder, true)
            }

        }
    }

    /**
     * Only the player and the two views change; lastVideoHolder is left as it is, so autoplay
     * stays blocked until the card detaches.
     */
    private fun setVideoPause(holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>) {
        Timber.d("$VIDEO_TAG pause")
        holder.binding.playerView.player?.let {
            it.pause()
            holder.binding.ivHomeVideoPlay.visibility = View.VISIBLE
            holder.binding.cardViewPlay.visibility = View.GONE
        }
    }

    /**
     * Pausing the previous card first keeps at most one video playing among the cards tracked
     * here.
     */
    private fun setVideoPlay(holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>) {
        Timber.d("$VIDEO_TAG play lastVideoHolder=${lastVideoHolder != null}")
        //setVideoPlay 之前先把已经在播放的暂停
        lastVideoHolder?.let {
            setVideoPause(it)
        }
        holder.binding.playerView.player?.let {
            Timber.d("$VIDEO_TAG play playbackState=${it.playbackState}")
            // Players still idle (never prepared or without media) are not started; the previous
            // card stays paused and lastVideoHolder keeps pointing at it.
            if (it.playbackState <= STATE_IDLE) {
                Timber.d("$VIDEO_TAG play deal STATE_IDLE ${it.currentMediaItem != null}")
                return
            }
            it.play()
            Timber.d("=============播放")
            holder.binding.ivHomeVideoPlay.visibility = View.GONE
            holder.binding.cardViewPlay.visibility = View.VISIBLE
            // Recorded only after play() succeeds, so a failed start does not take over the
            // playing slot.
            lastVideoHolder = holder
        }
    }

    /**
     * The owner should call this as scrolling starts and stops, because the autoplay checks read
     * it.
     */
    fun setViewScrolling(viewScrolling: Boolean) {
        isViewScrolling = viewScrolling
    }

    /**
     * Pass adapter positions that include header rows, since prepareAndPlay compares them with
     * holder.layoutPosition.
     */
    fun setCompletelyVisibleRange(firstVisiblePosition: Int, lastVisiblePosition: Int) {
        this.firstVisiblePosition = firstVisiblePosition
        this.lastVisiblePosition = lastVisiblePosition
    }

    /**
     * Uses the same autoplay checks as onViewAttachedToWindow, for holders that are already
     * attached, for example once scrolling stops.
     */
    fun checkPlayVideo(holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>) {
        getItemOrNull(holder.layoutPosition - headerLayoutCount)?.let {
            if (it.cdnUrl.isNullOrEmpty()) {
                return
            }

            Timber.d("jdoe =============checkPlayVideo $isViewScrolling ${it.displayName}")
            if (!isViewScrolling && it.isVideo && it.autoPlay &&
                NetworkMonitor.AuthState.isAutoPlayAllowed(context) && lastVideoHolder == null
            ) {
                prepareAndPlay(it, holder, true)
            }

        }
    }

    /**
     * 仅显示游戏名，不显示类型标签
     */
    private fun setDisplayName(
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
        recommendGameInfo: RecommendGameInfo,
    ) {
        // A null name shows as an empty string, and surrounding spaces are trimmed.
        holder.binding.tvGameName.text = (recommendGameInfo.displayName)?.trim() ?: ""
    }

    private fun setIcon(
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
        recommendGameInfo: RecommendGameInfo,
    ) {
        // The icon gets all four corners rounded by 10dp.
        glide.load(recommendGameInfo.iconUrl).placeholder(R.drawable.placeholder_corner_10)
            .transform(RoundedCorners(dp10)).into(holder.binding.ivGameIcon)

    }

    private fun setImage(
        recommendGameInfo: RecommendGameInfo,
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
    ) {
        // When there is no image URL, no load is issued and the recycled view keeps whatever it
        // showed before.
        val imageModel = recommendGameInfo.image
        if (imageModel != null && imageModel.url != null) {
            // GranularRoundedCorners rounds only the top-left and top-right corners by 8dp, after
            // CenterCrop fills the cover size.
            glide.asDrawable().load(imageModel.url)
                .placeholder(R.drawable.placeholder_corner_8)
                .transform(CenterCrop(), GranularRoundedCorners(dp8.toFloat(), dp8.toFloat(), 0f, 0f))
                .into(holder.binding.ivHomeGameImg)
        }
        val largeImg = recommendGameInfo.bigPicture
        // 有视频就不显示动图
        if (largeImg != null && largeImg.url.isNotEmpty() && PandoraToggle.isHomeAdGifOpen() && !recommendGameInfo.isVideo) {
            holder.binding.ivHomeGameGif.visibility = View.VISIBLE
            glide.load(largeImg.url)
                .transform(CenterCrop(), GranularRoundedCorners(dp8.toFloat(), dp8.toFloat(), 0f, 0f))
                .into(holder.binding.ivHomeGameGif)
        } else {
            // INVISIBLE keeps the view's layout space while hiding it.
            holder.binding.ivHomeGameGif.visibility = View.INVISIBLE
            //清除图片，避免不需要播放的情况下出现画面
            if (holder.binding.ivHomeGameGif.drawable != null) {
                holder.binding.ivHomeGameGif.setImageDrawable(null)
            }
        }
    }

    /**
     * Builds "label･tag･tag" within tagMaxLength characters; the length counts the label and names
     * but not the separators. Example: tagMaxLength 10, a 2-char label, tags of 3 and 6 chars:
     * 2+3=5 fits; 5+6=11 does not, so i=5 and the first 4 chars plus "..." are appended before
     * stopping.
     */
    private fun setTags(
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
        tagInfoArray: List<GameTag>,
        needLinkNetwork: Boolean?,
    ) {
        val tags = StringBuilder()

        tags.append(if (needLinkNetwork == true) context.getString(R.string.game_type_online_game) else context.getString(R.string.game_type_stand_alone_game))

        var length = tags.length
        for (node in tagInfoArray) {
            // Empty tag names are skipped and add nothing to the length.
            if (node.name.length <= 0) {
                continue
            }
            if (length + node.name.length > tagMaxLength) {
                val i = tagMaxLength - length
                // When the text is already at the limit, only "..." is added; with i=1 the
                // substring is empty, so the result is also just "...".
                if (i <= 0) {
                    tags.append("...")
                } else {
                    tags.append("\uff65").append(node.name.substring(0 until i - 1) + "...")
                }
                break
            } else {
                length += node.name.length
                tags.append("\uff65").append(node.name)
            }


        }

        if (tags.isNotEmpty()) {
            holder.binding.tvGameTag.visibility = View.VISIBLE
            holder.binding.tvGameTag.text = tags.toString()
        } else {
            holder.binding.tvGameTag.visibility = View.GONE
        }
    }

    /**
     * Sizes are computed here so they are set before convert first uses them.
     */
    override fun viewBinding(parent: ViewGroup, viewType: Int): AdapterHomeTwoRowStyleBinding {
        lazyInit()
        return AdapterHomeTwoRowStyleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun convert(
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
        item: RecommendGameInfo,
    ) {
        setDisplayName(holder, item)
        // A null tag list issues no update, so the tag view keeps its previous text and
        // visibility.
        item.tagVos?.let { setTags(holder, it, item.isNeedLinkNetwork) }
        setIcon(holder, item)
        setImage(item, holder)
        setVideo(item, holder)
        holder.binding.tvLabel.setVisible(item.isAd)
        showPreDownloadCompletedAnimationIfNeed(item, holder)
    }

    /**
     * The click listener is set again on each bind and captures this item and holder; a tap needs
     * only the network check and skips the autoplay checks.
     */
    private fun setVideo(
        item: RecommendGameInfo,
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
    ) {
        if (item.isVideo) {
            holder.binding.ivHomeVideoPlay.visibility = View.VISIBLE
            holder.binding.playerView.setShowMultiWindowTimeBar(true)
            holder.binding.playerView.setRepeatToggleModes(REPEAT_TOGGLE_MODE_ALL)
        } else {
            // Hiding the views here does not stop a player still attached to this holder.
            holder.binding.ivHomeVideoPlay.visibility = View.GONE
            holder.binding.cardViewPlay.visibility = View.GONE
        }
        holder.binding.ivHomeVideoPlay.setOnThrottledClickListener {
            Timber.d("$VIDEO_TAG click player=${holder.binding.playerView.player}")
            if (NetworkMonitor.AuthState.isNetworkAvailable()) {
                prepareAndPlay(item, holder)
            }
        }

    }

    /**
     * Only the first payload is read, either the pre-download marker or the key list built by
     * getChangePayload.
     */
    override fun convert(
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
        item: RecommendGameInfo,
        payloads: List<Any>,
    ) {

        if (payloads.isEmpty()){
            return
        }

        // The pre-download refresh leaves every other view as it is.
        if (payloads.first() == SHOW_PRE_DOWNLOAD_COMPLETED_NOTICE) {
            showPreDownloadCompletedAnimationIfNeed(item, holder)
            return
        }

        // Anything other than a non-empty list ends the call without changes.
        val changePayloads = payloads.first() as? ArrayList<*>

        if (changePayloads.isNullOrEmpty()) {
            return
        }
        for (payload in changePayloads) {
            when (payload) {
                CHANGED_ICON -> {
                    // 更新资源图片
                    setIcon(holder, item)
                }
                CHANGED_DISPLAY_NAME -> {
                    // 更新文字
                    setDisplayName(holder, item)
                }
                CHANGED_IMAGE -> {
                    setImage(item, holder)
                }
                CHANGED_TAG_VOS -> {
                    //设置tag
                    item.tagVos?.let {
                        setTags(holder, it, item.isNeedLinkNetwork)
                    }
                }
                // A change of type is the trigger for this key, so the video controls are set
                // again.
                CHANGED_VIDEO -> {
                    setVideo(item, holder)
                }
            }
        }
        Timber.d("convert payload:$changePayloads")

    }

    /**
     * 展示游戏预下载完成动画
     *
     * @param item 当前游戏item
     */
    private fun showPreDownloadCompletedAnimationIfNeed(
        item: RecommendGameInfo,
        holder: BaseVBViewHolder<AdapterHomeTwoRowStyleBinding>,
    ) {
        // 当前item是否需要展示预下载完成通知
        val isNeedShowNotice = curPreDownloadCompleteGameInfo?.let {
            // A card matches only when both id and packageName equal the marked game's.
            it.id == item.id && it.packageName == item.packageName
        } ?: false


        if (isNeedShowNotice) {
            //inflate操作
            if(holder.binding.stubPreDownloadNotice.parent != null){
                holder.binding.stubPreDownloadNotice.inflate()
            }
            val notice = StubPreDownloadNoticeBinding.bind(holder.getView(R.id.stub_pre_download_notice_root))
            val viewRoot = notice.stubPreDownloadNoticeRoot
            val lottieView = notice.lottieView
            viewRoot.isVisible = true
            lottieView.playAnimation()
        } else {

            // When the stub was never inflated there is no notice to hide.
            if (holder.binding.stubPreDownloadNotice.parent == null){
                val notice = StubPreDownloadNoticeBinding.bind(holder.getView(R.id.stub_pre_download_notice_root))
                val lottieView = notice.lottieView
                lottieView.cancelAnimation()
                val viewRoot = notice.stubPreDownloadNoticeRoot
                viewRoot.isGone = true
            }
        }
    }

    /**
     * 展示游戏预下载完成动画
     *
     * @param metaAppInfoEntity 当前已经完成预下载的游戏
     */
    fun showGamePreDownload(metaAppInfoEntity: MetaAppInfoEntity) {
        // Only one game is marked at a time: the new game's row is refreshed, then the previous
        // game's row so its notice hides. If the new game is absent from data, the method returns
        // before refreshing the previous row.
        val lastPreDownloadCompleteGameInfo = curPreDownloadCompleteGameInfo

        curPreDownloadCompleteGameInfo = metaAppInfoEntity

        // Indexes in data exclude headers, so headerLayoutCount is added before notifying.
        val findCurItemIndex = data.indexOfFirst { displayInfo ->
            displayInfo.id == metaAppInfoEntity.id && displayInfo.packageName == metaAppInfoEntity.packageName
        }
        // 找不到结束流程
        if (findCurItemIndex < 0) {
            return
        }

        // 找到就更新
        notifyItemChanged(headerLayoutCount + findCurItemIndex, SHOW_PRE_DOWNLOAD_COMPLETED_NOTICE)

        // 之前没有展示中的游戏，结束流程
        if (lastPreDownloadCompleteGameInfo == null) {
            return
        }
        val findLastItemIndex = data.indexOfFirst { displayInfo ->
            displayInfo.id == lastPreDownloadCompleteGameInfo.id && displayInfo.packageName == lastPreDownloadCompleteGameInfo.packageName
        }
        // 找不到结束流程
        if (findLastItemIndex < 0) {
            return
        }
        notifyItemChanged(headerLayoutCount + findLastItemIndex, SHOW_PRE_DOWNLOAD_COMPLETED_NOTICE)
    }

    /**
     * 主动隐藏完成游戏提醒
     */
    fun hideGamePreDownloadForce() {
        // Passes the marked game's own id and package, so the match in hideGamePreDownloadIfNeed
        // succeeds and the mark is cleared.
        curPreDownloadCompleteGameInfo?.let {
            hideGamePreDownloadIfNeed(it.id, it.packageName)
        }
    }

    /**
     * 如果需要的话，隐藏游戏预下载完成动画通知Item
     *
     * @param gameId 游戏id
     * @param gamePkgName 游戏包名
     */
    fun hideGamePreDownloadIfNeed(gameId: Long, gamePkgName: String) {
        // 当前已经在展示中了才需要处理移除
        val preDownloadCompleteGameInfo = curPreDownloadCompleteGameInfo ?: return

        // A different game leaves the current mark and every row untouched.
        if (preDownloadCompleteGameInfo.id == gameId && preDownloadCompleteGameInfo.packageName == gamePkgName) {
            curPreDownloadCompleteGameInfo = null
        } else {
            return
        }

        val findCurItemIndex = data.indexOfFirst { displayInfo ->
            displayInfo.id == preDownloadCompleteGameInfo.id && displayInfo.packageName == preDownloadCompleteGameInfo.packageName
        }
        // 找不到结束流程
        if (findCurItemIndex < 0) {
            return
        }
        notifyItemChanged(headerLayoutCount + findCurItemIndex, SHOW_PRE_DOWNLOAD_COMPLETED_NOTICE)
    }


    companion object {
        // 只更新游戏图标资源
        private const val CHANGED_ICON = "CHANGED_ICON"

        // 只更新游戏名称
        private const val CHANGED_DISPLAY_NAME = "CHANGED_DISPLAY_NAME"

        // 更新大图
        private const val CHANGED_IMAGE = "CHANGED_IMAGE"

        // 更新tag
        private const val CHANGED_TAG_VOS = "CHANGED_TAG_VOS"

        // 更新视频
        private const val CHANGED_VIDEO = "CHANGED_VIDEO"

        //show game pre download
        private const val SHOW_PRE_DOWNLOAD_COMPLETED_NOTICE = "SHOW_PRE_DOWNLOAD_COMPLETED_NOTICE"

        /**
         * Items are the same when the ids match; contents compare name, icon, image, tags and type
         * only, so a change only to fields such as video, bigPicture or isAd causes no rebind.
         */
        private val DIFF_CALLBACK = object : DiffUtil.ItemCallback<RecommendGameInfo>() {
            override fun areItemsTheSame(
                oldItem: RecommendGameInfo,
                newItem: RecommendGameInfo,
            ): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(
                oldItem: RecommendGameInfo,
                newItem: RecommendGameInfo,
            ): Boolean {
                return oldItem.displayName == newItem.displayName && oldItem.iconUrl == newItem.iconUrl && oldItem.image == newItem.image && oldItem.tagVos == newItem.tagVos  && oldItem.type == newItem.type
            }

            // Example: a new name and icon give [CHANGED_DISPLAY_NAME, CHANGED_ICON], which the
            // payload convert applies in order; an empty list becomes null.
            override fun getChangePayload(oldItem: RecommendGameInfo, newItem: RecommendGameInfo): Any? {
                Timber.d("getChangePayload, ${oldItem.displayName}")
                val diffList = arrayListOf<String>()

                if (oldItem.displayName != newItem.displayName) {
                    diffList.add(CHANGED_DISPLAY_NAME)
                    Timber.d("getChangePayload, CHANGED_DISPLAY_NAME")
                }
                if (oldItem.iconUrl != newItem.iconUrl) {
                    diffList.add(CHANGED_ICON)
                    Timber.d("getChangePayload, CHANGED_ICON")
                }
                if (oldItem.image != newItem.image) {
                    diffList.add(CHANGED_IMAGE)
                    Timber.d("getChangePayload, CHANGED_IMAGE")
                }
                if (oldItem.tagVos != newItem.tagVos) {
                    diffList.add(CHANGED_TAG_VOS)
                    Timber.d("getChangePayload, CHANGED_TAG_VOS")
                }

                // The type comparison feeds the video key, matching the CHANGED_VIDEO branch that
                // calls setVideo.
                if (oldItem.type != newItem.type) {
                    diffList.add(CHANGED_VIDEO)
                    Timber.d("getChangePayload, CHANGED_VIDEO")
                }


                return diffList.ifEmpty { null }
            }

        }

    }
}
