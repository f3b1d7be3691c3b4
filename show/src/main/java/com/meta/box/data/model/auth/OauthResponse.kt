/*
 * Pairs an integer type code, 0 by default, with an optional JSON string.
 */
package com.meta.box.data.model.auth

data class OauthResponse(
    val type: Int = 0,
    val json: String? = null
)
