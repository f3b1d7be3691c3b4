package app.core.share.platform

import android.app.Activity
import android.os.Bundle
import com.meta.box.BuildConfig
import com.tencent.tauth.IUiListener
import com.tencent.tauth.Tencent
import com.tencent.tauth.UiError

/**
 * Shares a link card (title, link, subtitle, icon) to a QQ friend through the QQ SDK; QQ's answer
 * comes back to the activity's onActivityResult (request code 10103).
 */
object QQFriendSharer {
    fun share(
        activity: Activity, title: String?, jumpUrl: String?, subtitle: String?, iconUrl: String?,
        appName: String?, onSuccess: (() -> Unit)?, onFail: ((String?) -> Unit)?
    ) {
        val tencent = Tencent.createInstance(BuildConfig.QQ_APP_ID, activity) ?: return
        tencent.shareToQQ(activity, qqShareParams(title, jumpUrl, subtitle, iconUrl, appName), ShareListener(onSuccess, onFail))
    }
}

/** Shares the same link card to the user's QZone (request code 10104). */
object QQZoneSharer {
    fun share(
        activity: Activity, title: String?, jumpUrl: String?, subtitle: String?, iconUrl: String?,
        appName: String?, onSuccess: (() -> Unit)?, onFail: ((String?) -> Unit)?
    ) {
        val tencent = Tencent.createInstance(BuildConfig.QQ_APP_ID, activity) ?: return
        tencent.shareToQzone(activity, qqShareParams(title, jumpUrl, subtitle, iconUrl, appName), ShareListener(onSuccess, onFail))
    }
}

private fun qqShareParams(title: String?, jumpUrl: String?, subtitle: String?, iconUrl: String?, appName: String?) =
    Bundle().apply {
        putString("title", title)
        putString("targetUrl", jumpUrl)
        putString("summary", subtitle)
        putString("imageUrl", iconUrl)
        if (!appName.isNullOrEmpty()) putString("appName", appName)
    }

private class ShareListener(val onSuccess: (() -> Unit)?, val onFail: ((String?) -> Unit)?) : IUiListener {
    override fun onComplete(response: Any?) {
        onSuccess?.invoke()
    }

    override fun onError(error: UiError?) {
        onFail?.invoke(error?.errorMessage)
    }

    override fun onCancel() {
        onFail?.invoke(null)
    }
}
