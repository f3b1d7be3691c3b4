/*
 * Holds one update offer as a serializable record with every field nullable, and builds the
 * parameter map attached to update tracking events.
 */
package com.meta.box.data.model

import java.io.Serializable

/**
 * 更新信息数据类
 */
data class UpdateInfo(
    var id: Int?,
    var homePageFrequency: Int?,
    var apkMd5: String?,
    var apkUrl: String?,
    var popFrequency: Int?,
    var targetVersion: String?,
    var title: String?,
    var updateDescription: String?,
    var packageName: String?,
    var updateStrategy: Int?,
    var weakUpdateStrategy: String?
) : Serializable {

    //更新事件埋点参数
    fun getUpdateEventMap(): HashMap<String, Any> {
        // Null fields fall back to -1 for numbers and an empty string for text, so the map never
        // holds null; update_current_version is always the literal 2.0.0.0.
        return hashMapOf(
            "update_id" to (this.id ?: -1),
            "update_target_version" to (this.targetVersion ?: ""),
            "update_pkg" to (this.packageName ?: ""),
            "update_current_version" to "2.0.0.0",
            "update_strong" to (this.updateStrategy ?: -1),
            "update_weak" to (this.weakUpdateStrategy ?: "")
        )
    }

}
