/*
 * Bundles a scene's cover, icon id, display name and room name, all required and non-null.
 */
package com.telriro.show.data.entity

import java.io.Serializable

data class UnitySceneEntity(
    val coverUrl: String,
    val iconId: Int,
    val displayName: String,
    val roomName: String
) : Serializable
