package com.meta.box.ui.friend.conversation

import android.view.View
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.im.chat.message.history.paging.ScrollDirection
import com.ly123.tes.mgs.im.adapter.MessageListAdapter
import com.ly123.tes.mgs.im.model.UIMessage
import com.ly123.tes.mgs.im.panel.RongExtension
import com.ly123.tes.mgs.metacloud.message.ImMessageEvent
import com.ly123.tes.mgs.metacloud.model.Conversation
import com.ly123.tes.mgs.metacloud.model.Message
import com.meta.box.biz.friend.internal.model.FriendStatus
import com.meta.box.data.model.conversation.LocalMessageInfo
import com.meta.box.databinding.FragmentConversationBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.im.chatsetting.ChatSettingFragmentArgs
import com.meta.box.util.extension.toast
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The private chat with one user ([ConversationFragmentArgs.otherUid]): the messages kept by the IM
 * service, oldest first (earlier ones load when the list is scrolled to its start), the messages the
 * other side sends while it is open, the other side typing, and the input bar ([RongExtension]) that
 * sends text through [ConversationViewModel]. The title shows the friend's remark or name and status;
 * the more button opens the chat settings.
 */
class ConversationFragment : BaseFragment(), RongExtension.IExtensionClickListener {

    private val conversationBinding: FragmentConversationBinding by LifecycleViewBindingProperty {
        BindingInflater(this).invoke() as FragmentConversationBinding
    }

    private val viewModel: ConversationViewModel by lazy { ViewModelProvider(this, null, null).invoke() as ConversationViewModel }

    private val args: ConversationFragmentArgs by navArgs()

    private val conversationType = Conversation.ConversationType.PRIVATE

    var messageAdapter: MessageListAdapter? = null

    /** The friend's status as the friend service last gave it. */
    var friendStatus: FriendStatus? = null

    private lateinit var targetId: String

    /** The history page asked for last (the view model's data may still hold an earlier one). */
    private var historyRequest: LocalMessageInfo? = null
    private var hasEarlierMessages = true

    override fun getBinding(): FragmentConversationBinding = conversationBinding

    override fun getFragmentName(): String = "私聊页面"

    override fun init() {
        targetId = args.otherUid.orEmpty()
        conversationBinding.tvChatName.text = args.title.orEmpty()
        conversationBinding.imgChatBack.setOnClickListener { ClickHandler(0, this).invoke(it) }
        conversationBinding.imgChatMore.setOnClickListener { ClickHandler(1, this).invoke(it) }
        conversationBinding.rlChatTitle.setOnClickListener { ClickHandler(2, this).invoke(it) }
        val adapter = MessageListAdapter()
        messageAdapter = adapter
        conversationBinding.rcList.adapter = adapter
        conversationBinding.rcList.setOnRefreshListener { loadEarlierMessages() }
        conversationBinding.rcExtension.setExtensionClickListener(this)

        viewModel.userLiveData.observe(viewLifecycleOwner) { conversationBinding.tvChatName.text = it.orEmpty() }
        viewModel.friendStatusLiveData.observe(viewLifecycleOwner) { showFriendStatus(it) }
        viewModel.typingStatusLiveData.observe(viewLifecycleOwner) {
            conversationBinding.tvChatTitle.visibility = if (it == null) View.GONE else View.VISIBLE
            conversationBinding.tvChatTitle.setText(R.string.im_typing)
        }
        viewModel.localMessageLiveData.observe(viewLifecycleOwner) { (info, messages) -> onHistoryMessages(info, messages) }
        viewModel.onDeleteMessageLiveData.observe(viewLifecycleOwner) { deleted ->
            deleted ?: return@observe
            val index = adapter.indexOf(deleted.messageId)
            if (index >= 0) {
                adapter.messages.removeAt(index)
                adapter.notifyDataSetChanged()
            }
        }
        setFragmentResultListener(CHAT_SETTING_RESULT_KEY) { _, bundle ->
            if (bundle.getBoolean(KEY_DELETED)) {
                if (!findNavController().navigateUp()) requireActivity().finish()
            } else {
                bundle.getString(KEY_REMARK)?.let { viewModel.updateTitle(it.ifBlank { args.title.orEmpty() }) }
            }
        }
        EventBus.getDefault().register(this)
        viewModel.addMessageListener(targetId)
        viewModel.getTypingStatus()
        viewModel.getFriendInfo(targetId, args.title)
        hasEarlierMessages = true
        historyRequest = null
        loadEarlierMessages()
        viewModel.clearMessageUnReadStatus(conversationType, targetId)
    }

    override fun loadFirstData() {
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        messageAdapter = null
        super.onDestroyView()
    }

