package app.main.core.domain.interactor

import android.app.Activity
import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.core.main.ui.realname.ProcessController
import com.ly123.tes.mgs.metacloud.ISendTextMessageListener
import com.ly123.tes.mgs.metacloud.ImMessageListener
import com.ly123.tes.mgs.metacloud.MetaCloud
import com.ly123.tes.mgs.metacloud.message.ImMessageEvent
import com.ly123.tes.mgs.metacloud.message.TextMessage
import com.ly123.tes.mgs.metacloud.model.Conversation
import com.ly123.tes.mgs.metacloud.model.Message
import com.meta.biz.mgs.data.model.Member
import com.meta.biz.mgs.data.model.MgsPlayerInfo
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.biz.mgs.data.model.MgsRoomInviteRequestBody
import com.meta.biz.mgs.data.model.MgsSearchRoomInfo
import com.meta.biz.mgs.ipc.MgsIPCNotifyApi
import com.meta.biz.mgs.ipc.consts.CpEventConst
import com.meta.box.data.MetaRepository
import com.meta.box.data.base.DataResult
import com.meta.box.data.interactor.AccountInteractor
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.mgs.MGSMessage
import com.meta.box.data.model.mgs.MGSMessageExtra
import com.meta.box.data.model.mgs.MgsImUser
import com.meta.box.function.analytics.ResIdManager
import com.meta.box.ui.main.ShowMainActivity
import com.meta.box.ui.mgs.dialog.MgsPlayerInfoDialog
import com.meta.box.ui.mgs.dialog.MgsQuitGameDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import java.lang.ref.WeakReference

/**
 * The MGS interactor of the in-game layer: whether a launched game is an MGS game (the game
 * centre's game flag), and the room of the game in front: the room its MGS SDK joined (the
 * game-centre API's MGS calls), the room's messages (the IM's chat room of the room: a member's
 * text, a member joining) and sending a text or inviting a friend into it.
 */
