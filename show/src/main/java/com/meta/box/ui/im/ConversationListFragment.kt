/*
 * Shows the IM conversation list and keeps it current from two sources: the view model's LiveData
 * and Hermes event-bus events. init registers the fragment as a subscriber, builds the paging
 * helper and adapter, then wires the views and observers. onDestroyView unregisters and detaches
 * the adapter. Message events either trigger a full reload or go through receiveMessage to the
 * view model. ImUpdate events change the matching conversation object directly and then rebind or
 * move its row. List changes go through updatePageableLoadStatus, which drives the empty and error
 * layouts and the paging helper.
 */
package com.meta.box.ui.im

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.coroutineScope
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.meta.analytics.Analytics
import com.meta.box.data.base.LoadState
import com.meta.box.function.analytics.AnalyticsEvents
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.interactor.ImInteractor
import app.common.main.util.PopupMenuBuilder
import com.meta.box.util.extension.clickNoRepeat
import com.meta.box.util.extension.itemClick
import com.meta.box.util.extension.visibleOrGone
import com.bumptech.glide.Glide
import com.ly123.tes.mgs.im.UserInfoManager
import com.ly123.tes.mgs.metacloud.message.ImMessageEvent
import com.ly123.tes.mgs.metacloud.message.MetaConversation
import com.ly123.tes.mgs.metacloud.message.clearUnRead
import com.ly123.tes.mgs.metacloud.message.deleteMessage
import com.ly123.tes.mgs.metacloud.message.setTop
import com.ly123.tes.mgs.metacloud.model.Conversation
import com.ly123.tes.mgs.metacloud.model.Message
import com.ly123.tes.mgs.metacloud.model.UserInfo
import com.meta.box.data.model.MetaSimpleUserEntity
import com.meta.box.data.model.im.ImUpdate
import com.meta.box.data.model.im.ImUpdateType
import com.meta.box.databinding.FragmentConversationListBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.base.PagingStateHelper
import com.meta.box.ui.dialog.SimpleDialogFragment
import com.meta.box.ui.friend.conversation.ConversationFragmentArgs
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber
import xiaofei.library.hermes.eventbus.HermesEventBus

/**
 * @Description:    会话列表
 */
class ConversationListFragment : BaseFragment() {

    private val TAG = "Jordan_ConversationListFragment"

    private val conversationListBinding: FragmentConversationListBinding by LifecycleViewBindingProperty {
        FragmentConversationListBinding.inflate(viewBindingLayoutInflater())
    }

    override fun getBinding(): FragmentConversationListBinding = conversationListBinding

    private val imInteractor: ImInteractor by inject()

    /**
     * Assigned in onCreate, before the view exists. init, the LiveData observers and the event
     * handlers all read it later.
     */
    lateinit var viewModel: ConversationListViewModel

    /**
     * Created in init; every event handler reads it, so handlers depend on init having run.
     */
    private lateinit var adapter: ConversationAdapter

    private lateinit var pagingStateHelper: PagingStateHelper

    override fun getFragmentName(): String = "会话列表"

    override fun init() {
        // 在初始化用到Hermes发送消息的界面注册Hermes订阅者
        HermesEventBus.getDefault().register(this)
        // Both the helper and the adapter take the view lifecycle, so a new view gets new
        // instances from init.
        pagingStateHelper = PagingStateHelper(viewLifecycleOwner)
        adapter = ConversationAdapter(
            Glide.with(this@ConversationListFragment),
            imInteractor,
            viewLifecycleOwner.lifecycle.coroutineScope
        ).apply {
            loadMoreModule.isEnableLoadMore = true
        }
        initView()
        initData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = getViewModel()
    }

    /**
     * Unregistering here pairs with the register call in init. Clearing the adapter lets the
     * RecyclerView drop it along with the view.
     */
    override fun onDestroyView() {
        // 在初始化用到Hermes发送消息的界面Fragment的onDestroyView中反注册Hermes订阅者
        HermesEventBus.getDefault().unregister(this)
        conversationListBinding.rvConversationList.adapter = null
        super.onDestroyView()
    }

    // ===================================================事件处理===================================================

