/*
 * Describes a chat participant by name, portrait, id and an integer gender code, all nullable.
 */
package com.meta.biz.mgs.data.model

data class ImUser(
    var name: String? = null,
    var portrait: String? = null,
    var id: String? = null,
    var gender: Int? = null,
) {
    companion object {
        const val TYPE_MAN = "1"
        const val TYPE_WOMEN = "2"
    }
}
