/*
 * Serializable scene record whose four fields are all required and non-null.
 */
package com.meta.box.data.entity

import java.io.Serializable

data class UnitySceneEntity(
    val coverUrl: String,
    val iconId: Int,
    val displayName: String,
    val roomName: String
) : Serializable
