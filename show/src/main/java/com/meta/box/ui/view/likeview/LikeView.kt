/*
 * Tells a double tap on this view from a single tap. A double tap calls onLove at once and floats
 * an animated heart above the touch point; a single tap calls onSingleClick only after a 300 ms
 * wait. onTouchEvent keeps the last two down times in clickTimes and the down and up positions in
 * the coordinate fields. Each new down cancels any SingleClickRunnable still waiting on the
 * main-thread handler. clearCallbacks removes posted runnables and both listeners when the view is
 * no longer used.
 */
package com.meta.box.ui.view.likeview

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.telriro.show.R
import com.meta.box.util.extension.CoroutineUtils
import java.util.Random
import kotlin.math.abs

class LikeView(
    context: Context, attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * Rotation angles in degrees for the heart; one is picked with Random().nextInt(7), so any
     * replacement array needs at least seven entries.
     */
    var num = floatArrayOf(-35f, -30f, -25f, 0f, 25f, 30f, 35f)
    /**
     * Uptime of the two most recent ACTION_DOWN events, oldest first; both start at 0, so the
     * first down never counts as a double tap because its gap to 0 is the whole uptime.
     */
    private val clickTimes = LongArray(2)

    private var lastClickTime: Long = 0
    private var downX = 0f
    private var downY = 0f
    private var upX = 0f
    private var upY = 0f

    private var singleClickListener: OnSingleClickListener? = null
    private var loveCallbackListener: OnLoveCallbackListener? = null
    private var singleClickRunnable: SingleClickRunnable? = null

    private val handlerLazy: Lazy<Handler> = CoroutineUtils.createLazy { Handler(Looper.getMainLooper()) }
    private val baseHandler: Handler get() = handlerLazy.value

    interface OnLoveCallbackListener {
        fun onLove()
    }

    interface OnSingleClickListener {
        fun onSingleClick()
    }

    /**
     * Always returns true so this view keeps the gesture and receives ACTION_UP after ACTION_DOWN;
     * a null event is also consumed.
     */
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        event ?: return true
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = event.x
                downY = event.y
                lastClickTime = System.currentTimeMillis()
                System.arraycopy(
                    clickTimes, 1, clickTimes, DEFAULT_INDEX, clickTimes.size - 1
                )
                val doubleClickTime = SystemClock.uptimeMillis()
                clickTimes[clickTimes.size - 1] = doubleClickTime
                // A new down removes a single click still waiting out its 300 ms delay, so the
                // second tap of a double tap suppresses it.
                singleClickRunnable?.let { baseHandler.removeCallbacks(it) }
                // downX/downY hold this press while upX/upY still hold the previous release, so
                // the new tap is compared with where the last one lifted; e.g. downs at 1000 and
                // 1400 ms give 400 < 500, and with an 8 px touch slop the taps must be under 80 px
                // apart.
                if (doubleClickTime - clickTimes[0] < 500 && !isMovedBeyondSlop(10)) {
                    loveCallbackListener?.onLove()
                    val heart = ImageView(context)
                    // 120 dp square: subtracting 60 dp centres it horizontally on the touch, and
                    // subtracting 130 dp puts its bottom edge 10 dp above the finger. Start and
                    // top are constrained to this view's id, so the event coordinates, which are
                    // local to this view, apply.
                    val lp = ConstraintLayout.LayoutParams(CoroutineUtils.dp(120), CoroutineUtils.dp(120))
                    lp.leftMargin = (event.x - CoroutineUtils.dp(60)).toInt()
                    lp.topMargin = (event.y - CoroutineUtils.dp(130)).toInt()
                    lp.startToStart = id
                    lp.topToTop = id
                    heart.setImageDrawable(
                        ContextCompat.getDrawable(
                            context, R.drawable.icon_like_after
                        )
                    )
                    heart.layoutParams = lp

                    (parent as? ViewGroup)?.let { parent ->
                        parent.addView(heart)

                        val scaleAnimatorScaleXBig =
                            createFloatAnimator(heart, "scaleX", 1.5f, 0.8f, 100, 0)
                        val scaleAnimatorScaleYBig =
                            createFloatAnimator(heart, "scaleY", 1.5f, 0.8f, 100, 0)
                        // Duration 0 applies the random angle at once, tilting the heart for its
                        // whole flight.
                        val rotate = ObjectAnimator.ofFloat(
                            heart,
                            "rotation",
                            num[Random().nextInt(7)]
                        ).apply {
                            duration = 0
                            startDelay = 0
                            interpolator = TimeInterpolator { input -> input }
                        }

                        //scale Anim
                        val scaleAnimatorAlphaUp = createAlphaAnimator(heart, 0f, 1f, 100, 0)
                        val scaleAnimatorScaleXDown =
                            createFloatAnimator(heart, "scaleX", 0.8f, 1f, 50, 150)
                        val scaleAnimatorScaleYDown =
                            createFloatAnimator(heart, "scaleY", 0.8f, 1f, 50, 150)

                        val translationYAnimator = ObjectAnimator.ofFloat(
                            heart, "translationY", 0f, -600f
                        ).apply {
                            interpolator = LinearInterpolator()
                            startDelay = 400
                            duration = 800
                        }
                        val heartUpAlphaAnimator = createAlphaAnimator(heart, 1f, 0f, 300, 400)
                        val alphaAnimatorScaleXUp =
                            createFloatAnimator(heart, "scaleX", 1f, 3f, 700, 400)
                        val alphaAnimatorScaleYUp =
                            createFloatAnimator(heart, "scaleY", 1f, 3f, 700, 400)
                        // All animators start together and are staggered by delays. From 0 to 100
                        // ms the heart fades in while shrinking from 1.5× to 0.8×, and from 150 to
                        // 200 ms it returns to 1×. From 400 ms it rises 600 px until 1200 ms,
                        // fades out by 700 ms and grows to 3× by 1100 ms.
                        val set = AnimatorSet()
                        set.play(scaleAnimatorScaleXBig).with(scaleAnimatorScaleYBig).with(rotate)
                            .with(scaleAnimatorAlphaUp).with(scaleAnimatorScaleXDown)
                            .with(scaleAnimatorScaleYDown).with(translationYAnimator)
                            .with(heartUpAlphaAnimator).with(alphaAnimatorScaleXUp)
                            .with(alphaAnimatorScaleYUp)
                        set.start()
                        // remove the heart once its animation has finished
                        set.addListener(object : AnimatorListenerAdapter() {
                            // onAnimationEnd also runs after a cancel, so the heart is removed in
                            // both cases.
                            override fun onAnimationEnd(animation: Animator) {
                                parent.removeView(heart)
                            }
                        })
                    }
                }
            }

            MotionEvent.ACTION_UP -> {
                upX = event.x
                upY = event.y
                // A single tap needs the last two downs at least 500 ms apart, so it was not a
                // double tap's second tap. It must also move less than three touch slops between
                // down and up and be held at most 500 ms.
                if (clickTimes[clickTimes.size - 1] - clickTimes[0] >= 500 && !isMovedBeyondSlop(3)) {
                    if (System.currentTimeMillis() - lastClickTime <= 500) {
                        //single click,delay 300ms
                        singleClickRunnable = SingleClickRunnable()
                        baseHandler.postDelayed(singleClickRunnable!!, 300)
                    }
                }
            }
        }
        return true
    }

    fun setOnLoveCallbackListener(listener: OnLoveCallbackListener?) {
        this.loveCallbackListener = listener
    }

    fun setOnSingleClickListener(listener: OnSingleClickListener?) {
        this.singleClickListener = listener
    }

    /**
     * True when either axis moved at least scaledTouchSlop × slopFactor, e.g. slop 8 px and factor
     * 3 gives 24 px.
     */
    fun isMovedBeyondSlop(slopFactor: Int): Boolean {
        val downUpX = abs(upX - downX)
        val downUpY = abs(upY - downY)
        val slop = ViewConfiguration.get(context).scaledTouchSlop * slopFactor
        return downUpX >= slop || downUpY >= slop   // 防抖
    }

    fun createFloatAnimator(
        target: View, propertyName: String, start: Float, end: Float, duration: Long, delay: Long
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(target, propertyName, start, end).apply {
            interpolator = LinearInterpolator()
            startDelay = delay
            this.duration = duration
        }
    }

    fun createAlphaAnimator(
        target: View, start: Float, end: Float, duration: Long, delay: Long
    ): ObjectAnimator {
        return ObjectAnimator.ofFloat(target, "alpha", start, end).apply {
            interpolator = LinearInterpolator()
            startDelay = delay
            this.duration = duration
        }
    }


    /**
     * Removes the pending single click and everything else posted on this handler, then drops both
     * listeners so no later callback reaches them.
     */
    fun clearCallbacks() {
        singleClickRunnable?.let { baseHandler.removeCallbacks(it) }
        baseHandler.removeCallbacksAndMessages(null)
        singleClickRunnable = null

        singleClickListener = null
        loveCallbackListener = null
    }

    /**
     * Reads singleClickListener when it runs, not when posted, so clearing the listener during the
     * delay stops the callback.
     */
    inner class SingleClickRunnable : Runnable {
        override fun run() {
            singleClickListener?.onSingleClick()
        }
    }

}
