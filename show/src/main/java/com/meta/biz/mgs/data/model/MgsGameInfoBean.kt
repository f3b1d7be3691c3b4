/*
 * Basic game description; all fields nullable, tags default to null.
 */
package com.meta.biz.mgs.data.model

data class MgsGameInfoBean(
    val gameIcon: String?,
    val gameName: String?,
    val gameId: String?,
    val packageName: String?,
    val tags: List<String>? = null,
)
