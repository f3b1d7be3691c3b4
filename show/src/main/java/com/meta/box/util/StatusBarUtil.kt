package com.meta.box.util

import android.app.Activity
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.WindowManager

/** Status bar colour and text colour, with the vendor calls of MIUI and Flyme below API 23. */
object StatusBarUtil {

    private const val LIGHT_STATUS_BAR = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

    /** Dark status-bar text, by the system flag or, before API 23, the vendor call. */
    @JvmStatic
    fun setDefaultDarkText(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val decor = activity.window.decorView
            decor.systemUiVisibility = decor.systemUiVisibility or LIGHT_STATUS_BAR
        } else when (RomUtils.getRomType()) {
            RomUtils.RomType.MIUI -> setMiuiDarkText(activity, true)
            RomUtils.RomType.Flyme -> setFlymeDarkText(activity, true)
            else -> {}
        }
    }

    @JvmStatic
    fun setLightStatusBar(activity: Activity) = setDefaultDarkText(activity)

    @JvmStatic
    fun setLightMode(activity: Activity) = setDefaultDarkText(activity)

    /** Content drawn under a transparent status bar. */
    @JvmStatic
    fun setTransparent(activity: Activity) {
        val window = activity.window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = Color.TRANSPARENT
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    /** MIUI's own dark-text flag (window extra flags); false where the call is missing. */
    @JvmStatic
    fun setMiuiDarkText(activity: Activity, dark: Boolean): Boolean = runCatching {
        val window = activity.window
        val params = Class.forName("android.view.MiuiWindowManager\$LayoutParams")
        val flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params)
        window.javaClass.getMethod("setExtraFlags", Int::class.javaPrimitiveType, Int::class.javaPrimitiveType)
            .invoke(window, if (dark) flag else 0, flag)
        true
    }.getOrDefault(false)

    /** Flyme's own dark-icon flag (meizuFlags); false where the field is missing. */
    @JvmStatic
    fun setFlymeDarkText(activity: Activity, dark: Boolean): Boolean = runCatching {
        val lp = activity.window.attributes
        val bit = WindowManager.LayoutParams::class.java.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON")
            .apply { isAccessible = true }.getInt(null)
        val flags = WindowManager.LayoutParams::class.java.getDeclaredField("meizuFlags").apply { isAccessible = true }
        val value = flags.getInt(lp)
        flags.setInt(lp, if (dark) value or bit else value and bit.inv())
        activity.window.attributes = lp
        true
    }.getOrDefault(false)
}
