/*
 * Runs a share without showing a screen of its own. The activity reads a channel string and an
 * IdentifyParentHelp from its intent and passes their title, content, icon and link to
 * ShareHelper, either for WeChat or for any other target. It then closes at once.
 */
package com.meta.box.ui.realname

import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import core.app.module.common.share.ShareHelper
import com.meta.box.data.model.realname.IdentifyParentHelp

class GameIdentifyHelpActivity : AppCompatActivity() {

    companion object {

        /**
         * 分享数据
         */
        private const val KEY_SHARE_CARD_INFO = "SHARE_CARD_INFO"

        /**
         * 分享到的渠道
         */
        private const val KEY_SOURCE = "SHARE_CHANNEL"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The transparent background and non-touchable window let the screen underneath stay
        // visible and keep receiving taps while this short-lived activity runs.
        window.setBackgroundDrawableResource(android.R.color.transparent)
        window.addFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or
                    WindowManager.LayoutParams.FLAG_FULLSCREEN or
                    WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH
        )
        // Window features have to be requested before any content is added, so this call comes
        // before super.onCreate.
        window.requestFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        goShare()
    }

    private fun goShare() {
        val channel = intent.getStringExtra(KEY_SOURCE)
        // The extra must be present: the cast throws if it is absent or of another type.
        val data = intent.getSerializableExtra(KEY_SHARE_CARD_INFO) as IdentifyParentHelp
        // Only the exact value "WX" selects WeChat. A null channel or any other value goes to
        // shareToOther.
        if ("WX" == channel) {
            ShareHelper.shareToWeChat(this, data.title, data.content, data.iconUrl, data.h5Url)
        } else {
            ShareHelper.shareToOther(
                this, data.title, data.content,
                data.iconUrl, data.h5Url
            )
        }
        // finish is called right after the share call, so the activity never stays on screen.
        finish()
    }
}
