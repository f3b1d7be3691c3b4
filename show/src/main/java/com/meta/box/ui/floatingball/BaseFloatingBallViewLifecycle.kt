/*
 * Keeps a set of floating-ball views attached to the window of whichever activity is currently
 * resumed, driven by the VirtualLifecycle callbacks. At application creation the adapter's views
 * are built and a main-looper handler is created, so this callback must run before any activity
 * callback uses the handler. Each created activity posts a PreDrawTask that re-attaches the balls
 * once the main looper reaches it, but only if that activity is still the resumed one. Resumed
 * activities with no pending task re-attach at once. When needCheckViewVisible is true, a
 * self-repeating message checks about every second, against the process window list read by
 * reflection, that each ball is attached, uncovered and matches the top DecorView's cutout mode.
 */
package com.meta.box.ui.floatingball

import android.app.Activity
import android.app.Application
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.WindowManager
import app.floating.ball.base.adapter.FloatingBallAdapter
import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
import timber.log.Timber

abstract class BaseFloatingBallViewLifecycle : VirtualLifecycle() {

    /**
     * Activities whose PreDrawTask has not run yet; an entry leaves the map when its task runs or
     * the activity is destroyed, and while present it makes onActivityResumed leave re-attaching
     * to the task.
     */
    private val preDrawMap = HashMap<Activity, PreDrawTask>()
    var curResumedActivity: Activity? = null
        private set
    lateinit var curWindowManager: WindowManager
        private set
    private lateinit var handler: Handler
    /**
     * Shared output buffer for getLocationOnScreen; isFloatBallCovered copies the ball's
     * coordinates out before reusing it for other windows.
     */
    private var tempLocation = IntArray(2)
    /**
     * Assigned only when needCheckViewVisible is true. It holds the list object returned by
     * reflection, since the cast does not copy it.
     */
    private lateinit var allWindowViews: List<View>

    abstract val floatingBallAdapter: FloatingBallAdapter

    override fun onBeforeApplicationCreated(app: Application) {
        super.onBeforeApplicationCreated(app)
        // 添加悬浮球
        val count = floatingBallAdapter.count()
        if (count <= 0) {
            throw IllegalStateException("must have a view")
        }
        for (i in 0 until count) {
            floatingBallAdapter.views.add(floatingBallAdapter.getView(i))
        }
        // Message 1 re-queues itself with a 1000 ms delay after each check, removing any pending
        // copy first so at most one stays queued.
        handler = android.os.Handler(Looper.getMainLooper()) { msg ->
            when (msg.what) {
                1 -> {
                    checkFloatBallVisible()
                    handler.removeMessages(1)
                    handler.sendEmptyMessageDelayed(1, 1000)
                    true
                }
                else -> false
            }
        }
        if (needCheckViewVisible()) {
            allWindowViews = getAllWindowViews()
        }
    }

    open fun needCheckViewVisible() = false

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        Timber.d("onActivityCreated act:%s", activity)

        // The task posts itself from its init block, so re-attaching waits until the main thread
        // finishes its current work.
        val task = PreDrawTask(activity) {
            onPreDraw(it)
        }
        preDrawMap[activity] = task
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        // Resuming the same activity again does nothing.
        if (curResumedActivity != activity) {
            Timber.d("onWindowActivityChanged old:%s, cur:%s", curResumedActivity, activity)
            curResumedActivity = activity
            // With a pending task, onPreDraw does the re-attach; otherwise it happens here.
            if (curResumedActivity !in preDrawMap) {
                onWindowActivityChanged(activity)
            }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        super.onActivityDestroyed(activity)
        // Removing the callback keeps a destroyed activity's queued task from ever running.
        val task = preDrawMap.remove(activity)
        if (task != null && !task.removed) {
            Timber.d("destroy remove 1")
            handler.removeCallbacks(task)
            task.removed = true
        }
    }

    private fun onPreDraw(activity: Activity) {
        // Example: A is created, then B resumes before A's task runs; A's task only clears its
        // entry and does nothing else.
        preDrawMap.remove(activity)
        if (curResumedActivity == activity) {
            onWindowActivityChanged(activity)
        }
    }

    private fun onWindowActivityChanged(activity: Activity) {
        // Activities for which blackActivity returns true stop the periodic check and leave the
        // balls where they are.
        if (blackActivity(activity)) {
            handler.removeMessages(1)
            return
        }
        // From here on windowManagerAlReady returns true.
        curWindowManager = activity.windowManager
        if (floatingBallAdapter.views.isNotEmpty()) {
            // Each ball is removed, then added to the new activity's window manager; failures are
            // ignored, as the view may not be attached there.
            floatingBallAdapter.views.forEachIndexed { index, view ->
                // 移除View
                runCatching { curWindowManager.removeViewImmediate(view) }
                // 添加View
                val layoutParams = floatingBallAdapter.createLayoutParams(index, activity)
                runCatching {
                    curWindowManager.addView(view, layoutParams)
                }
            }
        }
        onWindowActivityChanged()
        if (needCheckViewVisible()) {
            // Restarts the periodic check for the new activity.
            handler.removeMessages(1)
            handler.sendEmptyMessageDelayed(1, 1000)
        }
    }