    /**
     * 刷新列表
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEvent(messageEvent: ImMessageEvent) {
        // Events whose message id is "0" or "-1" are never merged row by row. They only reload the
        // whole list, and only on the event whose left is 0.
        if (messageEvent.message.messageId == "0" || messageEvent.message.messageId == "-1") {
            if (messageEvent.left == 0) {
                viewModel.getConversationList()
            }
            return
        }
        // Offline events also reload the list when left is 0. Online events are merged row by row,
        // and unread counts are resynced when left is 0.
        if (messageEvent.offline) {
            if (messageEvent.left == 0) {
                viewModel.getConversationList()
            }
        } else {
            receiveMessage(messageEvent.message)
            if (messageEvent.left == 0) {
                syncUnreadCount()
            }
        }
    }

    /**
     * 收到新消息时
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(message: Message) {
        // Uses the same merge path as an online ImMessageEvent, but never triggers an unread-count
        // sync.
        receiveMessage(message)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onEventMainThread(imUpdate: ImUpdate) {
        Timber.d("event sticky : ${imUpdate.targetId}, ${imUpdate.updateType}, ${imUpdate.value}")
        onUpdate(imUpdate)
    }

    // ===================================================私有方法===================================================

    private fun initView() {
        conversationListBinding.run {
            // pagingStateHelper controls both the pull-to-refresh view and the adapter's load-more
            // footer, driven by updatePageableLoadStatus.
            pagingStateHelper.bind(refresh, adapter.loadMoreModule)
            rvConversationList.layoutManager = LinearLayoutManager(requireContext())
            rvConversationList.itemAnimator = null
            rvConversationList.adapter = adapter
            refresh.setOnRefreshListener {
                loadFirstData()
            }
        }
        adapter.run {
            loadMoreModule.isEnableLoadMore = true
            loadMoreModule.setOnLoadMoreListener {
                // Passing true requests the next page; the result comes back through the same
                // conversationList observer handled by loadComplete.
                viewModel.getConversationList(true)
            }
            itemClick { _, _, position ->
                val conversation = getItemOrNull(position)
                Analytics.kind(AnalyticsEvents.EVENT_IM_PAGE_CLICK).apply {
                    put("version", 2)
                }.send()
                // The unread-status call runs even when no item exists at position. Navigation
                // happens only when the row has a targetId.
                viewModel.clearMessageUnReadStatus(conversation)
                conversation?.targetId?.let { id ->
                    findNavController().navigate(
                        R.id.conversation_fragment,
                        ConversationFragmentArgs(id, null).toBundle()
                    )
                }
            }
            setOnItemLongClickListener { _, view, position ->
                showPopMenu(view, getItemOrNull(position))
                // Returning false leaves the long click unconsumed after the popup is shown.
                false
            }
        }
        // Tapping the error layout retries from the first page, the same as pull-to-refresh.
        conversationListBinding.vErrorLayout.clickNoRepeat {
            loadFirstData()
        }
    }

    private fun initData() {
        // Observers are tied to viewLifecycleOwner, so they stop with the view and are re-added by
        // the next init.
        viewModel.conversationList.observe(viewLifecycleOwner) {
            loadComplete(it)
        }
        viewModel.rongConnectionStatus.observe(viewLifecycleOwner) {
            // The connection banner is shown when the observed flag is false, or when
            // AccountInteractor reports no login.
            conversationListBinding.vConnectionStatusLayout.visibleOrGone(!it || !get<AccountInteractor>().isLogin())
        }
        viewModel.rongSyncReadStatus.observe(viewLifecycleOwner) {
            adapter.syncRead(it.first, it.second)
        }
    }

    override fun loadFirstData() {
        viewModel.getConversationList()
    }

    /**
     * 数据加载完成
     */
    private fun loadComplete(pair: Pair<LoadState, MutableList<MetaConversation>?>) {
        val data = pair.second
        val page = pair.first
        if (data != null) {
            if (page == LoadState.RefreshComplete || page == LoadState.RefreshToEnd) {
                adapter.setNewInstance(data)
            } else if (page == LoadState.LoadMoreComplete) {
                adapter.addData(data)
            }
        }
        updatePageableLoadStatus(page)
    }

    /**
     * Looks up the row by conversation type plus targetId. An unknown conversation is handed to
     * obtainConversation. A known one is updated only when the message is newer. For example, a
     * stored sentTime of 1000 with an incoming 900 is ignored, and a null row compares as 0.
     */
    private fun receiveMessage(message: Message) {
        if (message.messageId == "0" || message.messageId == "-1") {
            return
        }
        val findPosition = adapter.findPosition(message.conversationType, message.targetId)
        if (findPosition < 0) {
            viewModel.obtainConversation(message)
        } else {
            val conversation = adapter.getItemOrNull(findPosition)
            if (message.sentTime > (conversation?.sentTime ?: 0L)) {
                viewModel.updateConversation(message, conversation)
            }
        }
    }

