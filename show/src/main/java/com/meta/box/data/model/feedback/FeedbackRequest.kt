package com.meta.box.data.model.feedback

/**
 * @param contact 可选
 */
data class FeedbackRequest(
    val appVersionCode: Int,
    val channelId: String,
    val deviceName: String,
    val systemVersion: String,
    val gameId: Long? = null,
    val gameName: String? = null,
    val origin: String? = null,
    val onlyId: String? = null,
    val uuid: String? = null,
    val problemType: List<String>,
    val problemDes: String? = null,
    val contact: String? = null,
    val images: List<String>? = null,
)
