/*
 * Bundles a name and card number with a game's package and id.
 */
package com.meta.box.data.model.realname

data class RealNameCardNoName(
    val realName: String,
    val cardNo: String,
    //游戏包名
    val packageName: String,
    val gameId: Long
)
