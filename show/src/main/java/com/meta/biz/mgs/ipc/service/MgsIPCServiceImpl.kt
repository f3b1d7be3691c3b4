/*
 * Acts as the binder-side service that client apps call over IPC: each client registers a result
 * callback and an event listener under its apiKey, and these are held in per-apiKey
 * RemoteCallbackLists, with app info kept by package name. invoke hands a feature request to
 * MgsIPCApi, and when its JSON response arrives, notifyCallback broadcasts an MgsResult to every
 * callback under that apiKey. notifyEvent goes the other way, finding a package's apiKey in
 * appInfoMap and broadcasting an event to that key's listeners. Registration, unregistration and
 * broadcasts run in coroutines launched from a new MainScope, so each call returns before its work
 * is done.
 */
package com.meta.biz.mgs.ipc.service

import timber.log.Timber

import android.os.RemoteCallbackList
import com.meta.biz.mgs.data.model.MgsAppInfo
import com.meta.biz.mgs.ipc.MgsIPCApi
import com.meta.mgsipclib.IMgsIPCCallback
import com.meta.mgsipclib.IMgsIPCNotifyEvent
import com.meta.mgsipclib.IMgsIPCService
import com.meta.mgsipclib.bean.MgsResult
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * A Kotlin object, so one stub instance serves every bound client, and the three maps below are
 * all of its shared state.
 */
internal object MgsIPCServiceImpl : IMgsIPCService.Stub() {

    private const val TAG = "MgsIPCServiceImpl"

    /**
     * Maps an apiKey to its remote result callbacks; RemoteCallbackList lets several binders share
     * one key and drops a callback when its client process dies.
     */
    private val mClientCallbackMap = ConcurrentHashMap<String, RemoteCallbackList<IMgsIPCCallback>>()
    private val mClientNotifyEventMap = ConcurrentHashMap<String, RemoteCallbackList<IMgsIPCNotifyEvent>>()
    /**
     * Keyed by package name and holding the apiKey and SDK version given at registration;
     * notifyEvent and destroyByPackageName use it to turn a package name into an apiKey.
     */
    private val appInfoMap = ConcurrentHashMap<String, MgsAppInfo>()

    override fun registerCallback(apiKey: String, packageName: String, sdkVersion: String, callback: IMgsIPCCallback) {
        synchronized(this) {
            Timber.tag(TAG).d("registerCallback apiKey:$apiKey, packageName:$packageName, sdkVer:\$${sdkVersion}")
            // The synchronized block covers only the launch; the lookup and registration below run
            // later on an IO thread, so the binder call returns before the callback is stored.
            MainScope().launch(Dispatchers.IO) {
                // a new list is only created when none is registered for this apiKey yet
                val callbackList = if (mClientCallbackMap[apiKey] == null) object : RemoteCallbackList<IMgsIPCCallback>() {
                    // Called when the client's binder dies; the cookie is the apiKey given to
                    // register, so the whole list for that key is removed from the map.
                    override fun onCallbackDied(callback: IMgsIPCCallback, cookie: Any) {
                        super.onCallbackDied(callback, cookie)
                        Timber.tag(TAG).d("on callback died apiKey= $cookie")
                        mClientCallbackMap.remove(cookie)
                        appInfoMap.remove(cookie)
                    }
                } else mClientCallbackMap[apiKey]
                if (callbackList != null) {
                    // The apiKey is passed as the cookie so onCallbackDied knows which map entry
                    // to drop.
                    callbackList.register(callback, apiKey)
                    mClientCallbackMap[apiKey] = callbackList
                    appInfoMap[packageName] = MgsAppInfo(apiKey, packageName, sdkVersion)
                    // beginBroadcast followed at once by finishBroadcast only reads how many
                    // callbacks are live, for the log; the two calls must always come as a
                    // balanced pair.
                    val size = callbackList.beginBroadcast()
                    callbackList.finishBroadcast()
                    Timber.tag(TAG).d("register callback success - size= $size, map size= $mClientCallbackMap.size")
                }
            }
        }
    }

