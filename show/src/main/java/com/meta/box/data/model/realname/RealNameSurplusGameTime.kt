/*
 * Carries a popup kind, a type, a remaining game time and an optional message. Popup lists the
 * known popup strings, which RealNameDisplayBean copies into its type field.
 */
package com.meta.box.data.model.realname

data class RealNameSurplusGameTime(
    val popup: String,
    val type: String,
    val surplusGameTime: Long,
    val message: String?
) {
    companion object{
        object Popup {
            const val NO = "no_popup"
            const val REAL_NAME = "realname_popup"
            const val CHILD_LIMIT = "child_limit_popup"
            const val PATRIARCH_TIME = "patriarch_time_popup"
            const val PATRIARCH_GAME = "patriarch_game_popup"
        }
    }
}
