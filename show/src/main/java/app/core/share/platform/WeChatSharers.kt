package app.core.share.platform

import android.app.Activity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.koin.core.context.GlobalContext

/** Shares a link card (title, link, subtitle) to a WeChat chat through the WeChat SDK. */
object WeChatSharer {
    fun share(
        activity: Activity, title: String?, jumpUrl: String?, subtitle: String?, iconUrl: String?,
        appName: String?, onSuccess: (() -> Unit)?, onFail: ((String?) -> Unit)?
    ) = shareWebPage(SendMessageToWX.Req.WXSceneSession, title, jumpUrl, subtitle, onSuccess, onFail)
}

/** Shares the same link card to the user's WeChat Moments. */
object WeChatMomentsSharer {
    fun share(
        activity: Activity, title: String?, jumpUrl: String?, subtitle: String?, iconUrl: String?,
        appName: String?, onSuccess: (() -> Unit)?, onFail: ((String?) -> Unit)?
    ) = shareWebPage(SendMessageToWX.Req.WXSceneTimeline, title, jumpUrl, subtitle, onSuccess, onFail)
}

/**
 * Hands WeChat the card (the icon is not sent: WeChat takes a thumbnail's bytes, which would be
 * fetched first); WeChat answers the app's WXEntryActivity. Told failed when WeChat refuses it.
 */
private fun shareWebPage(
    scene: Int, title: String?, jumpUrl: String?, subtitle: String?,
    onSuccess: (() -> Unit)?, onFail: ((String?) -> Unit)?
) {
    val api: IWXAPI = GlobalContext.get().get()
    val message = WXMediaMessage(WXWebpageObject(jumpUrl)).apply {
        this.title = title
        description = subtitle
    }
    val req = SendMessageToWX.Req().apply {
        transaction = "webpage${System.currentTimeMillis()}"
        this.message = message
        this.scene = scene
    }
    if (api.sendReq(req)) onSuccess?.invoke() else onFail?.invoke(null)
}
