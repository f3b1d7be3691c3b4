/*
 * Room id wrapper, Serializable so it can travel through Java serialization.
 */
package com.meta.biz.mgs.data.model

import java.io.Serializable

data class MgsGetRoomIdBean(
    val roomIdFromCp: String?,
) : Serializable
