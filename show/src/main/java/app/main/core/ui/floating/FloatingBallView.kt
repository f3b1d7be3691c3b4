package app.main.core.ui.floating

import android.app.Activity
import android.app.Application
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.lifecycle.Observer
import app.core.box.ui.mgs.listener.MgsRoomListener
import app.core.box.ui.mgs.listener.MgsRoomTabListener
import app.ktx.common.view.FloatView
import app.main.core.domain.interactor.MgsGameChecker
import app.main.core.ui.floating.listener.FlingEventListener
import app.main.core.ui.interceptor.FloatingBallInterceptor
import app.main.core.util.window.params.FloatBallParamsFactory
import com.bumptech.glide.Glide
import com.meta.biz.mgs.data.model.Member
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.box.biz.friend.FriendBiz
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.im.MgsFriendInfo
import com.meta.box.data.model.mgs.MGSMessage
import com.meta.box.databinding.ViewMgsExpandBinding
import com.meta.box.databinding.ViewMgsFloatBallBinding
import com.meta.box.databinding.ViewMgsInviteBinding
import com.meta.box.ui.mgs.adapter.MgsMessageTabAdapter
import com.meta.box.ui.mgs.expand.MgsRoomTabView
import com.meta.box.ui.mgs.invite.GameFriendListAdapter
import com.telriro.show.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext

/**
 * The MGS floating ball over an MGS game's screen. A tap opens the MGS panel beside the game: its
 * tab bar (the room tab), the room tab (the room's members, its messages and the input), the
 * invite page (the account's friends, each with an invite button) and the quit button. The panel
 * is a window that takes the keyboard; closed, the ball shows again.
 */
