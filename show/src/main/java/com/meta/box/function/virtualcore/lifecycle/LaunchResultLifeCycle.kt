/*
 * Reports game launch analytics from a virtual app's lifecycle callbacks. Before the hosted
 * application is created, it reads from the game id store whether this package is launching for
 * the first time. On an activity resume with a stored launch record time, it reports the elapsed
 * launch time and resets that time to 0. Five seconds later a coroutine sends a start-play event,
 * increments the play count and clears the first-launch flag. Package and app names come from the
 * optional LaunchInfo when present, otherwise from the activity.
 */
package com.meta.box.function.virtualcore.lifecycle

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.ApplicationInfo
import com.meta.analytics.Analytics
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.function.analytics.ResIdManager
import com.meta.box.function.analytics.resid.ResIdAnalyticsHelper
import com.meta.box.function.analytics.resid.ResIdBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 游戏启动结果
 */
class LaunchResultLifeCycle(
    val call: LaunchInfo? = null
) : VirtualLifecycle() {

    /**
     * Only the delayed coroutine sets this to false, so only the first start-play report after
     * application creation can say "yes".
     */
    var isFirstLaunch = true

    override fun onBeforeApplicationCreated(app: Application) {
        super.onBeforeApplicationCreated(app)
        isFirstLaunch = ResIdManager.getInstance().getGameIdStore()
            .isFirstLaunch(app.packageName)
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        val packageName = getPackageName(activity) ?: return
        // only report when a launch record time has been saved
        val launchRecordTime =
            ResIdManager.getInstance().getGameIdStore().getLaunchRecordTime(packageName)
        // Zero or below means no launch is pending. Because the time is reset to 0 below, later
        // resumes skip both events until a new record time is saved.
        if (launchRecordTime <= 0) return
        // For example, a record of 1000 and a current time of 3500 give a launch time of 2500 ms.
        val launchTime = System.currentTimeMillis() - launchRecordTime
        ResIdManager.getInstance().getGameIdStore().saveLaunchRecordTime(packageName, 0)
        val launchType = ResIdManager.getInstance().getGameIdStore().getLaunchType(packageName)
        val resIdBean =
            ResIdManager.getInstance().getGameIdStore().getResIdBean(packageName = packageName)
                ?: ResIdBean()
        val subResIdBean =
            ResIdManager.getInstance().getGameIdStore().getSubResIdBean(packageName = packageName)
                ?: ResIdBean()  // 子id ResIdBean
        val params = hashMapOf<String, Any?>()
        params["packageName"] = packageName
        params["launchType"] = launchType
        params["launchTime"] = launchTime
        // The sub bean is added first with true and the main bean second with false, so the main
        // bean wins on any keys they share.
        params.putAll(ResIdAnalyticsHelper.toMap(subResIdBean, true))
        params.putAll(ResIdAnalyticsHelper.toMap(resIdBean, false))
        ResIdManager.sendEvent(
            AnalyticsEvents.GAME_LAUNCH_TIME,
            params,
            packageName,
            resIdBean
        )

        GlobalScope.launch(Dispatchers.IO) {
            delay(5000)
            // On a failed lookup, getOrNull gives null and toString turns it into the text "null".
            // getAppName replaces this whenever call is set.
            val currentApplicationLabel: String = kotlin.runCatching {
                val applicationInfo: ApplicationInfo =
                    activity.applicationContext.packageManager.getApplicationInfo(
                        activity.packageName,
                        0
                    )
                activity.applicationContext.packageManager.getApplicationLabel(applicationInfo)
            }.getOrNull().toString()
            val packageName = getPackageName(activity)
            val appName = getAppName(currentApplicationLabel)
            // Read before the flag is cleared at the end of this block, so this event still
            // carries the first-launch value.
            val firstLaunch = isFirstLaunch
            val launchType = ResIdManager.getInstance().getGameIdStore().getLaunchType(packageName)
            val resIdBean =
                ResIdManager.getInstance().getGameIdStore().getResIdBean(packageName = packageName)
                    ?: ResIdBean()
            val subResIdBean =
                ResIdManager.getInstance().getGameIdStore().getSubResIdBean(packageName = packageName)
                    ?: ResIdBean()  // 子id ResIdBean
            val params = hashMapOf<String, Any?>()
            params["packageName"] = packageName
            params["launchType"] = launchType
            params["isFirstPlay"] = if (firstLaunch) "yes" else "no"
            params["appName"] = appName
            params.putAll(ResIdAnalyticsHelper.toMap(subResIdBean, true))
            params.putAll(ResIdAnalyticsHelper.toMap(resIdBean, false))
            Analytics.kind(AnalyticsEvents.GAME_START_PLAY).put(params).send()
            ResIdManager.getInstance().getGameIdStore().increasePlayGameCount()
            this@LaunchResultLifeCycle.isFirstLaunch = false
        }
    }

    private fun getPackageName(context: Context): String {
        // A name from LaunchInfo takes precedence over the context's own package name.
        return call?.getPackageName2() ?: context.packageName
    }

    private fun getAppName(currentApplicationLabel: String): String {
        return call?.getAppName() ?: currentApplicationLabel
    }

    /**
     * Optional source of the package and app names used in both events.
     */
    interface LaunchInfo {
        fun getPackageName2(): String

        fun getAppName(): String
    }
}
