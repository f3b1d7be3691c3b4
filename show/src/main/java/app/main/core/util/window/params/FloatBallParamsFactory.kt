package app.main.core.util.window.params

import android.content.Context
import android.graphics.PixelFormat
import android.view.Gravity
import android.view.ViewGroup
import android.view.WindowManager

/** The window params of the MGS floating views: a panel over the game's screen, at the left edge. */
class FloatBallParamsFactory private constructor() {

    /** Params at y [y] (pixels from the top); the window takes no focus and passes touches outside it. */
    fun create(context: Context, y: Int): WindowManager.LayoutParams = WindowManager.LayoutParams().apply {
        type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL
        flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or
                WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        format = PixelFormat.TRANSLUCENT
        gravity = Gravity.TOP or Gravity.START
        x = 0
        this.y = y
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    companion object {
        val instance: FloatBallParamsFactory by lazy { FloatBallParamsFactory() }
    }
}
