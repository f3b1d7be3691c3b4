/*
 * Carries a regular and a super start-end window, plus level and status.
 */
package com.meta.box.data.model.privilege

data class UserAllPrivilegeInfo(
    val startTime: Long,
    val endTime: Long,
    val level: Int,
    val status: Int,
    val superStartTime: Long,
    val superEndTime: Long,
)
