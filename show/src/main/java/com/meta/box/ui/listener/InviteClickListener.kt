package com.meta.box.ui.listener

/** 邀请成功浮层被点击 */
abstract class InviteClickListener {
    abstract fun onClick()
}
