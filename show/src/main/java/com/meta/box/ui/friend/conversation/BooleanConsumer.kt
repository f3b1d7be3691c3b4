/*
 * Boolean callback that ignores its argument and does nothing.
 */
package com.meta.box.ui.friend.conversation

class BooleanConsumer : Function1<Boolean, Unit> {
    override fun invoke(p1: Boolean) {
        //do nothing
    }
}
