/*
 * Describes one configurable web page as a numeric code, a title and a URL. The companion lists
 * known code constants that code values are compared against, and isTrue checks whether an item is
 * usable.
 */
package com.meta.box.data.model

import app.base.common.util.UrlChecker

data class H5PageConfigItem(
    val code: Long,
    val title: String,
    val url: String
) {
    /**
     * The codes are not contiguous: values such as 20 and 22 to 26 have no constant here.
     */
    companion object {

        /** 社区 */
        const val COMMUNITY_TAB = 9L

        /** 实名认证须知 */
        const val REAL_NAME_NOTICE = 13L

        /** 车牌认证须知 */
        const val CAR_NO_NOTICE = 14L

        /** 特权说明 */
        const val USER_PRIVILEGE_SECOND = 15L

        /** 特权中心 */
        const val USER_PRIVILEGE_CENTER_SECOND = 16L

        /** 元石余额 */
        const val USER_BALANCE = 17L

        /** 青少年模式用户协议 */
        const val PARENTAL_MODEL_PROTOCOL = 18L

        /** 青少年/儿童 找回密码*/
        const val PARENTAL_MODEL_PASSWORD_APPEAL = 19L

        /** 自动购买相关说明 */
        const val AUTO_REFUND_INFO = 21L

        /** 用户协议 */
        const val USER_PROTOCOL = 27L

        /** 隐私政策 */
        const val PERSONAL_PROTOCOL = 28L

        /** 儿童隐私政策 */
        const val CHILDREN_PROTOCOL = 29L

        /** 投诉指南 */
        const val COMPLAINTS_GUIDE = 30L

        /** 免责声明 */
        const val DISCLAIMERS = 31L

        /** 未成年人限制说明页 */
        const val YOUTHS_LIMIT_NOTICE = 38L
    }

    /**
     * Returns true only when title and url are both non-empty and UrlChecker accepts url. An empty
     * url short-circuits before UrlChecker is called.
     */
    fun isTrue() = title.isNotEmpty() && url.isNotEmpty() && UrlChecker.isValidUrl(url)
}
