/*
 * Holds the data for a real-name verification popup: a numeric source, a popup type, a reason
 * code, the text to show, and skin VIP details that can be replaced later. The companion factories
 * fill these for fixed cases or copy them from a RealNameSurplusGameTime.
 */
package com.meta.box.data.model.realname

/**
 * 实名认证实体
 */
data class RealNameDisplayBean(
    val source: Int,
    val type: String = "",
    val reason: String = "",
    val message: String = "",   //实名认证描述
    var skinVip: RealNameSkinVip = RealNameSkinVip()
) {
    companion object {

        fun obtain(): RealNameDisplayBean {
            return RealNameDisplayBean(
                source = 1,
                type = RealNameSurplusGameTime.Companion.Popup.REAL_NAME,
                reason = "no_realname",
                message = "亲爱的玩家，根据政策要求，未实名的用户禁止享受网络游戏服务"
            )
        }

        /**
         * 游戏助手中未实名时的弹窗
         */
        fun obtainFromGameAssistant(message: String): RealNameDisplayBean {
            return RealNameDisplayBean(
                source = 7,
                type = RealNameSurplusGameTime.Companion.Popup.REAL_NAME,
                reason = "no_realname",
                message = message
            )
        }

        /**
         * Copies popup into type and the time's type into reason. A missing message becomes an
         * empty string, and a null input yields null instead of a bean.
         */
        fun obtain(time: RealNameSurplusGameTime?) : RealNameDisplayBean? {
            if (time == null) {
                return null
            }
            return RealNameDisplayBean(
                source = 1,
                type = time.popup,
                reason = time.type,
                message = time.message ?: ""
            )
        }

        /**
         * Source 2 and reason "pay_no_realname" mark the payment case, and the caller supplies the
         * text.
         */
        fun obtain(message: String): RealNameDisplayBean {
            return RealNameDisplayBean(
                source = 2,
                type = RealNameSurplusGameTime.Companion.Popup.REAL_NAME,
                reason = "pay_no_realname",
                message = message
            )
        }
    }
}
