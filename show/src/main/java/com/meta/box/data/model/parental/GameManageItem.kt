/*
 * Holds a text entry, its mutable checked state, and pay and play-time limits that default to -1.
 */
package com.meta.box.data.model.parental

data class GameManageItem(
    val content: String,
    var isChecked: Boolean = false,
    val payLimit: Int = -1,
    val playTimeLimit: Int = -1
)