class MgsGameChecker(
    private val metaRepository: MetaRepository,
    private val accountInteractor: AccountInteractor
) {
    private var activityRef: WeakReference<Activity>? = null
    private var packageName: String? = null
    private var metaApp: Application? = null

    /** The game in front, as the game centre describes it (null before [ktxInit]). */
    var gameInfo: MetaAppInfoEntity? = null
        private set

    /** The room joined, or null. */
    val roomInfo = MutableLiveData<MgsRoomInfo?>()

    @Volatile
    private var room: MgsRoomInfo? = null
        set(value) {
            field = value
            roomInfo.postValue(value)
        }

    /** The room's messages, oldest first. */
    val messages = MutableLiveData<List<MGSMessage>>(emptyList())

    private val roomMessageListener = ImMessageListener { event -> onImMessage(event) }

    private fun gameIdOf(packageName: String): Long =
        ResIdManager.getInstance().getGameIdStore().getResIdBean(packageName)?.gameId?.toLongOrNull() ?: 0L

    private fun fetchGameInfo(packageName: String): MetaAppInfoEntity? {
        val id = gameIdOf(packageName)
        if (id <= 0) return null
        return runBlocking(Dispatchers.IO) { metaRepository.getGameInfoById(id) }.data
    }

    /** Whether the game of that package is an MGS game (its launch recorded the game's id). */
    fun isMgsGame(packageName: String): Boolean = fetchGameInfo(packageName)?.isMgsGame() == true

    /** Starts the MGS layer for the game's process: the game's info, and the room's messages. */
    fun ktxInit(metaApp: Application, packageName: String) {
        this.packageName = packageName
        this.metaApp = metaApp
        gameInfo = fetchGameInfo(packageName)
        MetaCloud.INSTANCE.registerImMessageListener(roomMessageListener)
    }

    fun setActivityWeak(activity: Activity) {
        activityRef = WeakReference(activity)
    }

    fun getActivity(): Activity? = activityRef?.get()

    /** Joins the room the game's server named: the game centre's room, then its IM chat room. */
    fun joinRoom(roomIdFromCp: String): DataResult<MgsRoomInfo> {
        val gameId = currentGameId()
        val result = runBlocking(Dispatchers.IO) { metaRepository.joinMgsRoom(gameId, roomIdFromCp) }
        val room = result.data ?: return result
        var joined = false
        MetaCloud.INSTANCE.joinChatRoom(room.roomChatId, 0) { joined = it }
        if (!joined) return DataResult.error("chat room not joined")
        synchronized(kept) { kept.clear() }
        messages.postValue(emptyList())
        this.room = room
        return result
    }

    /** Leaves the room and its chat room. */
    fun leaveRoom() {
        val room = this.room ?: return
        MetaCloud.INSTANCE.quitChatRoom(room.roomChatId)
        runBlocking(Dispatchers.IO) { metaRepository.leaveMgsRoom(currentGameId(), room.roomIdFromCp) }
        this.room = null
    }

    private fun currentGameId(): Long = gameInfo?.id ?: packageName?.let { gameIdOf(it) } ?: 0L

    /** Ends the game: the room left, the app's main screen opened, the game's screens ended. */
    fun quitGame(metaApp: Application) {
        leaveRoom()
        val intent = Intent(metaApp, ShowMainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        metaApp.startActivity(intent)
        ProcessController.resetState()
        ProcessController.killAll()
    }

    /**
     * The quit dialog the game asked for, over its screen: cancel tells the game
     * ([CpEventConst.EVENT_CANCEL_EXIT_GAME]), quit ends it. False when no game screen is in front.
     */
    fun showExitGameDialog(): Boolean {
        val activity = getActivity() ?: return false
        val app = metaApp ?: return false
        val game = packageName ?: return false
        MgsQuitGameDialog(activity, gameInfo?.isMgsGame() == true,
            onCancel = { MgsIPCNotifyApi.INSTANCE.notifyEvent(game, CpEventConst.EVENT_CANCEL_EXIT_GAME, "") },
            onQuit = { quitGame(app) }).show()
        return true
    }

    /** Asks the game centre for the room's members again (someone came or went). */
    fun refreshRoom() {
        val room = this.room ?: return
        val result = runBlocking(Dispatchers.IO) { metaRepository.getMgsRoomInfo(currentGameId(), room.roomIdFromCp) }
        result.data?.let { this.room = it }
    }

    /** Sends a text into the room's chat room; sent, it is added to the room's messages. */
    fun sendMessage(text: String) {
        val room = this.room ?: return
        val me = accountInteractor.userInfoFlow.value
        MetaCloud.INSTANCE.sendTextMessage(room.roomChatId, text, Conversation.ConversationType.CHATROOM, null, null, null,
            object : ISendTextMessageListener {
                override fun onSuccess(message: Message) {
                    add(MGSMessage(text, MGSMessageExtra(MgsImUser(me?.nickname, me?.avatar, me?.uuid, me?.gender),
                        text, MGSMessageExtra.TYPE_TEXT_MESSAGE)))
                }

                override fun onError(message: Message, errorCode: Int, msg: String?) {
                    add(MGSMessage(msg, MGSMessageExtra(null, msg, MGSMessageExtra.TYPE_INFORMATION)))
                }
            })
    }

    /** Invites a friend into the room. */
    fun inviteFriend(uuid: String): DataResult<Boolean> {
        val room = this.room ?: return DataResult.error("no room")
        return runBlocking(Dispatchers.IO) {
            metaRepository.mgsRoomInvite(MgsRoomInviteRequestBody(currentGameId().toString(), room.roomIdFromCp, uuid, uuid))
        }
    }

    /** Asks a player for the friendship (friend/apply); asked, the room shows the member's request sent. */
    fun addFriend(uuid: String): DataResult<Boolean> {
        val result = runBlocking(Dispatchers.IO) {
            metaRepository.applyFriend(mapOf("friendId" to uuid, "reason" to "", "gamePackageName" to gameInfo?.packageName))
        }
        val room = this.room
        if (result.isSuccess && room != null) {
            room.memberList?.filter { it.uuid == uuid }?.forEach { it.relation = "1" }
            this.room = room
        }
        return result
    }

    /** The player card of a room member over the game's screen; false when no game screen is in front. */
    fun showPlayerInfo(member: Member): Boolean {
        val activity = getActivity() ?: return false
        val metaNumber = runBlocking(Dispatchers.IO) { metaRepository.getSimpleUser(member.uuid) }.data?.metaNumber
        val player = MgsPlayerInfo(avatar = member.avatar, friendRelation = member.relation.toIntOrNull() ?: 0,
            gender = member.gender, metaNumber = metaNumber, nickname = member.nickname, openId = member.openId, uuid = member.uuid)
        val me = accountInteractor.userInfoFlow.value?.uuid
        MgsPlayerInfoDialog(activity, player, member.uuid == me) { addFriend(member.uuid).isSuccess }.show()
        return true
    }

    /** The member of the room whose open id the game names (the room's members read again when unknown). */
    fun memberByOpenId(openId: String): Member? {
        room?.memberList?.firstOrNull { it.openId == openId }?.let { return it }
        refreshRoom()
        return room?.memberList?.firstOrNull { it.openId == openId }
    }

    /** The game's room shown under that number. */
    fun searchRoom(roomShowNum: String): DataResult<MgsSearchRoomInfo> {
        val gameId = currentGameId()
        return runBlocking(Dispatchers.IO) { metaRepository.searchMgsRoom(gameId, roomShowNum) }
    }

    /** Opens (true) or closes (false) the MGS panel of the game in front: set by its MGS ball. */
    var floatingLayer: ((Boolean) -> Unit)? = null

    private fun onImMessage(event: ImMessageEvent) {
        val message = event.message
        val room = this.room ?: return
        if (message.conversationType != Conversation.ConversationType.CHATROOM || message.targetId != room.roomChatId) return
        val text = (message.content as? TextMessage)?.content ?: return
        // a member who came after the room was read: the room's members again
        val sender = member(room, message.senderUserId) ?: runBlocking(Dispatchers.IO) {
            metaRepository.getMgsRoomInfo(currentGameId(), room.roomIdFromCp)
        }.data?.also { this.room = it }?.let { member(it, message.senderUserId) }
        add(MGSMessage(text, MGSMessageExtra(sender?.let { MgsImUser(it.nickname, it.avatar, it.uuid, it.gender) }, text,
            MGSMessageExtra.TYPE_TEXT_MESSAGE)))
    }

    private fun member(room: MgsRoomInfo, uuid: String?): Member? = room.memberList?.firstOrNull { it.uuid == uuid }

    private val kept = ArrayList<MGSMessage>()

    private fun add(message: MGSMessage) {
        val copy = synchronized(kept) {
            kept.add(message)
            ArrayList(kept)
        }
        messages.postValue(copy)
    }
}
