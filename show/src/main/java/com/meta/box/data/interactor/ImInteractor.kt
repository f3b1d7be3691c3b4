package com.meta.box.data.interactor

import android.app.Application
import com.ly123.tes.mgs.metacloud.ImMessageListener
import com.ly123.tes.mgs.metacloud.MetaCloud
import com.ly123.tes.mgs.metacloud.model.Conversation
import com.meta.box.BuildConfig
import com.meta.box.data.MetaRepository
import com.meta.box.data.model.MetaSimpleUserEntity
import com.meta.box.data.model.im.ImUpdate
import com.meta.box.data.model.im.ImUpdateType
import xiaofei.library.hermes.eventbus.HermesEventBus

/**
 * What the IM screens need beyond the IM service itself: the users they show, and the IM
 * connection of the signed-in account (made with the IM token its sign-in gave, dropped at sign-out);
 * each message the service delivers goes to the screens as an ImMessageEvent on the bus.
 */
class ImInteractor(private val metaRepository: MetaRepository) {

    /** The user's nickname and avatar from the server; null when they cannot be had. */
    suspend fun getSimpleUser(uuid: String): MetaSimpleUserEntity? {
        val result = metaRepository.getSimpleUser(uuid)
        return if (result.isSuccess) result.data else null
    }

    /** The conversation's messages count as read (the unread counts follow). */
    fun clearMessageUnReadStatus(type: Conversation.ConversationType, targetId: String) {
        MetaCloud.INSTANCE.clearMessageUnReadStatus(type, targetId) {}
    }

    /** Pins ([isTop]) or unpins the conversation; [callback] gets the change (also posted to the screens on the bus). */
    fun setConversationTop(type: Conversation.ConversationType, targetId: String, isTop: Boolean, callback: (ImUpdate) -> Unit) {
        MetaCloud.INSTANCE.setConversationToTop(type, targetId, isTop) { done ->
            if (done) post(ImUpdate(ImUpdateType.SET_TOP, type, targetId, isTop), callback)
        }
    }

    /** Empties the conversation's messages; [callback] gets the change (also posted to the screens on the bus). */
    fun clearMessages(type: Conversation.ConversationType, targetId: String, callback: (ImUpdate) -> Unit) {
        MetaCloud.INSTANCE.clearMessages(type, targetId) { done ->
            if (done) post(ImUpdate(ImUpdateType.DELETE_MESSAGE, type, targetId, true), callback)
        }
    }

    /** The conversation with a user no longer a friend goes back to its default settings (not pinned). */
    fun recoverConversationSetting(targetId: String, type: Conversation.ConversationType) {
        setConversationTop(type, targetId, false) {}
    }

    private fun post(update: ImUpdate, callback: (ImUpdate) -> Unit) {
        HermesEventBus.getDefault().post(update)
        callback(update)
    }

    companion object {
        private var imToken: String? = null

        private val messageListener = ImMessageListener { HermesEventBus.getDefault().post(it) }

        /** From now on the IM connection follows [accountInteractor]'s account. */
        fun followAccount(application: Application, accountInteractor: AccountInteractor) {
            MetaCloud.INSTANCE.registerImMessageListener(messageListener)
            accountInteractor.accountLiveData.observeForever { info ->
                val token = info?.sessionId
                if (token == imToken) return@observeForever
                imToken = token
                if (token.isNullOrEmpty()) {
                    MetaCloud.INSTANCE.logout()
                } else {
                    MetaCloud.INSTANCE.initSdk(application, BuildConfig.APPLICATION_ID, BuildConfig.IM_NAVI)
                    MetaCloud.INSTANCE.login(null, token, null)
                }
            }
        }
    }
}
