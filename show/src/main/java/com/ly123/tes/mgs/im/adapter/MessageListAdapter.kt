package com.ly123.tes.mgs.im.adapter

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.TextView
import com.ly123.tes.mgs.im.RendererRegistry
import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.metacloud.message.InformationNotificationMessage
import com.telriro.show.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The chat screen's message rows, oldest first: a notice in the middle, a message of this account
 * on the right, one of the other side on the left, each with its time. A message kind shows what
 * its renderer in [RendererRegistry] makes of it.
 */
class MessageListAdapter : BaseAdapter() {

    val messages: MutableList<UIMessage> = ArrayList()

    private val timeFormat = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA)

    override fun getCount(): Int = messages.size

    override fun getItem(position: Int): UIMessage = messages[position]

    override fun getItemId(position: Int): Long = position.toLong()

    /** The row of the message [messageId], or -1. */
    fun indexOf(messageId: String): Int = messages.indexOfFirst { it.messageId == messageId }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(parent.context).inflate(R.layout.item_conversation_message, parent, false)
        val item = messages[position]
        val content = item.content
        val time = view.findViewById<TextView>(R.id.tv_message_time)!!
        val text = view.findViewById<TextView>(R.id.tv_message_text)!!
        val row = view as LinearLayout
        time.text = timeFormat.format(Date(item.sentTime))
        text.text = content?.let { RendererRegistry.getInstance().getRenderer(it.javaClass)?.getSummary(parent.context, it) }
            ?: parent.context.getString(R.string.im_unknown_content)
        when {
            content is InformationNotificationMessage -> {
                row.gravity = Gravity.CENTER_HORIZONTAL
                text.setBackgroundResource(0)
                text.setTextColor(parent.context.getColor(R.color.color_b9babb))
            }
            item.isSelf -> {
                row.gravity = Gravity.END
                text.setBackgroundResource(R.drawable.bg_message_self)
                text.setTextColor(parent.context.getColor(R.color.white))
            }
            else -> {
                row.gravity = Gravity.START
                text.setBackgroundResource(R.drawable.bg_message_other)
                text.setTextColor(parent.context.getColor(R.color.show_text_main))
            }
        }
        return view
    }
}
