/*
 * Holds a chat user's name, portrait, id and numeric gender code.
 */
package com.meta.box.data.model.mgs

data class MgsImUser(
    var name: String? = null,
    var portrait: String? = null,
    var id: String? = null,
    // 1对应男生 2对应女生
    var gender: Int? = null
) {
    /**
     * These gender codes are strings, unlike the Int gender field.
     */
    companion object {
        const val TYPE_MAN = "1"
        const val TYPE_WOMEN = "2"
    }
}
