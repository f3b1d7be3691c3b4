/*
 * Attaches a floating ball and an interstitial message dialog to every created activity through
 * the virtual lifecycle, keeping both views and a shared fling listener in maps keyed by the
 * activity's class name. On creation the listener is built first, then the default ball layout
 * params, then the views, which receive that listener. Resume records the foreground activity
 * weakly, and every listener callback resolves its views through that reference. Destroy hides the
 * views and drops all three map entries, and after application creation the game checker is
 * initialised with the game package name.
 */
package com.meta.box.ui.mgs

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import app.ktx.common.view.floatViewManager
import app.main.core.domain.interactor.MgsGameChecker
import app.main.core.ui.floating.FloatingBallView
import app.main.core.ui.floating.listener.FlingEventListener
import app.main.core.ui.floating.message.InterstitialAdDialog
import app.main.core.ui.floating.message.MessageLocationRunnable
import app.main.core.ui.interceptor.FloatingBallInterceptor
import app.main.core.util.window.params.FloatBallParamsFactory
import com.meta.box.function.virtualcore.lifecycle.VirtualLifecycle
import timber.log.Timber
import java.lang.ref.WeakReference

class MgsFloatingLifecycle(val metaApp: Application) : VirtualLifecycle() {
    /**
     * Lazily resolved through MgsInteractorProvider on first use, so the Koin container must be
     * started before any lifecycle callback touches it.
     */
    private val mgsInteractor: MgsGameChecker by lazy(MgsInteractorProvider)
    /**
     * Set only in onActivityResumed, so listener callbacks that fire before the first resume, or
     * after the activity is collected, return without doing anything.
     */
    private var mWeakReferenceActivity: WeakReference<Activity?>? = null
    /**
     * All three maps use the activity class name as the key, so a second instance of the same
     * activity class overwrites the first instance's entries, and destroying either instance
     * removes both.
     */
    private val mMessageViewMap = HashMap<String, InterstitialAdDialog>()
    private val mFloatViewMap = HashMap<String, FloatingBallView>()
    private val mFlingListenerMap = HashMap<String, FlingEventListener>()
    /**
     * One instance shared by all activities; each activity creation replaces it, and
     * updateFloatBallY edits its y in place.
     */
    private var defaultFloatBallParams: WindowManager.LayoutParams? = null

    private fun initEvent(activity: Activity) {
        val mFlingListener = object : FlingEventListener {
            override fun updateThumbMessageStatus(visibleStatus: Int) {
                val activity = mWeakReferenceActivity?.get() ?: return
                val mgsMessageView = mMessageViewMap[activity.javaClass.name]
                // Showing the thumb hides the message dialog at once, and the requested visibility
                // is restored only in the hide callback, after the dialog's hide completes.
                if (visibleStatus == View.VISIBLE) {
                    mgsMessageView?.setVisible(View.INVISIBLE)
                    mgsMessageView?.hide {
                        mgsMessageView.setVisible(visibleStatus)
                    }
                } else {
                    Timber.d("mgs_message_view updateThumbMessageStatus  visibleStatus")
                    mgsMessageView?.setVisible(visibleStatus)
                }
            }

            override fun updateFloatBallY(fy: Int) {
                val activity = mWeakReferenceActivity?.get() ?: return
                val mgsFloatingView = mFloatViewMap[activity.javaClass.name]
                val view = mgsFloatingView?.getMFloatingView() ?: return
                // Only the shared params object is moved, so the ball is relaid out with the
                // params from the most recent activity creation.
                defaultFloatBallParams?.y = fy
                val wm = activity.windowManager
                wm?.updateViewLayout(view, defaultFloatBallParams)
            }

            override fun updateFloatViewStatus(visibleStatus: Int) {
                val activity = mWeakReferenceActivity?.get() ?: return
                val mgsFloatingView = mFloatViewMap[activity.javaClass.name]
                if (visibleStatus == View.VISIBLE && null != mgsFloatingView) {
                    mgsFloatingView.updateFloatLayout()
                }
            }

            override fun onMessageLocationChanged(
                showAnimator: Boolean,
                messageNumsChanged: Boolean,
                defaultShowDetailIndex: Int
            ) {
                updateMessageLocation(defaultShowDetailIndex, messageNumsChanged, showAnimator)
            }

        }
        // Must run before initFloatView, which looks this listener up by the same key to hand it
        // to both views.
        mFlingListenerMap[activity.javaClass.name] = mFlingListener
    }

    private var onFloatingBallInterceptor: FloatingBallInterceptor? = null

    fun getOnFloatingBallInterceptor(): FloatingBallInterceptor? = onFloatingBallInterceptor

    fun setOnFloatingBallInterceptor(onFloatingBallInterceptor: FloatingBallInterceptor?) {
        this.onFloatingBallInterceptor = onFloatingBallInterceptor
    }

    private fun getGamePackageName(application: Application): String {
        // Falls back to the host application's own package name when no interceptor is set or it
        // returns null.
        return onFloatingBallInterceptor?.getGamePackageName(application) ?: application.packageName
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        Timber.d("mgs_message_onActivityResumed")
        // Replaces the previous reference on every resume, so callbacks always act on the most
        // recently resumed activity.
        mWeakReferenceActivity = WeakReference(activity)
        mgsInteractor.setActivityWeak(activity)
    }

