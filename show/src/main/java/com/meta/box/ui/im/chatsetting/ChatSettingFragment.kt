package com.meta.box.ui.im.chatsetting

import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.databinding.FragmentChatSettingBinding
import com.meta.box.ui.base.BaseFragment
import com.meta.box.ui.friend.conversation.ConversationFragment
import com.meta.box.util.extension.toast
import com.meta.box.util.property.LifecycleViewBindingProperty
import com.telriro.show.R
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 聊天设置 of a private chat ([ChatSettingFragmentArgs.uuid]): the friend's avatar and remark or
 * name, the remark (RemarkAlertFragment), pinning the conversation, clearing its messages and
 * deleting the friend. A changed remark and a deleted friend go back to the chat as this screen's
 * result ([ChatSettingFragmentArgs.chatSettingResultKey]).
 */
class ChatSettingFragment : BaseFragment() {

    private val chatSettingBinding: FragmentChatSettingBinding by LifecycleViewBindingProperty {
        FragmentChatSettingBinding.inflate(viewBindingLayoutInflater())
    }

    private val viewModel: ChatSettingViewModel by viewModel()

    private val args: ChatSettingFragmentArgs by navArgs()

    private var friendInfo: FriendInfo? = null

    override fun getBinding(): FragmentChatSettingBinding = chatSettingBinding

    override fun getFragmentName(): String = "聊天设置页面"

    override fun init() {
        val uuid = args.uuid.orEmpty()
        chatSettingBinding.titleBar.getTitleView().setText(R.string.chat_setting_title)
        chatSettingBinding.titleBar.setOnBackClickedListener(View.OnClickListener { findNavController().navigateUp() })
        chatSettingBinding.slRemarks.setTitleText(getString(R.string.friend_remark_page))
        chatSettingBinding.slMessageTop.setTitleText(getString(R.string.chat_setting_top))
        chatSettingBinding.slClearMessage.setTitleText(getString(R.string.chat_setting_clear))
        chatSettingBinding.slDeleteFriend.setTitleText(getString(R.string.chat_setting_delete_friend))
        // the IM service keeps no do-not-disturb setting: the row is not offered
        chatSettingBinding.slNoDisturb.visibility = View.GONE
        chatSettingBinding.slRemarks.setOnClickListener {
            val friend = friendInfo ?: return@setOnClickListener
            findNavController().navigate(R.id.remarkAlert,
                RemarkAlertFragmentArgs(friend.name.orEmpty(), friend.remark.orEmpty(), uuid, REMARK_RESULT_KEY).toBundle())
        }
        val topSwitch = chatSettingBinding.slMessageTop.getSwitch()
        topSwitch.setOnClickListener { viewModel.conersationToTop(uuid, topSwitch.isChecked) }
        chatSettingBinding.slClearMessage.setOnClickListener { viewModel.clearMessages(uuid) }
        chatSettingBinding.slDeleteFriend.setOnClickListener { viewModel.removeFriend(uuid) }

        viewModel.messageToTopCallback.observe(viewLifecycleOwner) { isTop -> topSwitch.isChecked = isTop }
        viewModel.chatSettingLiveData.observe(viewLifecycleOwner) { state ->
            chatSettingBinding.lv.visibility = if (state == ChatSettingViewModel.ChatSettingState.Start) View.VISIBLE else View.GONE
            when (state) {
                ChatSettingViewModel.ChatSettingState.GetUserInfoSuccess -> showFriend(state.friendInfo)
                ChatSettingViewModel.ChatSettingState.DeleteFriendSuccess -> {
                    setFragmentResult(args.chatSettingResultKey, bundleOf(ConversationFragment.KEY_DELETED to true))
                    findNavController().navigateUp()
                }
                ChatSettingViewModel.ChatSettingState.Failed,
                ChatSettingViewModel.ChatSettingState.GetUserInfoFailed -> toast(state.errorMessage)
                else -> Unit
            }
        }
        setFragmentResultListener(REMARK_RESULT_KEY) { _, bundle ->
            val remark = bundle.getString(RemarkAlertFragment.KEY_REMARK_RESULT)
            friendInfo?.remark = remark
            showFriend(friendInfo)
            setFragmentResult(args.chatSettingResultKey, bundleOf(ConversationFragment.KEY_REMARK to remark.orEmpty()))
        }
        viewModel.getUserInfo(uuid)
        viewModel.getConversationTopState(uuid)
    }

    override fun loadFirstData() {
    }

    private fun showFriend(friend: FriendInfo?) {
        friend ?: return
        friendInfo = friend
        chatSettingBinding.tvFriendName.text = friend.remark?.takeIf { it.isNotBlank() } ?: friend.name
        chatSettingBinding.slRemarks.setDescText(friend.remark.orEmpty())
        Glide.with(this).load(friend.avatar).placeholder(R.drawable.placeholder_corner_8).into(chatSettingBinding.ivAvatar)
    }

    companion object {
        private const val REMARK_RESULT_KEY = "chat_setting.remark"
    }
}