    open fun blackActivity(activity: Activity): Boolean {
        return false
    }

    open fun onWindowActivityChanged() {}

    /**
     * Guards reads of curWindowManager, which throws before the first onWindowActivityChanged.
     */
    fun windowManagerAlReady() = ::curWindowManager.isInitialized

    /**
     * 检测是否真的 ADD 了 虚拟角标
     */
    internal fun checkFloatBallVisible() {
        val views = floatingBallAdapter.views
        if (views.isEmpty()) return
        // An empty list means the reflective read returned nothing, so no checking is done.
        if (allWindowViews.isEmpty()) return
        val curResumedActivity = curResumedActivity ?: return
        if (curResumedActivity.isFinishing) {
            return
        }
        views.forEachIndexed checked@{ index, view ->
            val isAdd = view in allWindowViews
            // A ball missing from the window list is added again with fresh params and skips the
            // other checks.
            if (!isAdd) {
                runCatching {
                    val layoutParams = floatingBallAdapter.createLayoutParams(index, curResumedActivity)
                    curWindowManager.addView(view, layoutParams)
                }
                return@checked
            }
            // Layout params of the topmost DecorView; null when none is found, which makes the
            // cutout check a no-op.
            val decorView = getTopDecorViewWindowViewLayoutParams()
            val layoutParams = (view.layoutParams as? FloatingBallAdapter.LayoutParams)
                ?: floatingBallAdapter.createLayoutParams(index, curResumedActivity)

            // A covered ball is removed and added again, after copying the cutout mode into its
            // params.
            val ballCovered = isFloatBallCovered(view, views)
            if (ballCovered) {
                Timber.d("isFloatBallCovered")
                runCatching { curWindowManager.removeViewImmediate(view) }
                checkLayoutInDisplayCutoutMode(decorView, layoutParams)
                runCatching { curWindowManager.addView(view, layoutParams) }
                return@checked
            }
            // An uncovered ball is relaid out only when its cutout mode actually changed.
            if (checkLayoutInDisplayCutoutMode(decorView, layoutParams)) {
                Timber.d("checkLayoutInDisplayCutoutMode")
                runCatching { curWindowManager.updateViewLayout(view, layoutParams) }
            }
        }
    }