    override fun registerNotifyEvent(apiKey: String, event: IMgsIPCNotifyEvent) {
        synchronized(this) {
            Timber.tag(TAG).d("registerNotifyEvent apiKey:$apiKey")
            MainScope().launch(Dispatchers.IO) {
                // a new list is only created when none is registered for this apiKey yet
                val callbackList = if (mClientNotifyEventMap[apiKey] == null) object : RemoteCallbackList<IMgsIPCNotifyEvent>() {
                    override fun onCallbackDied(callback: IMgsIPCNotifyEvent, cookie: Any) {
                        super.onCallbackDied(callback, cookie)
                        Timber.tag(TAG).d("on event died apiKey= $cookie")
                        mClientNotifyEventMap.remove(cookie)
                        appInfoMap.remove(cookie)
                    }
                } else mClientNotifyEventMap[apiKey]
                if (callbackList != null) {
                    // As with result callbacks, the apiKey cookie lets onCallbackDied find the map
                    // entry.
                    callbackList.register(event, apiKey)
                    mClientNotifyEventMap[apiKey] = callbackList
                    val size = callbackList.beginBroadcast()
                    callbackList.finishBroadcast()
                    Timber.tag(TAG).d("register callback success - size= $size ,map size= $mClientCallbackMap.size")
                }
            }
        }
    }

    override fun unregister(apiKey: String, callback: IMgsIPCCallback, notifyEvent: IMgsIPCNotifyEvent) {
        synchronized(this) {
            Timber.tag(TAG).d("unregister apiKey:$apiKey")

            MainScope().launch(Dispatchers.IO) {
                // Each map is handled on its own, so a key with only one kind of list is still
                // cleaned up, and runCatching keeps a failure in the first block from skipping the
                // second; removing the key drops the whole list, including any other callbacks
                // registered under it.
                mClientCallbackMap[apiKey]?.apply {
                    runCatching {
                        unregister(callback)
                        mClientCallbackMap.remove(apiKey)
                        appInfoMap.remove(apiKey)
                        Timber.tag(TAG).d("unregister callback success apiKey:$apiKey")
                    }
                }
                mClientNotifyEventMap[apiKey]?.apply {
                    runCatching {
                        unregister(notifyEvent)
                        mClientNotifyEventMap.remove(apiKey)
                        appInfoMap.remove(apiKey)
                        Timber.tag(TAG).d("unregister notifyEvent success - apiKey:$apiKey")
                    }
                }
            }
        }
    }

    override fun isSupportFeature(featureName: String): Boolean {
        // Answers synchronously on the binder thread by delegating to MgsIPCApi.
        return MgsIPCApi.isSupportFeature(featureName)
    }


    override fun invoke(apiKey: String, featureName: String, requestCode: Int, jsonParam: String) {
        Timber.tag(TAG).d("invoke method = $featureName")
        Timber.tag(TAG).d(jsonParam)
        // With no dispatcher given, this runs on the main thread; the client gets its answer later
        // through notifyCallback, and requestCode is copied so it can match the result to its
        // request.
        MainScope().launch {
            val result = MgsResult()
            result.requestCode = requestCode
            with(MgsIPCApi) {
                handleFeature(featureName, jsonParam) { response ->
                    val data = JSONObject(response)
                    result.code = data.getInt("code")
                    result.message = data.getString("message")
                    result.jsonData = data.getString("jsonData")
                    notifyCallback(apiKey, featureName, result)
                }
            }
        }
    }

    fun onDestroy() {
        Timber.tag(TAG).d("onDestroy")
        // Killing a list unregisters all its listeners; the maps are then cleared so later lookups
        // find no client.
        mClientNotifyEventMap.forEach {
            it.value.kill()
        }
        mClientCallbackMap.clear()
        mClientNotifyEventMap.forEach {
            it.value.kill()
        }
        mClientNotifyEventMap.clear()
        appInfoMap.clear()
    }

