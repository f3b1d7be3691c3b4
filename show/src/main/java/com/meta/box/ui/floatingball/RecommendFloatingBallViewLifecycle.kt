/*
 * Runs a floating-ball overlay over a game running in a virtual app. The overlay has two windows:
 * a draggable ball at content position 1 and a recommendation panel at position 0 that lists
 * played games and related games. The ball's touch listener tells drags from taps. A tap opens or
 * closes the panel by moving the ball's MotionLayout and the panel's MotionLayout to matching
 * start/end states, and the panel's transition listener then resizes the panel window. Orientation
 * is rechecked on global layout, on activity change and on open; a flip swaps in the other
 * orientation's panel binding, while data comes from FloatingBallViewModel and every show, click,
 * refresh and quit is reported through AnalyticsEvents.
 */
package com.meta.box.ui.floatingball

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Rect
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.motion.widget.TransitionAdapter
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.NO_POSITION
import androidx.recyclerview.widget.RecyclerView.SCROLL_STATE_IDLE
import com.bumptech.glide.Glide
import com.meta.box.BuildConfig
import app.floating.ball.base.adapter.FloatingBallAdapter
import com.meta.box.data.interactor.LaunchGameInteractor
import com.meta.box.data.model.MyPlayedGame
import com.meta.box.data.model.recommend.RecommendGameInfo
import com.meta.box.databinding.FloatingBallPanelRecommendLayoutBinding
import com.meta.box.databinding.FloatingBallPanelRecommendPortraitLayoutBinding
import com.meta.box.databinding.FloatingBallRecommendLayoutBinding
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.resid.ResIdBean
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import com.meta.box.function.launch.GameLaunchTracker
import com.meta.box.function.session.GameSessionHelper
import com.meta.box.ui.main.ShowMainActivity
import app.core.main.ui.realname.ProcessController
import com.meta.box.util.DisplayUtils
import com.meta.box.util.setLayoutSize
import com.meta.box.util.extension.setOnIntervalClickListener
import com.meta.box.util.setOnIntervalItemClickListener
import com.meta.box.util.extension.toastShort
import com.telriro.show.R
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import timber.log.Timber
import kotlin.math.abs

/**
 * virtualApp's package name is treated as the game currently running, for loading data, finding
 * the current game and rejecting clicks on that same game; metaApp supplies resources, the
 * inflater, toasts and activity starts.
 */
