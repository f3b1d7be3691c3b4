package base.lib.base.android.android.emoji

/** One key of the emoji board: the emoji's code point and its icon ([iconRes], 0: drawn as text), or the delete key. */
data class EmojiItem(val codePoint: Int, val iconRes: Int, val isDelete: Boolean = false)
