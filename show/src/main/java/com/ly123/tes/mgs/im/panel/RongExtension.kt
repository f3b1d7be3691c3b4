package com.ly123.tes.mgs.im.panel

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.telriro.show.R

/**
 * The chat screen's input bar: the text being written and its send button. A tap on send hands the
 * text to the [IExtensionClickListener]; what may be sent is the listener's decision.
 */
class RongExtension(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    /** What the input bar reports to its screen. */
    interface IExtensionClickListener {
        fun onSendToggleClick(view: View, text: String)
    }

    val editText: EditText
    private val sendButton: Button
    private var listener: IExtensionClickListener? = null

    init {
        orientation = HORIZONTAL
        LayoutInflater.from(context).inflate(R.layout.rc_extension, this, true)
        editText = findViewById(R.id.rc_edit_text)!!
        sendButton = findViewById(R.id.rc_send_toggle)!!
        sendButton.setOnClickListener { listener?.onSendToggleClick(it, editText.text.toString()) }
    }

    fun setExtensionClickListener(listener: IExtensionClickListener?) {
        this.listener = listener
    }

    /** Empties the input (after a message went out). */
    fun clearText() {
        editText.setText("")
    }
}
