package base.lib.base.android.android.emoji

/** What the emoji board reports: an emoji picked, or the delete key. */
interface EmojiClickListener {
    fun onEmojiClick(emoji: String)
    fun onDeleteClick()
}
