/*
 * Brief game info for invites; every field is nullable and defaults to an empty string.
 */
package com.meta.box.data.model.im

import java.io.Serializable

data class MgsInviteGameBriefInfo(
    val gameIcon: String? = "",
    val gameName: String? = "",

    //gameId/gamePackageName 都是mgame的信息
    val gameId: String? = "",
    val packageName: String? = "",
) : Serializable
