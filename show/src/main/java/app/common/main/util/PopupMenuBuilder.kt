package app.common.main.util

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes

/**
 * A popup menu built from a layout: set its content, size and touch behaviour, [create] it, then
 * [show] it under an anchor view and look its items up with [view].
 */
class PopupMenuBuilder(private val activity: Activity) {

    @LayoutRes
    private var layoutRes = 0
    private var width = 0f
    private var height = 0f
    private var focusable = false
    private var touchable = true
    private var outsideTouchable = false

    private var contentView: View? = null
    private var popupWindow: PopupWindow? = null

    fun contentView(@LayoutRes layoutRes: Int) = apply { this.layoutRes = layoutRes }

    fun width(width: Float) = apply { this.width = width }

    fun height(height: Float) = apply { this.height = height }

    fun focusable(focusable: Boolean) = apply { this.focusable = focusable }

    fun touchable(touchable: Boolean) = apply { this.touchable = touchable }

    fun outsideTouchable(outsideTouchable: Boolean) = apply { this.outsideTouchable = outsideTouchable }

    fun create() = apply {
        val content = LayoutInflater.from(activity).inflate(layoutRes, null, false)
        contentView = content
        popupWindow = PopupWindow(content, width.toInt(), height.toInt(), focusable).also {
            it.isTouchable = touchable
            it.isOutsideTouchable = outsideTouchable
            // a background, so a touch outside the menu reaches it and closes it
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    /** Shows the menu below [anchor]. */
    fun show(anchor: View) = apply {
        popupWindow?.showAsDropDown(anchor)
    }

    fun view(@IdRes id: Int): View? = contentView?.findViewById(id)

    fun dismiss() {
        popupWindow?.dismiss()
    }
}