    private fun initFloatView(activity: Activity) {
        val floatingBall = FloatingBallView(
            metaApp,
            activity,
            mFlingListenerMap[activity.javaClass.name],
            onFloatingBallInterceptor
        )
        activity.floatViewManager().addFloatView(floatingBall, metaApp)
        val mgsMessageView =
            InterstitialAdDialog(metaApp, mFlingListenerMap[activity.javaClass.name])
        activity.floatViewManager().addFloatView(mgsMessageView, metaApp)

        mMessageViewMap[activity.javaClass.name] = mgsMessageView
        mFloatViewMap[activity.javaClass.name] = floatingBall
    }

    /**
     * Hides both views before dropping their entries; afterwards, callbacks for this activity
     * class find null and do nothing.
     */
    fun onDestroy(activity: Activity) {
        val mgsMessageView = mMessageViewMap[activity.javaClass.name]
        val mgsFloatingView = mFloatViewMap[activity.javaClass.name]
        mgsFloatingView?.setHide()
        mgsMessageView?.setHide()
        mFloatViewMap.remove(activity.javaClass.name)
        mFlingListenerMap.remove(activity.javaClass.name)
        mMessageViewMap.remove(activity.javaClass.name)

        Timber.d("MGS_message_onDestory%s", mFloatViewMap.size)
    }


    override fun onActivityDestroyed(activity: Activity) {
        Timber.d("mgs_message_onActivityDestroyed %s", activity)
        onDestroy(activity)
        super.onActivityDestroyed(activity)
    }

    override fun onActivityCreated(activity: Activity) {
        super.onActivityCreated(activity)
        Timber.d("mgs_message_onActivityCreated %s", activity)
        initEvent(activity)
        val floatBallParamsFactory = FloatBallParamsFactory.instance
        // Real screen size of the activity's display; the values are read but not used further
        val windowManager = activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val defaultDisplay: Display? = windowManager.defaultDisplay
        val metrics: DisplayMetrics? = if (defaultDisplay != null) {
            try {
                DisplayMetrics().also { defaultDisplay.getRealMetrics(it) }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        val screenSize = metrics?.let { intArrayOf(it.widthPixels, it.heightPixels) }
        if (screenSize != null) {
            val (screenWidth, screenHeight) = screenSize
        }
        // Recreated on every activity creation with 0 as the second argument, discarding any y set
        // earlier by updateFloatBallY.
        defaultFloatBallParams = floatBallParamsFactory.create(metaApp, 0)
        // Called last, so both views are built after the listener and the default params exist.
        initFloatView(activity)
    }

    /**
     * With messageNumsChanged set, the index and animator flag are only stored on the dialog.
     * Otherwise the dialog is repositioned, but only if its view is attached to a window.
     */
    private fun updateMessageLocation(
        defaultShowDetailIndex: Int,
        messageNumsChanged: Boolean,
        showAnimator: Boolean
    ) {
        val activity = mWeakReferenceActivity?.get() ?: return
        val mgsMessageView = mMessageViewMap[activity.javaClass.name]
        if (messageNumsChanged) {
            if (mgsMessageView != null) {
                mgsMessageView.defaultShowDetailIndex = defaultShowDetailIndex;
                mgsMessageView.showAnimator = showAnimator
            }
        } else {
            // The safe call chain makes mgsMessageView non-null inside this block, which is why
            // the later calls need no null checks.
            if (mgsMessageView?.getMFloatingView()?.isAttachedToWindow == true) {
                // 消息数量是否发生改变
                val isChanged = mgsMessageView.messageAdapter.data.size != mgsMessageView.getMessageSize()
                if (isChanged) {
                    Timber.d("MGS_MESSAGE_消息数量发生改变_需要获取view的高度后设置位置")
                    // The dialog is kept invisible while its height is still stale. After 100 ms
                    // the runnable repositions it and then makes it visible again. For example, if
                    // the adapter holds 3 items but getMessageSize reports 2, the dialog stays
                    // hidden for 100 ms before it is positioned.
                    mgsMessageView.setVisible(View.INVISIBLE)
                    val currentView = mgsMessageView.getCurrentView()
                    currentView?.postDelayed(
                        MessageLocationRunnable(
                            mgsMessageView,
                            defaultShowDetailIndex,
                            showAnimator
                        ) {
                            mgsMessageView.setVisible(View.VISIBLE)
                        }, 100
                    )
                } else {
                    Timber.d("MGS_MESSAGE_消息数量未发生改变")
                    // The count is unchanged, so the layout height is already valid and the dialog
                    // is positioned right away, becoming visible in the completion callback.
                    mgsMessageView.setMessageLocation(
                        defaultShowDetailIndex,
                        showAnimator
                    ) {
                        mgsMessageView.setVisible(View.VISIBLE)
                    }
                }
            }
        }
    }

    override fun onAfterApplicationCreated(app: Application) {
        super.onAfterApplicationCreated(app)
        // The checker gets metaApp as its context, while the package name comes from the app
        // passed to this callback.
        mgsInteractor.ktxInit(
            metaApp,
            getGamePackageName(app)
        )
    }
}
