package app.ktx.common.view

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import java.util.WeakHashMap

/**
 * A view shown as a window of its own over an activity: [createView] makes it once, [layoutParams]
 * places it; [setHide] takes the window away.
 */
abstract class FloatView(activity: Activity? = null) {
    private var view: View? = null

    /** The activity it shows over (given, or the one whose manager it was added to). */
    protected var hostActivity: Activity? = activity

    protected abstract fun createView(): View

    protected abstract fun layoutParams(): WindowManager.LayoutParams

    fun getMFloatingView(): View? = view

    fun hostActivityOrNull(): Activity? = hostActivity

    fun attachTo(activity: Activity) {
        hostActivity = activity
    }

    /** Adds the window (made on first use) unless it is on screen. */
    open fun show() {
        val activity = hostActivity ?: return
        val v = view ?: createView().also { view = it }
        if (v.parent != null) return
        val params = layoutParams()
        params.token = activity.window.decorView.windowToken
        activity.windowManager.addView(v, params)
    }

    /** Takes the window away. */
    open fun setHide() {
        val v = view ?: return
        if (v.parent != null) hostActivity?.windowManager?.removeViewImmediate(v)
    }
}

/** The float views of one activity, shown as soon as its window can hold them. */
class FloatViewManager(private val activity: Activity) {
    private val views = ArrayList<FloatView>()

    fun addFloatView(view: FloatView, metaApp: Application) {
        views.add(view)
        if (view.hostActivityOrNull() == null) view.attachTo(activity)
        // the activity's window gets its token when it is attached
        activity.window.decorView.post { if (!activity.isFinishing) view.show() }
    }

    fun floatViews(): List<FloatView> = views
}

private val managers = WeakHashMap<Activity, FloatViewManager>()

/** Drops an activity's manager once the activity is destroyed. */
private val managerRelease = object : Application.ActivityLifecycleCallbacks {
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {
        synchronized(managers) { managers.remove(activity) }
    }
}

/** The activity's float views. */
fun Activity.floatViewManager(): FloatViewManager = synchronized(managers) {
    managers.getOrPut(this) {
        application.unregisterActivityLifecycleCallbacks(managerRelease)
        application.registerActivityLifecycleCallbacks(managerRelease)
        FloatViewManager(this)
    }
}
