/*
 * Resolves ConversationViewModel through Koin's getViewModel on the given store owner each time it
 * is invoked, returning it untyped.
 */
package com.meta.box.ui.friend.conversation

import org.koin.androidx.viewmodel.ext.android.getViewModel

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelProvider(private val owner: ViewModelStoreOwner, qualifier: org.koin.core.qualifier.Qualifier?, parameters: (() -> Any)?) : Function0<Any> {

    override fun invoke(): Any {
        return owner.getViewModel(null, null, ConversationViewModel::class, null)
    }
}
