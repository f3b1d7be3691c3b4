// Plain stand-in for sharing to WeChat and QQ (their share SDKs are a sign-in/share service that
// is not rebuilt): neither app is installed here, so each share says so and shares nothing.
package core.app.module.common.share;

import android.app.Activity;
import android.widget.Toast;

public final class ShareHelper {

    private ShareHelper() {
    }

    /** Shares the card's page to WeChat: not installed, the user is told so; false. */
    public static boolean shareToWeChat(Activity activity, String title, String content, String iconUrl, String url) {
        Toast.makeText(activity, "未安装微信", Toast.LENGTH_SHORT).show();
        return false;
    }

    /** Shares the card's page to QQ: not installed, the user is told so; false. */
    public static boolean shareToOther(Activity activity, String title, String content, String iconUrl, String url) {
        Toast.makeText(activity, "未安装QQ", Toast.LENGTH_SHORT).show();
        return false;
    }
}
