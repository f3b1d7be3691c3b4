package com.meta.box.util

import android.app.Activity
import java.lang.ref.WeakReference

/** The activity in front, as the screens report it when they resume. */
object ActivityUtil {

    private var current: WeakReference<Activity>? = null

    @JvmStatic
    fun update(activity: Activity) {
        current = WeakReference(activity)
    }
}
