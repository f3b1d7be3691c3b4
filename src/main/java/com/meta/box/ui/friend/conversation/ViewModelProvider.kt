package com.meta.box.ui.friend.conversation

import androidx.lifecycle.ViewModelStoreOwner
import z.a.n2.s

class ViewModelProvider(private val owner: ViewModelStoreOwner, qualifier: d0.b.c.n.a?, parameters: (() -> Any)?) : Function0<Any> {

    override fun invoke(): Any {
        return s.r(owner, null, ConversationViewModel::class, null)
    }
}
