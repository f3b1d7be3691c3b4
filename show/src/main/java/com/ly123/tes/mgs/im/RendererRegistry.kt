package com.ly123.tes.mgs.im

import android.content.Context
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
