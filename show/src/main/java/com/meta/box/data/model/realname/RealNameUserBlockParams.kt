/*
 * Holds a required mark and optional content, both reassignable after construction.
 */
package com.meta.box.data.model.realname

data class RealNameUserBlockParams(
    var mark: String,
    var content: String? = null
)
