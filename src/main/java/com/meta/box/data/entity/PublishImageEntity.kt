package com.meta.box.data.entity

import d.j.a.a.f1.a
import java.io.Serializable

/**
 * Java serialization only succeeds if the wrapped media value is itself serializable.
 */
data class PublishImageEntity(
    val locaMedia: a,
) : Serializable
