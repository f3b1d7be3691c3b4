/*
 * Shows a floating banner in the activity's window and takes it down when the close button is
 * tapped, on ON_PAUSE, or after ten seconds. Construction inflates the view and adds it right away
 * if the activity is still reachable. The observer must therefore be registered on a lifecycle
 * afterwards to get the pause callback. Every removal path goes through removeView, which clears
 * inviteView and stores in MetaKV that the banner was shown. Only init calls initView, so once the
 * view is cleared, nothing here inflates it again.
 */
package com.meta.box.ui.home

import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.lifecycleScope
import com.meta.box.data.kv.MetaKV
import com.meta.box.databinding.ViewInviteUserSuccessBinding
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.ui.listener.InviteClickListener
import com.meta.box.util.extension.clickDebounce
import com.meta.box.util.extension.dp
import com.telriro.show.R
import java.lang.ref.WeakReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class InviteUserSuccessObserver(
    private val activityWeakRef: WeakReference<AppCompatActivity>,
    private val lifecycleOwner: LifecycleOwner,
    private val metaKV: MetaKV
): LifecycleObserver {

    private val TAG = "InviteUserSuccessObserver"

    /**
     * True only between a successful addView and the next successful removal; it keeps addView
     * from adding the same view to the window twice.
     */
    private var isAdd = false
    /**
     * Read at click time, so setViewListener can be called after construction and still take
     * effect; a click before then does nothing.
     */
    private var listener:InviteClickListener?=null

    /**
     * Null before inflation and after removal; removeView and the countdown treat null as meaning
     * the banner is already gone.
     */
    internal var inviteView:View?=null

    init {
        activityWeakRef.get()?.let {
            initView(it)
        }
    }

    private fun initView(activity: Activity) {
        val binding = ViewInviteUserSuccessBinding.inflate(LayoutInflater.from(activity))
        inviteView = binding.root
        inviteView?.clickDebounce {
            listener?.onClick()
        }
        binding.ivInviteClose.clickDebounce {
            AnalyticsEvents.record(AnalyticsEvents.INVITE_SUCCESS_CLOSE, "source" to "hand")
            removeView(activity)
        }
        addView(activity)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        Timber.d("$TAG onPause")
        activityWeakRef.get()?.let {
            removeView(it)
        }
    }

    /**
     * 移除浮层View
     */
    internal fun removeView(activity: Activity) {
        // Makes a second removal, such as ON_PAUSE after a close tap, do nothing.
        inviteView ?: return
        // If the window manager throws, the rest of the block is skipped, so inviteView stays set
        // and the shown flag is not stored.
        runCatching {
            Timber.d("$TAG remove")
            activity.windowManager?.removeViewImmediate(inviteView)
            inviteView = null
            isAdd = false

            metaKV.functionKV().putFunctionInviteFirstDialogShow(true)
        }
    }

    fun getLayoutParams() : WindowManager.LayoutParams{
        return WindowManager.LayoutParams().apply {
            // Offset down from the top edge, because gravity is TOP.
            y = 28.dp
            gravity = Gravity.TOP
            width = WindowManager.LayoutParams.MATCH_PARENT
            height =  WindowManager.LayoutParams.WRAP_CONTENT
            format = PixelFormat.RGBA_8888
            //设置动画
            windowAnimations = R.style.LoadGameAnimation
            type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
            //不截获触摸事件
            flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
        }
    }

    /**
     * 添加浮层View
     */
    private fun addView(activity: Activity) {
        inviteView ?: return
        if (isAdd) {
            return
        }
        runCatching {
            Timber.d("$TAG add")
            activity.windowManager?.addView(inviteView,getLayoutParams())
            AnalyticsEvents.record(AnalyticsEvents.INVITE_SUCCESS_SHOW)
            isAdd = true
        }

        // 开启倒计时
        lifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            Timber.d("$TAG 倒计时开始")
            delay(10000L)
            Timber.d("$TAG 10s 倒计时结束")
            // Removal happens on the main thread, hence the switch; the null check skips the
            // auto-close event when the banner was already closed by hand or by pause.
            withContext(Dispatchers.Main) {
                inviteView ?: return@withContext
                removeView(activity)
                AnalyticsEvents.record(AnalyticsEvents.INVITE_SUCCESS_CLOSE, "source" to "auto")
            }
        }
    }

    fun setViewListener(listener: InviteClickListener){
        this.listener = listener
    }
}
