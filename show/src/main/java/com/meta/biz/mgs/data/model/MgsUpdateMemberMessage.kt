/*
 * Carries a nullable member list for one nullable unit id.
 */
package com.meta.biz.mgs.data.model

import java.util.ArrayList

data class MgsUpdateMemberMessage(
    var unitIdFromCp: String? = null,
    var members: ArrayList<Member>? = null
)
