/*
 * Version strings, kept by @Keep so code shrinking leaves the class intact.
 */
package com.meta.box.function.metaverse

import androidx.annotation.Keep

@Keep
data class MetaVerseVersions(
    val versions: List<String>,
)
