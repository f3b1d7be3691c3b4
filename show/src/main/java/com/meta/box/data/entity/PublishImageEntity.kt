/*
 * A serializable wrapper around a single LocalMedia item.
 */
package com.meta.box.data.entity

import com.luck.picture.lib.entity.LocalMedia
import java.io.Serializable

data class PublishImageEntity(
    val locaMedia: LocalMedia,
) : Serializable
