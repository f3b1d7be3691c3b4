package com.meta.box.ui.im

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.RequestManager
import com.chad.library.adapter.base.module.LoadMoreModule
import com.meta.box.util.extension.visible
import com.ly123.tes.mgs.im.RendererRegistry
import com.ly123.tes.mgs.im.UserInfoManager
import com.ly123.tes.mgs.metacloud.message.MetaConversation
import com.ly123.tes.mgs.metacloud.message.clearUnRead
import com.ly123.tes.mgs.metacloud.model.Conversation
import com.ly123.tes.mgs.metacloud.model.MessageContent
import com.ly123.tes.mgs.metacloud.model.UserInfo
import com.meta.box.data.interactor.ImInteractor
import com.meta.box.databinding.AdapterConversationBinding
import com.meta.box.ui.base.BaseAdapter
import com.meta.box.ui.base.BaseVBViewHolder
import com.telriro.show.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ConversationAdapter(
    private val glide: RequestManager,
    private val imInteractor: ImInteractor,
    private val coroutineScope: CoroutineScope,
) : BaseAdapter<MetaConversation, AdapterConversationBinding>(), LoadMoreModule {

    override fun viewBinding(parent: ViewGroup, viewType: Int): AdapterConversationBinding {
        return AdapterConversationBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
    }

    fun syncRead(targetId: String, conversationType: Conversation.ConversationType) {
        syncRead(findPosition(conversationType, targetId))
    }

    fun syncRead(position: Int) {
        if (position < 0) {
            return
        }
        getItem(position).clearUnRead()
        notifyItemChanged(position)
    }

    override fun convert(holder: BaseVBViewHolder<AdapterConversationBinding>, item: MetaConversation) {
        val uuid = item.targetId
        val userInfo = UserInfoManager.getUserInfo(uuid)
        holder.binding.run {
            tvUserName.text = userInfo?.name
            tvMessageContent.text = getContent(item.messageContent)
            // relative time of the last message, a full date once it is older than two years
            tvMessageTime.text = item.sentTime?.let { sentTime ->
                var time = sentTime
                if (time == 0L) {
                    time = System.currentTimeMillis()
                }
                val elapsed = System.currentTimeMillis() - time
                val day = TimeUnit.DAYS.toMillis(1L)
                when {
                    elapsed <= TimeUnit.SECONDS.toMillis(1L) -> "\u521a\u521a"
                    elapsed <= TimeUnit.MINUTES.toMillis(1L) ->
                        "%d\u79d2\u524d".format(elapsed / TimeUnit.SECONDS.toMillis(1L))
                    elapsed <= TimeUnit.HOURS.toMillis(1L) ->
                        "%d\u5206\u949f\u524d".format(elapsed / TimeUnit.MINUTES.toMillis(1L))
                    elapsed <= day ->
                        "%d\u5c0f\u65f6\u524d".format(elapsed / TimeUnit.HOURS.toMillis(1L))
                    elapsed >= day && elapsed <= day * 2 -> "\u6628\u5929"
                    elapsed <= day * 30 -> "%d\u5929\u524d".format(elapsed / day)
                    elapsed <= day * 30 * 12 -> "%d\u6708\u524d".format(elapsed / (day * 30))
                    elapsed <= day * 30 * 12 * 2 -> "%d\u5e74\u524d".format(elapsed / (day * 30 * 12))
                    else -> "%tF".format(time)
                }
            }
            tvUnRead.text = item.unReadMessageCount.toString()
            tvUnRead.visible(item.unReadMessageCount > 0)
            glide.load(userInfo?.portraitUri)
                .placeholder(R.drawable.icon_default_avatar)
                .circleCrop()
                .into(ivUserAvatar)
            root.setBackgroundResource(
                if (item.isTop == true)
                    R.drawable.im_conversation_item_top_list_selector
                else
                    R.drawable.im_conversation_item_list_selector
            )
            if (userInfo == null) {
                coroutineScope.launch {
                    val metaSimpleUserEntity = imInteractor.getSimpleUser(uuid) ?: return@launch
                    val userInfoCache = UserInfo(
                        metaSimpleUserEntity.uuid,
                        metaSimpleUserEntity.nickname,
                        Uri.parse(metaSimpleUserEntity.avatar)
                    )
                    UserInfoManager += userInfoCache
                    notifyItemChanged(holder.bindingAdapterPosition)
                }
            }
        }
    }

    fun findPosition(type: Conversation.ConversationType?, uuid: String?): Int {
        for (i in (getDefItemCount() - 1) downTo 0) {
            if (getItem(i).conversationType == type && getItem(i).targetId == uuid) {
                return i
            }
        }
        return -1
    }

    val dataItemCount: Int
        get() = getDefItemCount()

    fun getPosition(conversation: MetaConversation): Int {
        val itemCount = getDefItemCount()
        var index = 0
        if (itemCount > 0) {
            while (true) {
                val item = getItem(index)
                val topped = item.isTop == true
                val time: Long = item.sentTime ?: 0
                val next = index + 1
                if (item.targetId == conversation.targetId && item.conversationType == conversation.conversationType) {
                    // the conversation itself is not skipped
                }
                if (conversation.isTop == true) {
                    if (!topped) {
                        break
                    }
                    if (time <= (conversation.sentTime ?: 0)) {
                        break
                    }
                } else {
                    if (!topped && time <= (conversation.sentTime ?: 0)) {
                        break
                    }
                }
                index = next
                if (next >= itemCount) {
                    break
                }
            }
        } else {
            index = 0
        }
        return index
    }

    fun getContent(content: MessageContent?): CharSequence {
        content ?: return ""
        return RendererRegistry.getInstance().getRenderer(content::class.java)?.getSummary(context, content)?.toString()?.replace("\n", " ")
            ?: run { context.getString(R.string.im_unknown_content) }
    }
}
