package com.ly123.tes.mgs.im.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager
import base.lib.base.android.android.emoji.EmojiClickListener
import base.lib.base.android.android.emoji.EmojiManager
import com.ly123.tes.mgs.im.emoticon.adapter.EmojiPagerAdapter
import com.telriro.show.R

/**
 * The chat screen's input bar: the text being written, its send button, and the emoji board the
 * emoji button opens and closes (a picked emoji goes in at the cursor, its delete key removes the
 * character before it). A tap on send hands the text to the [IExtensionClickListener]; what may be
 * sent is the listener's decision.
 */
class RongExtension(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** What the input bar reports to its screen. */
    interface IExtensionClickListener {
        fun onSendToggleClick(view: View, text: String)
    }

    val editText: EditText
    private val sendButton: Button
    private val emojiPager: ViewPager
    private var listener: IExtensionClickListener? = null

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.rc_extension, this, true)
        editText = findViewById(R.id.rc_edit_text)!!
        sendButton = findViewById(R.id.rc_send_toggle)!!
        emojiPager = findViewById(R.id.rc_emoji_pager)!!
        sendButton.setOnClickListener { listener?.onSendToggleClick(it, editText.text.toString()) }
        findViewById<View>(R.id.rc_emoticon_toggle)!!.setOnClickListener {
            if (emojiPager.adapter == null) {
                emojiPager.adapter = EmojiPagerAdapter(EmojiManager.pageCount, context, emojiClickListener)
            }
            emojiPager.visibility = if (emojiPager.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
    }

    private val emojiClickListener = object : EmojiClickListener {
        override fun onEmojiClick(emoji: String) {
            val start = editText.selectionStart.coerceAtLeast(0)
            editText.text.replace(start, editText.selectionEnd.coerceAtLeast(start), emoji)
        }

        override fun onDeleteClick() {
            val end = editText.selectionStart
            if (end > 0) {
                editText.text.delete(Character.offsetByCodePoints(editText.text, end, -1), end)
            }
        }
    }

    fun setExtensionClickListener(listener: IExtensionClickListener?) {
        this.listener = listener
    }

    /** Empties the input (after a message went out). */
    fun clearText() {
        editText.setText("")
    }
}