    /**
     * 通知回调
     */
    private fun notifyCallback(apiKey: String, featureName: String, result: MgsResult) {
        // Outgoing binder calls run on the IO dispatcher, and the outer try swallows any
        // Throwable, such as a RemoteException from a dead client.
        MainScope().launch(Dispatchers.IO) {
            try {
                Timber.tag(TAG).d("notifyCallback apiKey:${apiKey}, featureName:$featureName, result:$result")
                mClientCallbackMap[apiKey]?.run {
                    // Locking the list is needed because RemoteCallbackList allows only one
                    // broadcast at a time; a second beginBroadcast before finishBroadcast throws
                    // IllegalStateException.
                    synchronized(this) {
                        val count = this.beginBroadcast()
                        try {
                            if (count > 0) {
                                for (i in 0 until count) {
                                    val callback = this.getBroadcastItem(i) as IMgsIPCCallback
                                    callback.onMgsResult(apiKey, featureName, result)
                                }
                            }
                        } finally {
                            // In finally so begin and finish stay balanced even when a client call
                            // throws; otherwise every later broadcast on this list would fail.
                            this.finishBroadcast()
                        }
                    }
                }
            } catch (e: Throwable) {
                // failures are ignored
            }
        }
    }

    /**
     * 通知所有回调
     */
    fun notifyAll(featureName: String, result: MgsResult) {
        Timber.tag(TAG).d("notifyAll featureName:${featureName}, result:$result")
        // Each apiKey gets its own coroutine, so delivery order across keys is not fixed, and all
        // keys receive the same MgsResult instance.
        mClientCallbackMap.keys.forEach {
            notifyCallback(it, featureName, result)
        }
    }

    /**
     * 通知事件
     * @param packageName 调用方的packageName
     * @param eventName   事件名称
     * @param jsonData    回调数据
     */
    @Synchronized
    fun notifyEvent(packageName: String, eventName: String, jsonData: String = ""): Job {
        // @Synchronized covers only the launch; the returned Job lets the caller wait for the
        // broadcast.
        return MainScope().launch(Dispatchers.IO) {
            var processName: String? = null
            var cmdlineFile: FileInputStream? = null
            try {
                // /proc/self/cmdline holds this process's command line, separated by zero bytes,
                // so the bytes up to the first zero give the process name; it is used only in the
                // log line.
                cmdlineFile = FileInputStream("/proc/self/cmdline")
                val cmdline = ByteArray(256)
                var byte: Int
                var len = 0
                // Stops at the first zero byte or at end of file, where read returns -1, and
                // stores at most 256 bytes; when len is already 256, one more byte is read but not
                // stored.
                while (cmdlineFile.read().also { byte = it } > 0 && len < 256) {
                    cmdline[len++] = byte.toByte()
                }
                if (len > 0) {
                    processName = String(cmdline, 0, len)
                }
            } catch (e: Throwable) {
                Timber.e(e)
            } finally {
                runCatching { cmdlineFile?.close() }
            }

            Timber.tag(TAG).d("notifyEvent packageName:${packageName}, eventName:$eventName, result:$jsonData, processName: $processName")

            runCatching {
                // An unknown package means no broadcast, and runCatching swallows any
                // RemoteException or broadcast-state error.
                appInfoMap[packageName]?.let { appInfo ->
                    mClientNotifyEventMap[appInfo.apiKey]?.run {
                        synchronized(this) {
                            val count = this.beginBroadcast()
                            try {
                                if (count > 0) {
                                    for (i in 0 until count) {
                                        val callback = this.getBroadcastItem(i) as IMgsIPCNotifyEvent
                                        // Clients get the apiKey they registered with, not the
                                        // package name used for the lookup.
                                        callback.onMgsNotifyEvent(appInfo.apiKey, eventName, jsonData)
                                    }
                                }
                            } finally {
                                this.finishBroadcast()
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 销毁mgsSDK
     * @param packageName 调用方的packageName
     */
    fun destroyByPackageName(packageName: String) {
        // Entries with an empty apiKey are skipped, since they cannot point at any callback list.
        appInfoMap[packageName]?.takeIf { it.apiKey.isNotEmpty() }?.let { info ->
            // the release block is only built here, it is not run
            val release = {
                with(mClientCallbackMap) {
                    get(info.apiKey)?.kill()
                    remove(info.apiKey)
                }
                with(mClientNotifyEventMap) {
                    get(info.apiKey)?.kill()
                    remove(info.apiKey)
                }
                appInfoMap.remove(packageName)
            }
        }
    }
}
