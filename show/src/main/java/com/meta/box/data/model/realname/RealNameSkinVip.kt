/*
 * All fields default to empty except source, which defaults to null; gameId stays mutable.
 */
package com.meta.box.data.model.realname

data class RealNameSkinVip(
    val title: String = "",
    val imgUrl: String = "",
    val id: String = "",
    var gameId: String = "",
    val source: String? = null
)