    private fun checkLayoutInDisplayCutoutMode(
        decorViewParam: WindowManager.LayoutParams?,
        layoutParams: FloatingBallAdapter.LayoutParams
    ): Boolean {
        if (decorViewParam == null) return false
        // Below API 28 this always returns false; otherwise true only when it overwrote the ball's
        // cutout mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val cutoutMode = decorViewParam.layoutInDisplayCutoutMode
            if (cutoutMode != layoutParams.layoutInDisplayCutoutMode) {
                layoutParams.layoutInDisplayCutoutMode = cutoutMode
                return true
            }
        }
        return false
    }

    private fun getAllWindowViews(): List<View> {
        val result = runCatching {
            // Reads the views field of the static default WindowManagerGlobal instance; any
            // failure yields an empty list.
            val windowManagerGlobalClz = Class.forName("android.view.WindowManagerGlobal")
            val mViewsField = windowManagerGlobalClz.getDeclaredField("mViews")
            val sDefaultWindowManagerField = windowManagerGlobalClz.getDeclaredField("sDefaultWindowManager")
            mViewsField.isAccessible = true
            sDefaultWindowManagerField.isAccessible = true
            val sDefaultWindowManagerGlobal = sDefaultWindowManagerField[null]
            mViewsField[sDefaultWindowManagerGlobal] as ArrayList<View>
        }.getOrNull()
        return result ?: ArrayList()
    }

    private fun getTopDecorViewWindowViewLayoutParams(): WindowManager.LayoutParams? {
        var layoutParam: WindowManager.LayoutParams? = null
        // Scans from the end of the list, and returns the params of the first DecorView that has
        // WindowManager.LayoutParams.
        for (i in allWindowViews.indices.reversed()) {
            val windowView = allWindowViews[i]
            if (windowView.javaClass.simpleName != "DecorView") continue
            val param = windowView.layoutParams
            layoutParam = param as? WindowManager.LayoutParams
            if (layoutParam != null) {
                return layoutParam
            }
        }
        return layoutParam
    }

    /**
     * Walks windows from the end toward the start: reaching a ball first means not covered, a
     * DecorView means covered, a window titled toast means not covered, and any other overlapping
     * window means covered.
     */
    private fun isFloatBallCovered(ball: View, floatBallViewList: List<View>): Boolean {
        if (allWindowViews.isEmpty()) return false
        // 首个窗口视图就是悬浮球时视为未被遮挡
        if (allWindowViews.first() in floatBallViewList) return false
        ball.getLocationOnScreen(tempLocation)
        val ballLeft = tempLocation[0]
        val ballTop = tempLocation[1]

        for (i in allWindowViews.indices.reversed()) {
            val windowView = allWindowViews[i]
            if (windowView in floatBallViewList) {
                return false
            }
            if (windowView.javaClass.simpleName == "DecorView") {
                return true
            }
            val windowViewParam = windowView.layoutParams as? WindowManager.LayoutParams
            //是否是 Toast
            val title = windowViewParam?.title.toString()
            val isOwnToast = "toast".equals(title, ignoreCase = true)
            if (isOwnToast) {
                return false
            }
            if (windowView.javaClass != View::javaClass) {
                windowView.getLocationOnScreen(tempLocation)
                val cutOutLeft = tempLocation[0]
                val cutOutTop = tempLocation[1]
                // 矩形相交判断
                val intersection = !(ballLeft + ball.width <= cutOutLeft || cutOutLeft + windowView.width <= ballLeft
                        || ballTop + ball.height <= cutOutTop || cutOutTop + windowView.height <= ballTop)
                // Windows that only touch edges do not count. Example: ball at (0,100) sized 50x50
                // and window at (40,120) sized 100x100; none of 50<=40, 140<=0, 150<=120, 220<=100
                // holds, so they intersect.
                if (intersection) {
                    return true
                }
            }
        }

        return false
    }

    /**
     * Resets each ball to x 0 and y offsetY(index), calling updateViewLayout only when a value
     * changed; views without adapter params get new params instead.
     */
    fun updateView() {
        if (!windowManagerAlReady()) return
        val curResumedActivity = curResumedActivity ?: return
        if (curResumedActivity.isFinishing) {
            return
        }
        val windowManager = curWindowManager
        if (floatingBallAdapter.views.isNotEmpty()) {
            floatingBallAdapter.views.forEachIndexed { index, ballView ->
                val layoutParams = ballView.layoutParams
                val floatLayoutParams = layoutParams as? FloatingBallAdapter.LayoutParams
                if (floatLayoutParams != null) {
                    val newOffsetY = floatingBallAdapter.offsetY(index)
                    if (floatLayoutParams.x != 0 || floatLayoutParams.y != newOffsetY) {
                        floatLayoutParams.x = 0
                        floatLayoutParams.y = newOffsetY
                        runCatching { windowManager.updateViewLayout(ballView, layoutParams) }
                    }
                } else {
                    runCatching {
                        val newLayoutParams = floatingBallAdapter.createLayoutParams(index, curResumedActivity)
                        windowManager.updateViewLayout(ballView, newLayoutParams)
                    }
                }
            }
        }
    }

    /**
     * Applies width(index) and height(index) to balls holding adapter params, updating only on
     * change; other views are left unchanged.
     */
    fun updateLayoutParamsSize() {
        if (!windowManagerAlReady()) return
        val windowManager = curWindowManager
        floatingBallAdapter.views.forEachIndexed { index, ballView ->
            val layoutParams = ballView.layoutParams
            val floatLayoutParams = layoutParams as? FloatingBallAdapter.LayoutParams
            if (floatLayoutParams != null) {
                val newWidth = floatingBallAdapter.width(index)
                val newHeight = floatingBallAdapter.height(index)
                if (floatLayoutParams.width != newWidth || floatLayoutParams.height != newHeight) {
                    floatLayoutParams.width = newWidth
                    floatLayoutParams.height = newHeight
                    runCatching { windowManager.updateViewLayout(ballView, layoutParams) }
                }
            }
        }
    }

    /**
     * One-shot runnable for an activity's first re-attach. Creating it needs handler to be
     * initialized.
     */
    inner class PreDrawTask(val activity: Activity, private val block: (Activity) -> Unit) : Runnable {

        var removed = false

        init {
            Timber.d("onPreDraw add act:%s", activity)
            handler.post(this)
        }

        override fun run() {
            Timber.d("onPreDraw act:%s", activity)
            block(activity)
            Timber.d("onPreDraw remove 2")
            // Marks the task done so onActivityDestroyed skips removing it again.
            handler.removeCallbacks(this)
            removed = true
        }
    }
}