    private fun removeConversation(messageType: Conversation.ConversationType, id: String?) {
        val findPosition = adapter.findPosition(messageType, id)
        if (findPosition >= 0) {
            adapter.removeAt(findPosition)
            // Removing the last row switches the page to the empty state.
            if (adapter.dataItemCount <= 0) {
                updatePageableLoadStatus(
                    LoadState.RefreshEmptyResult
                )
            }
        }
    }

    /**
     * Show delete conversation confirm dialog
     */
    internal fun showDeleteConversationConfirm(conversation: MetaConversation) {
        // Only the right button removes, through the view model. The left button just closes the
        // dialog.
        SimpleDialogFragment.Builder(this).apply {
            setContent(resources.getString(R.string.conversation_remove_msg_resure), true)
            setTitle(null, false)
            setLeftButton(resources.getString(R.string.dialog_cancel), true, false)
            setRightButton(resources.getString(R.string.im_conversation_menu_remove), true, true)
            setOnRightClick {
                viewModel.removeConversation(conversation)
            }
        }.show(null)
    }

    /**
     * 同步未读数量
     */
    private fun syncUnreadCount() {
        // Requests an unread count for every loaded row, one view-model call each.
        if (adapter.dataItemCount <= 0) return
        adapter.data.forEach {
            viewModel.getUnReadCount(it)
        }
    }

    /**
     * 更新列表item
     */
    private fun updateConversationItem(
        position: Int,
        update: MetaConversation?
    ) {
        // position is the row's current index, or negative when it is not in the list. getPosition
        // gives the slot the conversation should occupy.
        update ?: return

        if (position < 0) {
            // A new conversation goes to getPosition's slot, or to index 0 when the list is empty.
            val index = if (adapter.dataItemCount > 0) {
                adapter.getPosition(update)
            } else {
                0
            }
            adapter.addData(index, update)
            // After an insert, fewer than 10 rows marks the list as at its end; 10 or more marks
            // the refresh as complete.
            if (adapter.dataItemCount < 10) {
                updatePageableLoadStatus(
                    LoadState.RefreshToEnd
                )
            } else {
                updatePageableLoadStatus(
                    LoadState.RefreshComplete
                )
            }
            return
        }

        // getPosition runs before removal. If the slot is unchanged the row is replaced in place;
        // otherwise it is removed and reinserted.
        val newPosition = adapter.getPosition(update)
        if (newPosition == position) {
            adapter.setData(newPosition, update)
        } else {
            adapter.removeAt(position)
            // Any newPosition that is negative, or not below the count left after removal, is
            // reinserted at index 0.
            val addPosition = if (newPosition < adapter.dataItemCount) {
                if (adapter.dataItemCount > 0 && newPosition >= 0) {
                    newPosition
                } else {
                    0
                }
            } else {
                0
            }
            adapter.addData(addPosition, update)
        }
        if (adapter.dataItemCount < 10) {
            updatePageableLoadStatus(
                LoadState.RefreshToEnd
            )
        } else {
            updatePageableLoadStatus(
                LoadState.RefreshComplete
            )
        }
    }

    /**
     * 更新列表加载状态
     */
    private fun updatePageableLoadStatus(pageableState: LoadState) {
        conversationListBinding.vEmptyLayout.visibleOrGone(pageableState == LoadState.RefreshEmptyResult)
        conversationListBinding.vErrorLayout.visibleOrGone(pageableState == LoadState.RefreshError)
        pagingStateHelper.updateState(pageableState, true)
    }

    /**
     * When the conversation is not loaded, findPosition yields no item. updateValue then returns
     * false and nothing changes.
     */
    fun onUpdate(imUpdate: ImUpdate) {
        val findPosition = adapter.findPosition(imUpdate.conversationType, imUpdate.targetId)
        val conversation = adapter.getItemOrNull(findPosition)
        val updated = updateValue(imUpdate.updateType, imUpdate.value, conversation)
        if (updated) {
            updateConversationItem(findPosition, conversation)
        }
    }

