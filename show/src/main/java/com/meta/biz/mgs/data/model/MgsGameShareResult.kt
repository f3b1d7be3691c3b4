/*
 * Share response: display text, jump link and share id around a nested payload; autoFriend is
 * untyped.
 */
package com.meta.biz.mgs.data.model

data class MgsGameShareResult(
    val appName: String?,
    val autoFriend: Any,
    //内容
    val content: MgsGameShareInfo?,
    //分享视图背景图
    val icon: String?,
    val jumpUrl: String?,
    //分享id
    val shareId: String?,
    //有效期
    val subtitle: String?,
    val title: String?
)
