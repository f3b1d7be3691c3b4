/*
 * Holds invite-success pop-up data; only link must be supplied, and type defaults to -1.
 */
package com.meta.box.data.model.inviteuser

data class InviteUserSuccessPopUpInfo(
    val activityId: String = "",
    val displayTime: Int = 0,
    val link: String,
    val text: String = "",
    val type: Int = -1
)
