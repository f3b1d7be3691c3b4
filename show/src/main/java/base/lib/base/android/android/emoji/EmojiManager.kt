package base.lib.base.android.android.emoji

/** The emoji the board offers: the emoticons block of Unicode (U+1F600 to U+1F64F), shown as text. */
object EmojiManager {

    val emojiList: ArrayList<EmojiItem> = ArrayList((0x1F600..0x1F64F).map { EmojiItem(it, 0) })

    /** How many board pages (20 emoji and a delete key each) [emojiList] fills. */
    val pageCount: Int get() = (emojiList.size + 19) / 20
}
