/*
 * Pairs a non-null adList with an endTime that defaults to null and can be reassigned.
 */
package com.meta.box.data.model.privilege

data class UserPrivilegeInfo(
    // 广告豁免列表
    val adList: List<String>,
    var endTime: Long? = null ,
)
