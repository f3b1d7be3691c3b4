// Stand-in for sharing to WeChat and QQ (their share SDKs are a sign-in/share service that is not
// rebuilt): neither app is installed here, so each share answers so and shares nothing.
package core.app.module.common.share

import android.app.Activity
import android.widget.Toast
import com.telriro.show.R

object ShareHelper {

    /** Shares the card's page to WeChat: not installed, the user is told so; false. */
    @JvmStatic
    fun shareToWeChat(activity: Activity, title: String, content: String, iconUrl: String, url: String): Boolean {
        Toast.makeText(activity, R.string.share_wechat_not_installed, Toast.LENGTH_SHORT).show()
        return false
    }

    /** Shares the card's page to QQ: not installed, the user is told so; false. */
    @JvmStatic
    fun shareToOther(activity: Activity, title: String, content: String, iconUrl: String, url: String): Boolean {
        Toast.makeText(activity, R.string.share_qq_not_installed, Toast.LENGTH_SHORT).show()
        return false
    }
}
