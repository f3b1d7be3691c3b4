/*
 * Holds invite-activity display data; every field has a default, so no arguments are required.
 */
package com.meta.box.data.model.inviteuser

data class InviteUserActivityInfo(
    val imageUrl: String? = null,
    val text: String = "",
    val url: String? = null
)
