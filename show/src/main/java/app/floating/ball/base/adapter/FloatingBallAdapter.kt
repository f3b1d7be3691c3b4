package app.floating.ball.base.adapter

import android.app.Activity
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

/**
 * The contents of a floating ball lifecycle: each content is a view of its own, added as a window
 * of the game's resumed activity at the top left, x 0, y [getContentY]. The windows take no focus,
 * let touches outside them through and are told of them (ACTION_OUTSIDE).
 */
abstract class FloatingBallAdapter {

    /** The content views, made once (index = content position). */
    val views: MutableList<View> = ArrayList()

    abstract fun getContentCount(): Int

    abstract fun createContentView(position: Int): View

    open fun getContentWidth(position: Int): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getContentHeight(position: Int): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getContentY(position: Int): Int = 0

    fun count(): Int = getContentCount()

    fun getView(position: Int): View = createContentView(position)

    fun width(index: Int): Int = getContentWidth(index)

    fun height(index: Int): Int = getContentHeight(index)

    fun offsetY(index: Int): Int = getContentY(index)

    fun createLayoutParams(index: Int, activity: Activity): LayoutParams = LayoutParams().apply {
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        token = activity.window.decorView.windowToken
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        format = PixelFormat.TRANSLUCENT
        gravity = Gravity.TOP or Gravity.START
        x = 0
        y = offsetY(index)
        width = width(index)
        height = height(index)
    }

    /** The window params of a content view (the base lifecycle recognises its own by this type). */
    class LayoutParams : WindowManager.LayoutParams()
}