class RecommendFloatingBallViewLifecycle(
    val virtualApp: Application,
    val metaApp: Application
) : BaseFloatingBallViewLifecycle(), KoinComponent {

    /**
     * Attached to the ball root only. It moves the ball window vertically by changing lpY, and
     * treats an ACTION_UP with no drag in between as a tap.
     */
    private val onTouchListener = object : View.OnTouchListener {
        // Raw Y of the last processed point. It is rebased after every drag step, so each
        // ACTION_MOVE adds only the movement since the previous event.
        private var downRawY = 0f
        private var moving = false

        // Distance in pixels the finger must travel before the gesture counts as a drag rather
        // than a tap.
        private val mTouchSlop = ViewConfiguration.get(metaApp).scaledTouchSlop

        // Reused for every outside touch so the hit test allocates no new Rect.
        private val hitRect: Rect by lazy {
            Rect()
        }

        override fun onTouch(v: View, event: MotionEvent): Boolean {
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    Timber.d("setOnTouchListener ACTION_DOWN action:%s", event)
                    downRawY = event.rawY
                }

                MotionEvent.ACTION_UP -> {
                    Timber.d("setOnTouchListener ACTION_UP action:%s", event)
                    // An up that ends a drag only clears the flag; the panel toggles only when no
                    // drag happened.
                    if (moving) {
                        moving = false
                    } else {
                        onClickFloatingBall()
                    }
                }

                MotionEvent.ACTION_MOVE -> {
                    Timber.d("setOnTouchListener ACTION_MOVE action:%s", event)
                    var delta = event.rawY - downRawY
                    // The slop is taken off the first step so the ball does not jump. With a slop
                    // of 24 and a first move of 30 px down, delta becomes 6 and the ball moves 6
                    // px.
                    if (!moving && abs(delta) > mTouchSlop) {
                        moving = true
                        if (delta > 0) {
                            delta -= mTouchSlop
                        } else {
                            delta += mTouchSlop
                        }
                    }
                    if (moving) {
                        // Only the top is clamped, to minTopY; the code sets no lower bound here.
                        lpY += delta.toInt()
                        if (lpY < minTopY) {
                            lpY = minTopY
                        }
                        // Pushes the new lpY to the ball window through the base class.
                        updateView()
                        downRawY = event.rawY
                    }
                }

                MotionEvent.ACTION_CANCEL -> {
                    Timber.d("setOnTouchListener ACTION_CANCEL action:%s", event)
                    if (moving) {
                        moving = false
                    }
                }

                MotionEvent.ACTION_OUTSIDE -> {
                    Timber.d("setOnTouchListener ACTION_OUTSIDE action:%s", event)
                    curPanelView.getHitRect(hitRect)
                    // The y coordinate is shifted by lpY, the ball window's offset, before it is
                    // tested against the panel's hit rect; the panel window sits at y 0 (see
                    // getContentY).
                    val inIt = hitRect.contains(event.x.toInt(), event.y.toInt() + lpY)
                    if (BuildConfig.LOG_DEBUG) {
                        Timber.d(
                            "setOnTouchListener ACTION_OUTSIDE lpY=$lpY (${event.x},${event.y}) " +
                                    " (${event.rawX}, ${event.rawY}) $hitRect, $inIt"
                        )
                    }
                    // A touch outside the panel collapses it, unless the ball is already in its
                    // start state.
                    if (!inIt && floatingBallBinding.motionLayout.currentState != R.id.floating_ball_start) {
                        closePanel()
                    }
                }
            }
            // Every event is consumed, so clicks on the ball root are driven only by this
            // listener.
            return true
        }
    }

    private val layoutInflater: LayoutInflater by lazy {
        LayoutInflater.from(metaApp)
    }

    /**
     * Inflated on first access, which happens when the adapter creates the ball content.
     */
    val floatingBallBinding: FloatingBallRecommendLayoutBinding by lazy {
        FloatingBallRecommendLayoutBinding.inflate(layoutInflater)
    }

    /**
     * Each orientation's panel is inflated at most once and reused; the create functions check
     * isInitialized before touching these.
     */
    private lateinit var landscapePanelBinding: FloatingBallPanelRecommendLayoutBinding
    private lateinit var portraitPanelBinding: FloatingBallPanelRecommendPortraitLayoutBinding

    /**
     * Root used for the outside-touch hit test; set whenever a panel becomes the shown one.
     */
    private lateinit var curPanelView: View

    /**
     * 185 dp rounded to pixels, used as the expanded width in landscape; at density 2.75 this is
     * 185 × 2.75 + 0.5 = 509.25, so 509.
     */
    private val dp185 by lazy {
        metaApp.run {
            (185f * resources.displayMetrics.density + 0.5f).toInt()
        }
    }

    /**
     * Expanded panel width in portrait; at density 3 this is 80 × 3 + 0.5 = 240.5, so 240.
     */
    private val dp80 by lazy {
        metaApp.run {
            (80f * resources.displayMetrics.density + 0.5f).toInt()
        }
    }

    /**
     * Set when the panel content is created and kept current by checkScreenLandscape; it picks
     * which panel, adapters and width apply.
     */
    var isLandscape = false

    private val launchGameInteractor: LaunchGameInteractor by inject()

    /**
     * Activity class names for which blackActivity returns true; the base class decides what that
     * means for the overlay.
     */
    private val blackSet = setOf(
        "com.bytedance.sdk.openadsdk.activity.TTDelegateActivity"
    )

    /**
     * MotionLayout of whichever panel is shown now; reassigned each time an orientation's panel is
     * chosen.
     */
    private lateinit var motionLayout: MotionLayout

    /**
     * Each pair exists only after its panel has been inflated; touching one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var landscapePlayedAdapter: FloatingBallPlayedAdapter
    lateinit var portraitPlayedAdapter: FloatingBallPlayedAdapter

    lateinit var landscapeRelatedAdapter: RecommendRelatedAdapter
    lateinit var portraitRelatedAdapter: RecommendRelatedAdapter

    /**
     * Supplies the base class with two content windows. Position 1 is the ball; every other
     * position is the panel.
     */
    private val ballAdapter: FloatingBallAdapter = object : FloatingBallAdapter() {

        override fun getContentCount(): Int {
            return 2
        }

        override fun createContentView(position: Int) =
            if (position == 1) {
                // Each time the ball view is created, the top limit becomes 30 dp in pixels and
                // the ball is placed there.
                minTopY = (30f * metaApp.resources.displayMetrics.density + 0.5f).toInt()
                lpY = minTopY

                floatingBallBinding.root.setOnTouchListener(onTouchListener)
                floatingBallBinding.root
            } else {
                val realSize = DisplayUtils.getScreenSize(metaApp)
                // Falls back to DisplayUtils width/height when getScreenSize returns null or a
                // short array.
                val screenWidth = realSize?.getOrNull(0) ?: DisplayUtils.getWidth(metaApp)
                val screenHeight = realSize?.getOrNull(1) ?: DisplayUtils.getHeight(metaApp)
                // A square screen counts as portrait, because the test is strictly height < width.
                isLandscape = screenHeight < screenWidth
                if (BuildConfig.LOG_DEBUG) {
                    Timber.d(
                        "onCreateContentView isLandscape:$isLandscape  " +
                                "($screenWidth,$screenHeight) === ${realSize?.contentToString()}"
                    )
                }
                if (isLandscape) {
                    createLandscapePanel().run {
                        this@RecommendFloatingBallViewLifecycle.motionLayout = this.motionLayout
                        curPanelView = root
                        root
                    }
                } else {
                    createPortraitPanel().run {
                        this@RecommendFloatingBallViewLifecycle.motionLayout = this.motionLayout
                        curPanelView = root
                        root
                    }
                }.also {
                    viewModel.loadData(virtualApp.packageName)
                    viewModel.myGamesLiveData.observeForever(PlayedGamesObserver(this@RecommendFloatingBallViewLifecycle))
                    viewModel.recommendGamesLiveData.observeForever(RecommendGamesObserver(this@RecommendFloatingBallViewLifecycle))
                }
            }

        override fun getContentHeight(position: Int): Int {
            return if (position == 1) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // rootHeight is WRAP_CONTENT while collapsed and MATCH_PARENT while expanded, as
                // set by changeLayoutWidth.
                rootHeight
            }
        }

        override fun getContentY(position: Int): Int {
            return if (position == 1) {
                // The ball sits at the dragged offset; the panel is always pinned to the top.
                lpY
            } else {
                0
            }
        }
    }

    /**
     * Ball window Y in pixels; it is changed by drags and reset to minTopY when the ball view is
     * created.
     */
    private var lpY = 0

    /**
     * Initial pixel value, replaced by 30 dp when the ball content is created.
     */
    private var minTopY = 30

    private var rootHeight = ViewGroup.LayoutParams.WRAP_CONTENT

    val viewModel: FloatingBallViewModel by viewModel()

    /**
     * Blocks re-entry into onClickItem while a click is being handled; each return path and the
     * end of the coroutine clear it.
     */
    private var isHandleClickIcon: Boolean = false

    /**
     * Registered on both panel roots, so orientation is rechecked after every layout pass of
     * either panel.
     */
    private val globalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        checkScreenLandscape()
    }

    override val floatingBallAdapter: FloatingBallAdapter
        get() = ballAdapter

    override fun blackActivity(activity: Activity) = blackSet.contains(activity.javaClass.name)

    override fun onWindowActivityChanged() {
        super.onWindowActivityChanged()

        // An orientation flip collapses the panel without sending the close event.
        val isChanged = checkScreenLandscape()
        if (isChanged) {
            closePanel(false)
        }
    }

    override fun needCheckViewVisible(): Boolean {
        return true
    }

    private fun checkScreenLandscape(): Boolean {
        // Nothing to swap until a panel exists and the window manager is ready.
        if ((!this::landscapePanelBinding.isInitialized && !this::portraitPanelBinding.isInitialized) || !windowManagerAlReady()) {
            return false
        }

        val activity = curResumedActivity
        // A resumed activity is needed, because the swap rebuilds layout params from it.
        if (activity == null || activity.isFinishing) {
            return false
        }

        val getSize = DisplayUtils.getScreenSize(metaApp)
        val screenWidth = getSize?.getOrNull(0) ?: DisplayUtils.getWidth(metaApp)
        val screenHeight = getSize?.getOrNull(1) ?: DisplayUtils.getHeight(metaApp)
        var isChanged = false
        // Returns true only on a real flip, after the panels have been swapped; otherwise it
        // returns false.
        if (isLandscape != screenHeight < screenWidth) {
            isLandscape = screenHeight < screenWidth
            isChanged = true
            Timber.d("checkScreenLandscape screen changed")
            notifyScreenChanged(activity)
        }
        if (BuildConfig.LOG_DEBUG) {
            Timber.d(
                "checkScreenLandscape " +
                        " isLandscape:$isLandscape  ($screenWidth,$screenHeight) === ${getSize?.contentToString()}"
            )
        }
        return isChanged
    }

    /**
     * Swaps the panel window for the new orientation. The new panel is created or refreshed, and
     * the other orientation's root becomes the view to remove. That root also comes from a create
     * function, so that panel is inflated if it never was.
     */
    private fun notifyScreenChanged(activity: Activity) {
        val oldView: View
        val newView: View

        if (isLandscape) {
            createLandscapePanel().run {
                this@RecommendFloatingBallViewLifecycle.motionLayout = this.motionLayout
                newView = root
                curPanelView = root.rootView
            }
            oldView = createPortraitPanel().root
        } else {
            createPortraitPanel().run {
                this@RecommendFloatingBallViewLifecycle.motionLayout = this.motionLayout
                newView = root
                curPanelView = root.rootView
            }
            oldView = createLandscapePanel().root
        }

        Timber.d("notifyScreenChanged $isLandscape")

        // Sizes the new panel to match the ball's current state. doUpdate is false so no layout
        // params are pushed before the view is attached.
        changeLayoutWidth(
            motionLayout,
            floatingBallBinding.motionLayout.currentState == R.id.floating_ball_start,
            false
        )
        val state = floatingBallBinding.motionLayout.currentState
        // Jumps the new panel straight to the ball's state without animating, so both
        // MotionLayouts agree.
        if (state != motionLayout.currentState) {
            motionLayout.setState(
                floatingBallBinding.motionLayout.currentState,
                -1, -1
            )
        }
        val adapter = floatingBallAdapter

        val curWindowManager = curWindowManager
        // Replacing the old view in adapter.views keeps the base adapter's list in line with the
        // view actually in the window.
        val index = adapter.views.indexOf(oldView)
        if (index >= 0) {
            adapter.views[index] = newView
        }
        // runCatching swallows failures from removing or adding the window, for example if the old
        // view was never attached.
        runCatching {
            curWindowManager.removeViewImmediate(oldView)
        }
        val params = adapter.createLayoutParams(index, activity)
        runCatching {
            curWindowManager.addView(newView, params)
        }
    }

    private fun onClickFloatingBall() {
        // Any state other than end, including a transition still in progress, counts as closed, so
        // the tap opens the panel.
        if (floatingBallBinding.motionLayout.currentState != R.id.floating_ball_end) {
            // Expands the panel window before the animation so it has room to play.
            changeLayoutWidth(motionLayout, false)
            openPanel()
        } else {
            closePanel()
        }
    }

    private fun openPanel() {
        //当点击了悬浮球开启插件面板时，我们需要重新检测一下当前的屏幕方向
        checkScreenLandscape()
        // Ball set to 28 dp; at density 3 that is 84.5, so 84 px.
        floatingBallBinding.motionLayout.setLayoutSize(
            (28 * metaApp.resources.displayMetrics.density + 0.5f).toInt(),
            (28 * metaApp.resources.displayMetrics.density + 0.5f).toInt()
        )

        // Both layouts animate to the end state together; the panel's transition listener resizes
        // it once the animation completes.
        floatingBallBinding.motionLayout.transitionToState(R.id.floating_ball_end)
        motionLayout.transitionToState(R.id.floating_ball_end)

        // -1 is sent when no current game can be found.
        val gid = curPlayedGame()?.gameId ?: -1L
        AnalyticsEvents.send(AnalyticsEvents.POINT_OPEN_PANEL, "gameId" to gid.toString())
    }

    /**
     * track is false only for closes caused by an orientation change in onWindowActivityChanged.
     */
    private fun closePanel(track: Boolean = true) {
        floatingBallBinding.motionLayout.setLayoutSize(
            (28 * metaApp.resources.displayMetrics.density + 0.5f).toInt(),
            (28 * metaApp.resources.displayMetrics.density + 0.5f).toInt()
        )
        floatingBallBinding.motionLayout.transitionToState(R.id.floating_ball_start)
        motionLayout.transitionToState(R.id.floating_ball_start)

        if (track) {
            val gid = curPlayedGame()?.gameId ?: -1L
            AnalyticsEvents.send(AnalyticsEvents.POINT_CLOSE_PANEL, "gameId" to gid.toString())
        }
    }

    /**
     * Collapsed: the panel is 1×1, the ball is 28 dp and the window wraps content. Expanded: the
     * panel is dp185 or dp80 wide and full height, the ball is 0×0 and the window fills the
     * height. doUpdate pushes the new size to the window.
     */
    private fun changeLayoutWidth(
        motionLayout: MotionLayout,
        isStart: Boolean,
        doUpdate: Boolean = true
    ) {
        // a collapsed panel is shrunk to 1x1
        val width = if (isStart) {
            1
        } else if (isLandscape) {
            dp185
        } else {
            dp80
        }
        motionLayout.setLayoutSize(
            width,
            if (isStart) 1 else ViewGroup.LayoutParams.MATCH_PARENT
        )

        if (isStart) {
            floatingBallBinding.motionLayout.setLayoutSize(
                (28 * metaApp.resources.displayMetrics.density + 0.5f).toInt(),
                (28 * metaApp.resources.displayMetrics.density + 0.5f).toInt()
            )
        } else {
            floatingBallBinding.motionLayout.setLayoutSize(0, 0)
        }

        rootHeight =
            if (isStart) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT
        if (doUpdate) {
            updateLayoutParamsSize()
        }
    }

    /**
     * Inflates the landscape panel on first call and wires it up; later calls only refresh adapter
     * data and return the same binding.
     */
    private fun createLandscapePanel(): FloatingBallPanelRecommendLayoutBinding {
        if (this::landscapePanelBinding.isInitialized) {
            setLandscapeAdapterData()
            return landscapePanelBinding
        }

        landscapePanelBinding = FloatingBallPanelRecommendLayoutBinding.inflate(layoutInflater)
        landscapePanelBinding.apply {
            root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            // A new panel starts collapsed.
            changeLayoutWidth(motionLayout, true)

            tvQuit.setOnIntervalClickListener {
                quiteGame()
            }

            ivClose.setOnIntervalClickListener {
                closePanel()
            }
            // Reports a played item's show only while the list is scrolling; items visible when
            // the panel opens are reported by trackAllItemShow instead.
            landscapePlayedAdapter = FloatingBallPlayedAdapter(
                Glide.with(metaApp),
                isLandscape
            ) { pos, item ->
                if (recyclerView.scrollState != SCROLL_STATE_IDLE) {
                    onItemShow(
                        true,
                        pos,
                        item.gameId,
                        item.packageName,
                        item.reqId
                    )
                }
            }
            recyclerView.adapter = landscapePlayedAdapter

            landscapeRelatedAdapter = RecommendRelatedAdapter(
                Glide.with(metaApp),
                isLandscape
            )
            // Related-list clicks go to onClickItem with isPlayedGame false; the item is cast to
            // RecommendGameInfo.
            landscapeRelatedAdapter.setOnIntervalItemClickListener { adapter, _, pos ->
                val item = adapter.getItem(pos) as RecommendGameInfo
                onClickItem(
                    false,
                    pos,
                    item.id,
                    item.packageName,
                    item.displayName,
                    item.iconUrl,
                    item.cdnUrl,
                    item.reqId
                )
            }

            landscapePlayedAdapter.setOnIntervalItemClickListener { adapter, _, pos ->
                val item = adapter.getItem(pos) as MyPlayedGame
                onClickItem(
                    true,
                    pos,
                    item.gameId,
                    item.packageName,
                    item.name,
                    item.iconUrl,
                    item.cdnUrl,
                    item.reqId
                )
            }

            recommendRv.adapter = landscapeRelatedAdapter
            tvRecommendRefresh.setOnIntervalClickListener {
                onClickRefreshRelatedGames()
            }
            setLandscapeAdapterData()

            // When a transition finishes, the panel is resized to the state it reached; on
            // reaching the end state, the visible played items and all related items are reported.
            motionLayout.addTransitionListener(object : TransitionAdapter() {
                override fun onTransitionCompleted(p0: MotionLayout, id: Int) {
                    changeLayoutWidth(motionLayout, id == R.id.floating_ball_start)
                    if (id == R.id.floating_ball_end) {
                        trackAllItemShow(recyclerView, landscapePlayedAdapter)
                    }
                }
            })
        }
        return landscapePanelBinding
    }

    /**
     * Same wiring as createLandscapePanel, using the portrait layout and adapters.
     */
    private fun createPortraitPanel(): FloatingBallPanelRecommendPortraitLayoutBinding {
        if (this::portraitPanelBinding.isInitialized) {
            setPortraitAdapterData()
            return portraitPanelBinding
        }

        portraitPanelBinding = FloatingBallPanelRecommendPortraitLayoutBinding.inflate(layoutInflater)
        portraitPanelBinding.apply {
            root.viewTreeObserver.addOnGlobalLayoutListener(globalLayoutListener)
            changeLayoutWidth(motionLayout, true)

            tvQuit.setOnIntervalClickListener {
                quiteGame()
            }

            ivClose.setOnIntervalClickListener {
                closePanel()
            }
            portraitPlayedAdapter = FloatingBallPlayedAdapter(
                Glide.with(metaApp),
                isLandscape
            ) { pos, item ->
                if (recyclerView.scrollState != SCROLL_STATE_IDLE) {
                    onItemShow(
                        true,
                        pos,
                        item.gameId,
                        item.packageName,
                        item.reqId
                    )
                }
            }
            recyclerView.adapter = portraitPlayedAdapter

            portraitRelatedAdapter = RecommendRelatedAdapter(
                Glide.with(metaApp),
                isLandscape
            )
            recommendRv.adapter = portraitRelatedAdapter
            portraitRelatedAdapter.setOnIntervalItemClickListener { adapter, _, pos ->
                val item = adapter.getItem(pos) as RecommendGameInfo
                onClickItem(
                    false,
                    pos,
                    item.id,
                    item.packageName,
                    item.displayName,
                    item.iconUrl,
                    item.cdnUrl,
                    item.reqId
                )
            }

            portraitPlayedAdapter.setOnIntervalItemClickListener { adapter, _, pos ->
                val item = adapter.getItem(pos) as MyPlayedGame
                onClickItem(
                    true,
                    pos,
                    item.gameId,
                    item.packageName,
                    item.name,
                    item.iconUrl,
                    item.cdnUrl,
                    item.reqId
                )
            }

            tvRecommendRefresh.setOnIntervalClickListener {
                onClickRefreshRelatedGames()
            }

            setPortraitAdapterData()

            motionLayout.addTransitionListener(object : TransitionAdapter() {
                override fun onTransitionCompleted(p0: MotionLayout, id: Int) {
                    changeLayoutWidth(motionLayout, id == R.id.floating_ball_start)
                    if (id == R.id.floating_ball_end) {
                        trackAllItemShow(recyclerView, portraitPlayedAdapter)
                    }
                }
            })
        }
        return portraitPanelBinding
    }

    private fun setLandscapeAdapterData() {
        val curPalyedList = viewModel.myGamesLiveData.value
        // The played list is set only into an empty adapter and only when there is data, so an
        // existing list is kept.
        if (landscapePlayedAdapter.data.isEmpty() && !curPalyedList.isNullOrEmpty()) {
            landscapePlayedAdapter.setList(curPalyedList)
        }
        // The related list is replaced whenever the ViewModel has a non-empty current page for the
        // current orientation.
        val curRelatedList = viewModel.getCurRelatedPage(isLandscape)
        if (!curRelatedList.isNullOrEmpty()) {
            landscapeRelatedAdapter.setList(curRelatedList)
        }
    }

    private fun setPortraitAdapterData() {
        val curPalyedList = viewModel.myGamesLiveData.value
        if (portraitPlayedAdapter.data.isEmpty() && !curPalyedList.isNullOrEmpty()) {
            portraitPlayedAdapter.setList(curPalyedList)
        }
        val curRelatedList = viewModel.getCurRelatedPage(isLandscape)
        if (!curRelatedList.isNullOrEmpty()) {
            portraitRelatedAdapter.setList(curRelatedList)
        }
    }

    /**
     * Reports played items from the first to the last visible position, then every related item.
     * With first 0, last 2 and five items, positions 0, 1 and 2 are sent. A layout manager that is
     * not a LinearLayoutManager sends no played items.
     */
    private fun trackAllItemShow(view: RecyclerView, adapter: FloatingBallPlayedAdapter) {
        val layoutManager = view.layoutManager

        var first = NO_POSITION
        var last = NO_POSITION
        if (layoutManager is LinearLayoutManager) {
            first = layoutManager.findFirstVisibleItemPosition()
            last = layoutManager.findLastVisibleItemPosition()
        }
        if (first != NO_POSITION && last != NO_POSITION) {
            var pos = 0
            adapter.data.forEach { item ->
                if (pos in first..last) {
                    if (BuildConfig.LOG_DEBUG) {
                        Timber.d("played name:${item.name}")
                    }
                    onItemShow(true, pos, item.gameId, item.packageName, item.reqId)
                }
                pos++
            }
        }
        trackRelatedItemShow()
    }

    private fun onItemShow(isPlayedGame: Boolean, pos: Int, gid: Long, pkg: String?, reqId: String?) {
        val resIdBean = ResIdBean()
        resIdBean.gameId = gid.toString()
        // 6101: played games list, 6102: related games list
        resIdBean.categoryId = if (isPlayedGame) 6101 else 6102
        if (!reqId.isNullOrEmpty()) {
            resIdBean.setReqId(reqId)
        }

        // Positions are sent 1-based, so the first item is 1.
        resIdBean.position = pos + 1

        val params = ResIdAnalyticsHelper.toMap(resIdBean, false)
        // The package goes under two keys, and only when it is non-null.
        if (pkg != null) {
            params["packageName"] = pkg
            params["gpackagename"] = pkg
        }
        AnalyticsEvents.send(AnalyticsEvents.POINT_ITEM_SHOW, params)
    }

    /**
     * Order of checks: a click on the running game shows a toast and is tracked without launching.
     * Otherwise, inside a coroutine, the click is tracked and the game is launched through
     * LaunchGameInteractor if an install environment status exists and passes its check. If not,
     * GameLaunchTracker.track handles the launch from the current game.
     */
    private fun onClickItem(
        isPlayedGame: Boolean,
        pos: Int,
        gid: Long,
        pkg: String?,
        displayName: String?,
        iconUrl: String?,
        cdnUrl: String?,
        reqId: String?
    ) {
        if (isHandleClickIcon) {
            return
        }
        // A null package becomes an empty string for the comparisons and analytics below.
        val packageName = pkg ?: ""
        isHandleClickIcon = true
        val resIdBean = ResIdBean()
        resIdBean.gameId = gid.toString()
        resIdBean.categoryId = if (isPlayedGame) 6101 else 6102
        if (!reqId.isNullOrEmpty()) {
            resIdBean.setReqId(reqId)
        }

        resIdBean.position = pos + 1

        if (packageName == virtualApp.packageName) {
            metaApp.toastShort("您已经在这个游戏中了")
            trackItemClick(resIdBean, packageName)
            isHandleClickIcon = false
            return
        }

        val curPlayedList = viewModel.myGamesLiveData.value
        // Matches only an entry whose game id and package both equal the clicked item's.
        val gameInfo =
            curPlayedList?.firstOrNull { it.gameId == gid && packageName == it.packageName }
        if (gameInfo != null) {
            if (gameInfo.packageName == virtualApp.packageName) {
                metaApp.toastShort("您已经在这个游戏中了")
                trackItemClick(resIdBean, packageName)
                isHandleClickIcon = false
                return
            }
        }

        // Runs in viewModelScope; the flag stays set until one of the launch paths below finishes.
        viewModel.viewModelScope.launch {
            trackItemClick(resIdBean, packageName)
            val envStatus = viewModel.getInstallEvnStatus(gid)
            if (!envStatus.isNullOrEmpty()) {
                if (launchGameInteractor.checkEnvironment(metaApp, packageName, envStatus)) {
                    metaApp.toastShort("正在切换游戏，请稍后")
                    launchGameInteractor.launchGame(
                        metaApp,
                        packageName,
                        gid,
                        envStatus,
                        resIdBean
                    )
                    isHandleClickIcon = false
                    return@launch
                }
            }
            val curPlayed = curPlayedGame()
            // With no current game, the source is -1 and the running app's package.
            val fromGameId = curPlayed?.gameId ?: -1L
            val fromGamePkgName = curPlayed?.packageName ?: virtualApp.packageName
            GameLaunchTracker.track(
                metaApp,
                gid,
                packageName,
                displayName,
                iconUrl,
                cdnUrl,
                resIdBean,
                fromGameId,
                fromGamePkgName,
                "VIRTUAL",
                true
            )
            isHandleClickIcon = false
        }
    }

    /**
     * Fetches the next related page for the current orientation, puts it into that orientation's
     * adapter and reports all related items. The refresh event is sent right away, before the
     * coroutine finishes.
     */
    fun onClickRefreshRelatedGames() {
        viewModel.viewModelScope.launch {
            val refreshData =
                viewModel.getNextRelatedPage(isLandscape, true, virtualApp.packageName)
            if (!refreshData.isNullOrEmpty()) {
                if (isLandscape) {
                    landscapeRelatedAdapter.submitData(refreshData)
                } else {
                    portraitRelatedAdapter.submitData(refreshData)
                }
                trackRelatedItemShow()
            }
        }

        val gid = curPlayedGame()?.gameId ?: -1L
        AnalyticsEvents.send(AnalyticsEvents.POINT_REFRESH_RELATED, "gameId" to gid.toString())
    }

    /**
     * Sends the quit event first, then brings ShowMainActivity to the top, then resets and kills
     * the processes through ProcessController and destroys the game session.
     */
    fun quiteGame() {

        val gid = curPlayedGame()?.gameId ?: -1L
        AnalyticsEvents.send(AnalyticsEvents.POINT_QUIT_GAME, "gameId" to gid.toString())

        val intent = Intent(
            metaApp,
            ShowMainActivity::class.java
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // Android requires FLAG_ACTIVITY_NEW_TASK when starting an activity from a non-activity
        // context, such as an Application.
        if (metaApp !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        metaApp.startActivity(intent)

        ProcessController.resetState()

        ProcessController.killAll()

        GameSessionHelper.destroySession()
    }

    /**
     * Prefers the ViewModel's curGameInfo; otherwise returns the first played game whose package
     * equals the running app's package, or null.
     */
    private fun curPlayedGame(): MyPlayedGame? {
        return viewModel.curGameInfo ?: viewModel.myGamesLiveData.value?.find {
            it.packageName == virtualApp.packageName
        }
    }

    private fun trackItemClick(resIdBean: ResIdBean, pkg: String) {
        val params = ResIdAnalyticsHelper.toMap(resIdBean, false)
        params["packageName"] = pkg
        params["gpackagename"] = pkg
        AnalyticsEvents.send(AnalyticsEvents.POINT_ITEM_CLICK, params)
    }

    /**
     * Reports every item in the current orientation's related adapter, visible or not, with
     * 0-based indices that onItemShow turns 1-based.
     */
    fun trackRelatedItemShow() {
        val list =
            if (isLandscape) landscapeRelatedAdapter.data else portraitRelatedAdapter.data

        var pos = 0
        list.forEach { item ->
            val info = item as RecommendGameInfo
            if (BuildConfig.LOG_DEBUG) {
                Timber.d("related name:${info.displayName}")
            }
            onItemShow(false, pos++, info.id, info.packageName, info.reqId)
        }
    }
}