    /**
     * Returns true only when the row must be rebound. SET_TOP and REMOVE move or drop the row
     * themselves and then return false.
     */
    private fun updateValue(
        type: ImUpdateType,
        value: Any?,
        metaConversation: MetaConversation?
    ): Boolean {
        metaConversation ?: return false
        when (type) {
            ImUpdateType.SET_TOP -> {
                // The value must be a Boolean here or the cast throws. The row is moved only when
                // the pinned state actually changes.
                val top = value as Boolean
                if (metaConversation.isTop != top) {
                    metaConversation.setTop(top)
                    updateTopConversation(metaConversation)
                }
            }
            ImUpdateType.GET_UN_READ_COUNT -> {
                val count = value as Int
                // An unchanged count returns false so the row is not rebound.
                if (metaConversation.unReadMessageCount == count) {
                    return false
                }
                metaConversation.unReadMessageCount = count
                return true
            }
            ImUpdateType.CLEAR_UN_READ -> {
                // A conversation with no unread messages is skipped. Otherwise it is cleared and
                // the view model is asked to refresh the unread total.
                if (metaConversation.unReadMessageCount <= 0) {
                    return false
                }
                metaConversation.clearUnRead()
                viewModel.getUnReadCount()
                return true
            }
            ImUpdateType.REMOVE -> {
                removeConversation(metaConversation.conversationType, metaConversation.targetId)
            }
            ImUpdateType.DELETE_MESSAGE -> {
                metaConversation.deleteMessage()
                return true
            }
            ImUpdateType.UPDATE_USER -> {
                // The value must be a MetaSimpleUserEntity. The display name prefers remark over
                // nickname. The info is added to UserInfoManager and the row is rebound to show
                // it.
                val simpleUserInfo = value as MetaSimpleUserEntity
                val userInfo = UserInfo(
                    simpleUserInfo.uuid,
                    simpleUserInfo.remark ?: simpleUserInfo.nickname,
                    Uri.parse(simpleUserInfo.avatar)
                )
                userInfo.apply {
                    remark = simpleUserInfo.remark
                    avatar = simpleUserInfo.avatar
                }
                UserInfoManager += userInfo
                return true
            }
        }
        return false
    }

    /**
     * Runs after setTop has changed isTop. The row is removed first, so getPosition computes its
     * new slot without counting the row itself.
     */
    private fun updateTopConversation(metaConversation: MetaConversation) {
        val findPosition = adapter.findPosition(
            metaConversation.conversationType,
            metaConversation.targetId
        )
        if (findPosition < 0) {
            return
        }
        adapter.removeAt(findPosition)
        val position = adapter.getPosition(metaConversation)
        adapter.addData(position, metaConversation)
    }

    fun showPopMenu(view: View, conversation: MetaConversation?) {
        conversation ?: return
        // The popup width is 104dp converted to pixels and rounded. For example, density 3 gives
        // 312.5, which becomes 312.
        val menu: PopupMenuBuilder = PopupMenuBuilder(requireActivity())
            .contentView(R.layout.pop_im_conversation_menu)
            // 104dp
            .width((requireContext().resources.displayMetrics.density * 104f + 0.5f).toInt().toFloat())
            .height(ViewGroup.LayoutParams.WRAP_CONTENT.toFloat())
            .focusable(true)
            .touchable(true)
            .outsideTouchable(true)
            .create()
            .show(view)
        (menu.view(R.id.menu_top) as TextView?)?.apply {
            // isTop is compared to true, so a null value is treated as not pinned, both for the
            // label and for the analytics type.
            text = if (conversation.isTop == true) {
                requireContext().getString(R.string.im_conversation_menu_cancel_top)
            } else {
                requireContext().getString(R.string.im_conversation_menu_top)
            }
            clickNoRepeat {
                val type = if (conversation.isTop == true) "untop" else "top"
                Analytics.kind(AnalyticsEvents.EVENT_IM_UP_DELETE).apply {
                    put("version", 2)
                    put("type", type)
                }.send()
                viewModel.setConversationToTop(conversation)
                menu.dismiss()
            }
        }
        (menu.view(R.id.menu_remove) as TextView?)?.apply {
            clickNoRepeat {
                Analytics.kind(AnalyticsEvents.EVENT_IM_DELETE).apply {
                    put("version", 2)
                }.send()
                showDeleteConversationConfirm(conversation)
                menu.dismiss()
            }
        }
    }
}