    /** Asks for the page of messages before the first one shown. */
    private fun loadEarlierMessages() {
        val adapter = messageAdapter ?: return
        if (!hasEarlierMessages || historyRequest != null) {
            conversationBinding.rcList.onRefreshComplete()
            return
        }
        val eldest = adapter.messages.firstOrNull()?.message
        val request = LocalMessageInfo(eldest, adapter.messages.lastOrNull()?.message, PAGE_SIZE, ScrollDirection.UP,
            eldest?.sentTime ?: 0L, adapter.count, false, false, 0, 0)
        historyRequest = request
        viewModel.getHistoryMessage(conversationType, targetId, request)
    }

    /** A page of earlier messages (newest first) goes before those shown. */
    private fun onHistoryMessages(info: LocalMessageInfo?, messages: List<Message>?) {
        if (info == null || info !== historyRequest) return
        historyRequest = null
        conversationBinding.rcList.onRefreshComplete()
        val adapter = messageAdapter ?: return
        if (!info.isSuccess) return
        val page = messages.orEmpty()
        if (page.size < PAGE_SIZE) hasEarlierMessages = false
        val first = page.isNotEmpty() && adapter.messages.isEmpty()
        adapter.messages.addAll(0, page.reversed().map { UIMessage(it, viewModel.isSelfSendMessage(it.senderUserId)) })
        adapter.notifyDataSetChanged()
        if (first) {
            conversationBinding.rcList.setSelection(adapter.count - 1)
            // the other side learns the messages were read
            viewModel.sendReadReceiptMessage(conversationType, targetId)
            viewModel.syncConversationReadStatus(conversationType, targetId, page.first().sentTime)
        } else {
            conversationBinding.rcList.setSelection(page.size)
        }
    }

    /** A message this account sent (or a notice inserted for it), as the view model posts it. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(message: Message) {
        if (message.targetId == targetId) showMessage(message, viewModel.isSelfSendMessage(message.senderUserId))
    }

    /** A message the IM service delivered. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: ImMessageEvent) {
        val message = event.message
        if (message.conversationType != conversationType || message.targetId != targetId) return
        showMessage(message, viewModel.isSelfSendMessage(message.senderUserId))
        viewModel.clearMessageUnReadStatus(conversationType, targetId)
        viewModel.sendReadReceiptMessage(conversationType, targetId)
    }

    private fun showMessage(message: Message, self: Boolean) {
        val adapter = messageAdapter ?: return
        val index = if (message.messageId.isEmpty()) -1 else adapter.indexOf(message.messageId)
        if (index >= 0) {
            adapter.messages[index] = UIMessage(message, self)
        } else {
            adapter.messages.add(UIMessage(message, self))
        }
        adapter.notifyDataSetChanged()
        conversationBinding.rcList.setSelection(adapter.count - 1)
    }

    override fun onSendToggleClick(view: View, text: String) {
        if (text.isBlank()) {
            toast(R.string.im_message_empty)
            return
        }
        viewModel.sendTextMessage(targetId, conversationType, text, getString(R.string.im_not_friend_notice))
        conversationBinding.rcExtension.clearText()
    }

    private fun showFriendStatus(status: FriendStatus?) {
        friendStatus = status
        val game = status?.gameStatus?.gameName
        val text = when (status?.status) {
            FriendStatus.PLAYING_GAME -> if (game.isNullOrEmpty()) getString(R.string.online_status) else getString(R.string.playing_formatted, game)
            FriendStatus.ONLINE -> getString(R.string.online_status)
            null -> null
            else -> getString(R.string.offline_status)
        }
        conversationBinding.rlFriendStatus.visibility = if (text == null) View.GONE else View.VISIBLE
        conversationBinding.imrongyunUserStatus.visibility =
            if (status?.status == FriendStatus.ONLINE || status?.status == FriendStatus.PLAYING_GAME) View.VISIBLE else View.GONE
        conversationBinding.tvFriendActiveStatus.text = text
    }

    /** The title was tapped: the friend's status is asked for anew. */
    fun handleTitleClick(status: FriendStatus?) {
        viewModel.getFriendInfo(targetId, args.title)
    }

    /** Opens the chat settings; what they changed comes back as this screen's fragment result. */
    fun toSetting() {
        findNavController().navigate(R.id.chatSetting, ChatSettingFragmentArgs(targetId, CHAT_SETTING_RESULT_KEY).toBundle())
    }

    companion object {
        private const val PAGE_SIZE = 10
        const val CHAT_SETTING_RESULT_KEY = "chat_setting_result"
        const val KEY_REMARK = "remark"
        const val KEY_DELETED = "deleted"
    }
}
