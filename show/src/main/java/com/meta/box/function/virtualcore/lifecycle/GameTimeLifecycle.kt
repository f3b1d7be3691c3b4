/*
 * Measures how long a game stays in the foreground and reports it two ways. Each call to
 * dealLooperStatus counts as one five-second tick. Resumed ticks add to a single-session counter
 * and a play-time counter, and are mirrored into MetaKV. The single-session counter is sent to the
 * server about once a minute, and play time is sent as an analytics event about every thirty
 * minutes. Either one is flushed early when a tick finds the game not resumed, and the value
 * reported is the stored KV value. An optional GameInterceptor2 supplies the package, name,
 * process and enable checks; without one, the host application's own values are used.
 */
package com.meta.box.function.virtualcore.lifecycle

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import com.meta.box.function.analytics.resid.ResIdBean
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import com.meta.analytics.Analytics
import com.meta.box.data.MetaRepository
import com.meta.box.data.kv.MetaKV
import com.meta.box.function.analytics.AnalyticsEvents
import lib.common.app.function.virtual.lifecycle.GameInterceptor2
import lib.common.app.function.virtual.lifecycle.HandlerCallback
import app.core.main.params.CommonParamsProvider
import lib.common.app.util.ActivityUtils
import org.koin.core.context.GlobalContext
import java.lang.reflect.Field
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 游戏时长统计
 * useCase: 处理游玩时长统计、单局游玩时长统计
 */
class GameTimeLifecycle(private val mApplication: Application) : VirtualLifecycle() {
    //游戏名称
    lateinit var appName: String
    /**
     * Last activity passed to onActivityResumed; isApplicationResume reads its mResumed field, and
     * while it is null only the app-level foreground check counts.
     */
    private var mCurrentAct: Activity? = null
    val WHAT_LOOP = 1
    /**
     * Length of one tick in milliseconds; each resumed tick adds exactly this much to both
     * counters and caches.
     */
    val DELAY_TIME: Long = 5 * 1000

    /**
     * In-memory single-session milliseconds since the last flush; it is only an accumulator, while
     * the value sent comes from the KV key.
     */
    private var singlePlayedTime: Long = 0
    /**
     * Flush threshold for single-session time: 60,000 ms, reached after 12 resumed ticks.
     */
    private var singleTimerTime = 60 * 1 * 1000L
    /**
     * Flush threshold for play time: 1,800,000 ms, reached after 360 resumed ticks.
     */
    private var gameTimerTime: Long = 30 * 60 * 1000L
    private var gamePlayedTime: Long = 0

    private val commonParamsProvider : CommonParamsProvider by lazy { GlobalContext.get().get<CommonParamsProvider>() }
    private val metaRepository: MetaRepository by lazy { GlobalContext.get().get<MetaRepository>() }

    private val metaKV : MetaKV by lazy { GlobalContext.get().get<MetaKV>() }