class FloatingBallView(
    private val metaApp: Application,
    private val activity: Activity,
    private val flingListener: FlingEventListener?,
    private val interceptor: FloatingBallInterceptor?
) : FloatView(activity) {

    private val mgsInteractor: MgsGameChecker = GlobalContext.get().get()
    private var binding: ViewMgsFloatBallBinding? = null
    private val panel = Panel()

    override fun createView(): View {
        val b = ViewMgsFloatBallBinding.inflate(LayoutInflater.from(metaApp))
        binding = b
        b.imgIcon233.setOnClickListener { openPanel() }
        // the messages beside the ball: hidden, or shown again
        b.llMessageOpen.setOnClickListener {
            b.llMessageOpen.visibility = View.GONE
            b.rlMessageClose.visibility = View.VISIBLE
            flingListener?.updateThumbMessageStatus(View.GONE)
        }
        b.rlMessageClose.setOnClickListener {
            b.rlMessageClose.visibility = View.GONE
            b.llMessageOpen.visibility = View.VISIBLE
            flingListener?.updateThumbMessageStatus(View.VISIBLE)
        }
        b.tvMessageInput.setOnClickListener { openPanel() }
        b.tvUnReadCount.visibility = View.GONE
        // the game opens or closes the panel itself (the CP features show/closeFloatingLayer)
        mgsInteractor.floatingLayer = { open -> if (open) openPanel() else closePanel() }
        return b.root
    }

    override fun layoutParams(): WindowManager.LayoutParams = FloatBallParamsFactory.instance.create(metaApp, ballY())

    private fun ballY() = (60 * metaApp.resources.displayMetrics.density).toInt()

    /** The ball's window placed again (after its panel closed). */
    fun updateFloatLayout() {
        val v = getMFloatingView() ?: return
        v.visibility = View.VISIBLE
        if (v.parent == null) show()
    }

    override fun setHide() {
        panel.setHide()
        super.setHide()
    }

    private fun openPanel() {
        getMFloatingView()?.visibility = View.GONE
        flingListener?.updateThumbMessageStatus(View.GONE)
        panel.show()
    }

    private fun closePanel() {
        panel.setHide()
        flingListener?.updateFloatViewStatus(View.VISIBLE)
        flingListener?.updateThumbMessageStatus(View.VISIBLE)
    }

    /** Ends the game: the room left, the app's main screen opened, the game's screens ended. */
    private fun quitGame() = mgsInteractor.quitGame(metaApp)

    /** The MGS panel: a window of its own, the room tab in its pager, the invite page over it. */
    private inner class Panel : FloatView(activity), MgsRoomListener, MgsRoomTabListener {
        private var expand: ViewMgsExpandBinding? = null
        private var invite: ViewMgsInviteBinding? = null
        private var roomTab: MgsRoomTabView? = null
        private val scope = MainScope()
        private val roomObserver = Observer<MgsRoomInfo?> { showRoom(it) }
        private val messageObserver = Observer<List<MGSMessage>> { showMessages(it) }

        override fun createView(): View {
            val b = ViewMgsExpandBinding.inflate(LayoutInflater.from(activity))
            expand = b
            val tab = MgsRoomTabView(activity, this)
            tab.setOnRoomListener(this)
            roomTab = tab
            b.vpMgs.adapter = MgsMessageTabAdapter(listOf(tab))
            b.tabLayout.addTabSelectListener { b.vpMgs.currentItem = it.ordinal }
            b.imgClose.setOnClickListener { closePanel() }
            b.tvQuitGame.setOnClickListener { quitGame() }
            val inv = ViewMgsInviteBinding.inflate(LayoutInflater.from(activity), b.metaMgsRlRoom, true)
            invite = inv
            inv.root.visibility = View.GONE
            inv.ivMgsInviteClose.setOnClickListener {
                inv.root.visibility = View.GONE
                b.vpMgs.visibility = View.VISIBLE
            }
            inv.includeShareWay.root.visibility = View.GONE
            return b.root
        }

        override fun layoutParams(): WindowManager.LayoutParams = FloatBallParamsFactory.instance.create(metaApp, 0).apply {
            // the room's input takes the keyboard
            flags = flags and WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE.inv()
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.MATCH_PARENT
        }

        override fun show() {
            super.show()
            mgsInteractor.roomInfo.observeForever(roomObserver)
            mgsInteractor.messages.observeForever(messageObserver)
        }

        override fun setHide() {
            mgsInteractor.roomInfo.removeObserver(roomObserver)
            mgsInteractor.messages.removeObserver(messageObserver)
            super.setHide()
        }

        private fun showRoom(room: MgsRoomInfo?) {
            val tab = roomTab ?: return
            tab.userAdapter?.setList(room?.memberList ?: emptyList<Member>())
            tab.updateHeaderVisibility()
            tab.binding.llMgsNotCommunication.visibility = if (room == null) View.VISIBLE else View.GONE
            tab.binding.rlSendMessage.visibility = if (room?.canRoomChat == true) View.VISIBLE else View.GONE
        }

        private fun showMessages(list: List<MGSMessage>) {
            val tab = roomTab ?: return
            tab.messageAdapter?.setList(list)
            tab.binding.tvMgsMessageEmpty.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            if (list.isNotEmpty()) tab.binding.ryRoomMessage.scrollToPosition(list.size - 1)
        }

        override fun getGameInfo(): MetaAppInfoEntity? = mgsInteractor.gameInfo

        override fun sendMessage(text: String) = mgsInteractor.sendMessage(text)

        override fun addFriend(member: Member) {
            val result = mgsInteractor.addFriend(member.uuid)
            Toast.makeText(metaApp, if (result.isSuccess) R.string.meta_mgs_apply else R.string.mgs_apply_failed, Toast.LENGTH_SHORT).show()
        }

        override fun showPlayerInfo(member: Member) {
            mgsInteractor.showPlayerInfo(member)
        }

        /** The invite page: the account's friends, each invited into the room with its button. */
        override fun onClickInvite() {
            val inv = invite ?: return
            expand?.vpMgs?.visibility = View.GONE
            inv.root.visibility = View.VISIBLE
            val adapter = GameFriendListAdapter(Glide.with(metaApp))
            inv.rvInviteFriend.adapter = adapter
            scope.launch {
                val friends = withContext(Dispatchers.IO) { FriendBiz.getFriendList() }.data.orEmpty()
                inv.llInviteFriendEmpty.visibility = if (friends.isEmpty()) View.VISIBLE else View.GONE
                adapter.setList(friends.map { MgsFriendInfo(it) })
            }
            adapter.addChildClickViewIds(R.id.tv_mgs_room_my_friend_invite)
            adapter.setOnItemChildClickListener { _, _, position ->
                val item = adapter.getItem(position)
                val result = mgsInteractor.inviteFriend(item.friendInfo.uuid)
                if (result.isSuccess) {
                    item.clickedInvited = true
                    item.lastInviteTime = System.currentTimeMillis()
                    adapter.notifyItemChanged(position, GameFriendListAdapter.PAYLOAD_UPDATE_CLICKED_STATE)
                } else {
                    Toast.makeText(metaApp, result.message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
