/*
 * One floating menu entry; every text field defaults to an empty string.
 */
package com.meta.box.data.model.gameassistant

data class FloatingMenuInfo(
    val icon: String = "",
    val iconSelected: String = "",
    val title: String = "",
    val type: String = "",
    val description: String = "",
    val url: String = "",
    val shelfId: String = ""
) {
    /**
     * Declared outside the constructor, so equals and copy ignore it.
     */
    var isSelected = false //是否选中
}
