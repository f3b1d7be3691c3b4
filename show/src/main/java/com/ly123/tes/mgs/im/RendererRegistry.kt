package com.ly123.tes.mgs.im

import android.content.Context
import com.ly123.tes.mgs.metacloud.message.ImageMessage
import com.ly123.tes.mgs.metacloud.message.InformationNotificationMessage
import com.ly123.tes.mgs.metacloud.message.TextMessage
import com.ly123.tes.mgs.metacloud.model.MessageContent

/**
 * Which renderer shows each kind of message content. The conversation list asks it for the
 * one-line summary of a conversation's latest message.
 */
class RendererRegistry private constructor() {

    /** Shows one kind of message content. */
    interface MessageRenderer<T : MessageContent> {
        fun getSummary(context: Context, content: T): CharSequence?
    }

    private val renderers = HashMap<Class<out MessageContent>, MessageRenderer<MessageContent>>()

    init {
        // the message kinds the IM service carries
        register(TextMessage::class.java, object : MessageRenderer<TextMessage> {
            override fun getSummary(context: Context, content: TextMessage): CharSequence? = content.content
        })
        register(ImageMessage::class.java, object : MessageRenderer<ImageMessage> {
            override fun getSummary(context: Context, content: ImageMessage): CharSequence = context.getString(R.string.im_image_summary)
        })
        register(InformationNotificationMessage::class.java, object : MessageRenderer<InformationNotificationMessage> {
            override fun getSummary(context: Context, content: InformationNotificationMessage): CharSequence? = content.message
        })
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : MessageContent> register(type: Class<T>, renderer: MessageRenderer<T>) {
        renderers[type] = renderer as MessageRenderer<MessageContent>
    }

    /** The renderer registered for [type], or null when that content has none. */
    fun getRenderer(type: Class<out MessageContent>): MessageRenderer<MessageContent>? = renderers[type]

    companion object {
        private val instance = RendererRegistry()

        @JvmStatic
        fun getInstance(): RendererRegistry = instance
    }
}
