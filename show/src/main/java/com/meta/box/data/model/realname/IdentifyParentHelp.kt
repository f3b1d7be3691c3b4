/*
 * Holds a help entry's content, title, icon and web-page link, serializable as one object, plus
 * shared string constants for entry types, share targets and tagging.
 */
package com.meta.box.data.model.realname

import java.io.Serializable

data class IdentifyParentHelp(
    val content: String,
    val h5Url: String,
    val iconUrl: String,
    val title: String,
) : Serializable {

    companion object {

        const val TYPE_EDIT = "edit"
        const val TYPE_NORMAL = "normal"
        const val TYPE_SAKURA_SKIN = "sakura_skin"
        const val TYPE_GAME = "game"
        const val TYPE_AD = "ad"

        /**
         * Channel values are upper-case and kind values are lower-case, so a channel never equals
         * its matching kind.
         */
        const val SHARE_CHANNEL_WX = "WX"
        const val SHARE_CHANNEL_QQ = "QQ"
        const val SHARE_KIND_WX = "wechat"
        const val SHARE_KIND_QQ = "qq"

        const val TAG = "parent-help"

    }

}
