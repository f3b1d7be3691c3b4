package com.meta.box.data.model.recommend

import app.base.common.util.StorageUtil
import java.util.ArrayList

/**
 * The sdFreeSize storage query runs again at every construction, but copy() keeps the earlier
 * value.
 */
data class RequestRecommendGameBody(
    val reqCount: Int,
    val refreshStatus: Int,
    val playedInfos: ArrayList<PlayedInfo>,
    val categoryId: String = "3602",
    val uiStyle: Int = 1,
    // free space on the SD card, queried when no value is passed
    val sdFreeSize: Long = StorageUtil.availableSdSize()
)