    /**
     * Posts to the main looper so tick handling runs on the UI thread; messages are handled by a
     * HandlerCallback built around this instance.
     */
    val handler: Handler by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        Handler(
            Looper.getMainLooper(),
            HandlerCallback(this)
        )
    }

    /**
     * When null, the package name, app name and process checks fall back to the host Application.
     */
    var interceptor: GameInterceptor2? = null

    override fun onAfterApplicationCreated(app: Application) {
        super.onAfterApplicationCreated(app)
        // Only the game's main process counts time; other processes drop any queued messages so no
        // timer runs there.
        if (isGameMainProcess(app, Process.myPid())) {
            // Sets the lateinit appName, which sendGametimeAnalys needs, so it must run before any
            // play-time report.
            appName = getCurAppName()
            startLoopr()
        } else {
            handler.removeMessages(WHAT_LOOP)
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onActivityResumed(activity: Activity) {
        super.onActivityResumed(activity)
        mCurrentAct = activity
    }

    private fun clearPlayedTimeCache() {
        metaKV.gameIdStore().durationKv.putLong("key_play_time_last_duration_" + getPackageName(), 0L)
    }

    /**
     * Forces both counters to flush as if the game had stopped, then runs the callback. It does
     * nothing unless an interceptor exists and reports itself enabled.
     */
    fun dealMWPlayGameTime(call:()->Unit){
        if (interceptor?.isEnabled() != true){
            return
        }
        dealSingleGameTime(false)
        dealPlayedGameTime(false)
        call.invoke()
    }

    /**
     * 循环处理游戏的单局游戏时长以及总游戏时长
     */
    fun dealLooperStatus() {
        val resume = isApplicationResume()
        dealSingleGameTime(resume)  //单局
        dealPlayedGameTime(resume)  //总局
    }

    /**
     * 总游戏时长统计处理
     */
    private fun dealPlayedGameTime(resume: Boolean){
        // Counts time only while resumed; a non-resumed tick adds nothing but can still trigger
        // the flush below.
        if (resume) {
            gamePlayedTime += DELAY_TIME
            //缓存总时长
            updatePlayedTimeCache(DELAY_TIME)
        }
        //超过或者游戏关掉
        if ((resume.not() || gamePlayedTime >= gameTimerTime) && gamePlayedTime > 0) {
            val duration =  metaKV.gameIdStore().durationKv.getLong("key_play_time_last_duration_" + getPackageName(),0L)
            gamePlayedTime = 0L
            clearPlayedTimeCache()
            sendGametimeAnalys(duration)
        }
    }

    /**
     * 单局游戏时长统计
     */
    private fun dealSingleGameTime(resume: Boolean) {
        // Same tick logic as play time, but with a 60-second threshold and its own KV key.
        if (resume) {
            singlePlayedTime += DELAY_TIME
            //缓存时长
            updateSinglePlayedTimeCache(DELAY_TIME)
        }
        //超过或者游戏关掉
        if ((resume.not() || singlePlayedTime >= singleTimerTime) && singlePlayedTime > 0) {
            // The single-session KV key is not cleared here; it is overwritten only after the
            // server call succeeds, so a failed upload carries its time into the next report.
            val duration = metaKV.gameIdStore().durationKv.getLong("kv_single_game_time_" + getPackageName(),0L)
            singlePlayedTime = 0L
            updateSingleGametime(duration)
        }
    }

    private fun getCurAppName(): String {
        if (interceptor == null){
            return try {
                val pm = mApplication.packageManager
                val info = pm.getApplicationInfo(mApplication.packageName, 0)
                pm.getApplicationLabel(info) as String
            } catch (e: Throwable) {
                "name not found"
            }
        }else{
            return interceptor!!.getAppName()
        }
    }

    private fun getPackageName(): String{
        if (interceptor != null){
            return interceptor!!.getPackageName()
        }else{
            return mApplication.packageName
        }
    }

    private fun isGameMainProcess(context: Context, pid: Int): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // A null process list counts as not the game process, so no timer starts.
        val processes = manager.runningAppProcesses ?: return false
        for (process in processes) {
            if (process.pid == pid) {
                return if (interceptor != null) {
                    interceptor!!.isGameProcess(process.processName)
                } else {
                    mApplication.packageName == process.processName
                }
            }
        }
        return false
    }

    /**
     * 判断应用程序是否运行中
     */
    private fun isApplicationResume(): Boolean {
        // Stays -1 when the package name is empty, which makes the method return false.
        var result = -1
        val packageName = this.getPackageName()
        if (packageName.isNotEmpty()) {
            result = 0
            val appResume =
                ActivityUtils.isForeground(mApplication)
            var actResume: Boolean? = null
            mCurrentAct?.let {
                try {
                    //这下面通过反射拿mResumed值
                    var field: Field? = null
                    // Walks up from the activity's runtime class until some class declares
                    // mResumed; each miss moves to the superclass and logs.
                    var sc: Class<*>? = it.javaClass
                    while (sc != null) {
                        try {
                            field = sc.getDeclaredField("mResumed")
                            break
                        } catch (e: Exception) {
                            sc = sc!!.superclass
                            ActivityUtils.logMissingField(sc, "mResumed")
                        }
                    }
                    field?.isAccessible = true
                    val resumed = field?.get(it)
                    if (resumed is Boolean) {
                        actResume = resumed
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // If mResumed could not be read, app-level foreground alone decides. Otherwise both
            // must be true, so a foreground app whose tracked activity is paused is not counted.
            if (actResume == null) {
                if (appResume) {
                    result = 1
                }
            } else {
                if (actResume!! && appResume) {
                    result = 1
                }
            }
        }
        return result > 0
    }

    /**
     * kv--更新游戏游玩时长缓存
     */
    private fun updatePlayedTimeCache(duration: Long) {
        val pkgName = this.getPackageName()
        var temp: Long
        // 当前包名时长
        temp = metaKV.gameIdStore().durationKv.getLong(
            "key_play_time_last_duration_" + pkgName,
            0L
        )
        metaKV.gameIdStore().durationKv.putLong("key_play_time_last_duration_" + pkgName, temp + duration)
        // The day key is the local date as yyyy-MM-dd, so ticks are put in the day of the device's
        // current time zone.
        val formatter = SimpleDateFormat(
            "yyyy-MM-dd",
            Locale.CHINA
        )
        val date = Date(System.currentTimeMillis())
        val currentKey = formatter.format(date)
        // 当前日期的时长（天级缓存）
        temp = metaKV.gameIdStore().durationKv.getLong(
            "key_play_time_last_duration_" + currentKey,
            0L
        )
        metaKV.gameIdStore().durationKv.putLong("key_play_time_last_duration_" + currentKey, temp + duration)
        // 当前日期包名的时长（包名天级缓存）
        temp = metaKV.gameIdStore().durationKv.getLong(
            "key_play_time_last_duration_" + currentKey + pkgName,
            0L
        )
        // The package name is appended to the date with no separator, giving a per-day,
        // per-package counter next to the per-day total.
        metaKV.gameIdStore().durationKv.putLong("key_play_time_last_duration_" + currentKey + pkgName, temp + duration)
        // 总时长缓存
        temp = metaKV.gameIdStore().totalDuration()
        // The new total is the value from totalDuration() plus this tick, written under the
        // all-duration key.
        metaKV.gameIdStore().durationKv.putLong("key_play_time_all_duration_", temp + duration)
    }

    /**
     * kv--更新单局游戏时长缓存
     */
    private fun updateSinglePlayedTimeCache(duration: Long) {
        val pkgName = this.getPackageName()
        var temp: Long
        // 当前包名时长
        temp = metaKV.gameIdStore().durationKv.getLong("kv_single_game_time_" + pkgName, 0L)
        metaKV.gameIdStore().durationKv.putLong("kv_single_game_time_" + pkgName, temp + duration)
    }


    private fun sendGametimeAnalys(duration: Long) {
        val pkgName = this.getPackageName()
        val mwGameBean = metaKV.gameIdStore().getResIdBean(getPackageName()) ?: ResIdBean()
        val gameid = mwGameBean.gameId ?: "0"
        val reqId = mwGameBean.reqId ?: "0"
        // the bean keeps its extra report values in extras
        val showParamExtra = mwGameBean.extras?.get("show_paramextra") ?: ""
        // Reads the first-play state, then writes false to the key_is_first_ flag for the package,
        // so later reports are not marked as first play by that flag.
        val isFirst = metaKV.gameIdStore().isFirstPlay(getPackageName())
        metaKV.gameIdStore().flagKv.putBoolean("key_is_first_" + getPackageName(), false)
        val launchType = metaKV.gameIdStore().getLaunchType(getPackageName())
        // playtime is sent in milliseconds, unlike the server upload, which divides by 1000.
        Analytics.createBuilder(AnalyticsEvents.PLAY_GAME_TIME)
            .params(
                mapOf(
                    "gameid" to gameid,
                    "packagename" to pkgName,
                    "appname" to appName,
                    "playtime" to duration,
                    "launchtype" to launchType,
                    "isfirstplay" to if (isFirst) "yes" else "no",
                    "show_categoryid" to mwGameBean.categoryId,
                    "reqid" to reqId,
                    "show_paramextra" to showParamExtra,
                    "show_param1" to mwGameBean.extras?.get("show_param1"),
                    "show_param2" to mwGameBean.extras?.get("show_param2")
                )
            )
            .report()
    }

    fun startLoopr() {
        // Clears any pending tick first, so repeated calls still leave only one WHAT_LOOP message
        // queued.
        handler.removeMessages(WHAT_LOOP)
        handler.sendEmptyMessageDelayed(WHAT_LOOP, DELAY_TIME)
    }

    /**
     * 更新单次游戏的时长上报服务端
     */
    private fun updateSingleGametime(duration: Long) = GlobalScope.launch {
        val pkgName = getPackageName()
        val mwGameBean = metaKV.gameIdStore().getResIdBean(pkgName) ?: ResIdBean()
        // The duration is in whole seconds, truncated by integer division; for example, 61,000 ms
        // is sent as 61.
        metaRepository.reportSingleGameTime(
            commonParamsProvider.getUid() ?: "0",
            mwGameBean.gameId ?: "0",
            duration / 1000,
            pkgName,
                commonParamsProvider.getVersion(),
                commonParamsProvider.sdkId,
        ).collect {
            // On success the KV key is set to the current singlePlayedTime. That is usually 0
            // right after a flush, but it includes any ticks counted while the request was in
            // flight.
            if (it.isSuccess) {
                // 上报成功
                metaKV.gameIdStore().durationKv.putLong("kv_single_game_time_" + pkgName, singlePlayedTime)
            }
        }
    }
}
