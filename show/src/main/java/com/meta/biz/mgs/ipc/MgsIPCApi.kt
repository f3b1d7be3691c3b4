package com.meta.biz.mgs.ipc

import app.core.main.params.CommonParamsProvider
import app.main.core.domain.interactor.MgsGameChecker
import com.google.gson.Gson
import com.meta.biz.mgs.data.model.CpRoomInfo
import com.meta.biz.mgs.data.model.MgsError
import com.meta.biz.mgs.data.model.MgsGetRoomIdBean
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.biz.mgs.ipc.consts.CpFeatureConst
import com.meta.box.biz.friend.FriendBiz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.core.context.GlobalContext

/**
 * The app's side of the CP features a game's MGS SDK asks through the IPC service
 * ([com.meta.biz.mgs.ipc.service.MgsIPCServiceImpl]), answered through the MGS interactor and the
 * friend service. Each answer is a JSON object {code (0: done), message, jsonData}. Of
 * [CpFeatureConst]'s features, those this app handles are supported; "pay" is billing, which this
 * app does not do: it is answered unpaid.
 */
object MgsIPCApi {
    private val gson = Gson()
    private val handled = setOf("joinRoom", "quickJoinRoom", "leaveRoom", "showExitGameDialog", "showUserProfile",
        "isFriendShip", "addFriend", "getMgsVersionCode", "getCpRoomIdByRoomShowNum", "showFloatingLayer",
        "closeFloatingLayer", "pay")

    /** The answer's code of a purchase that was not paid. */
    const val PAY_NOT_PAID = -4000

    fun isSupportFeature(featureName: String): Boolean = featureName in handled && featureName in CpFeatureConst.INSTANCE.featureList

    suspend fun handleFeature(featureName: String, jsonParam: String, answer: (String) -> Unit) {
        val interactor: MgsGameChecker = GlobalContext.get().get()
        val params = runCatching { JSONObject(jsonParam) }.getOrNull()
        val response = when {
            !isSupportFeature(featureName) -> result(MgsError.UNKNOWN.errorCode, "not supported: $featureName", "")
            params == null -> invalid()
            // on the game's screen (this runs on the main thread)
            featureName == "showExitGameDialog" -> shown(interactor.showExitGameDialog())
            featureName == "showUserProfile" -> {
                val openId = params.optString("openId")
                if (openId.isEmpty()) invalid() else shown(withContext(Dispatchers.IO) { interactor.memberByOpenId(openId) }
                    ?.let { interactor.showPlayerInfo(it) } ?: false)
            }
            featureName == "showFloatingLayer" || featureName == "closeFloatingLayer" ->
                shown(interactor.floatingLayer?.invoke(featureName == "showFloatingLayer") != null)
            else -> withContext(Dispatchers.IO) { roomFeature(interactor, featureName, params) }
        }
        answer(response)
    }

    private suspend fun roomFeature(interactor: MgsGameChecker, featureName: String, params: JSONObject): String =
        when (featureName) {
            "joinRoom", "quickJoinRoom" -> {
                val cpRoom = params.optString("roomIdFromCp")
                if (cpRoom.isEmpty()) {
                    invalid()
                } else {
                    val joined = interactor.joinRoom(cpRoom)
                    val room = joined.data
                    if (room != null && joined.isSuccess) result(0, "", gson.toJson(room.toCpRoomInfo()))
                    else result(joined.code ?: MgsError.NOT_FOUND_GAME_ROOM_INFO.errorCode, joined.message ?: "", "")
                }
            }
            "leaveRoom" -> {
                interactor.leaveRoom()
                result(0, "", "")
            }
            "isFriendShip", "addFriend" -> {
                val member = params.optString("friendOpenId").takeIf { it.isNotEmpty() }?.let { interactor.memberByOpenId(it) }
                when {
                    member == null -> result(MgsError.INVALID_PARAMETER.errorCode, "no such player in the room", "")
                    featureName == "isFriendShip" -> {
                        val friends = FriendBiz.getFriendList()
                        if (!friends.isSuccess) result(MgsError.UNKNOWN.errorCode, friends.exception?.message ?: "", "")
                        else result(0, "", gson.toJson(mapOf("isFriendShip" to
                            (friends.data.orEmpty().any { it.uuid == member.uuid && it.bothFriend }))))
                    }
                    else -> {
                        val asked = interactor.addFriend(member.uuid)
                        if (asked.isSuccess) result(0, "", "") else result(asked.code ?: MgsError.UNKNOWN.errorCode, asked.message ?: "", "")
                    }
                }
            }
            "getMgsVersionCode" ->
                result(0, "", gson.toJson(mapOf("versionCode" to GlobalContext.get().get<CommonParamsProvider>().appVersionCode)))
            "getCpRoomIdByRoomShowNum" -> {
                val showNum = params.optString("roomShowNum")
                val found = if (showNum.isEmpty()) null else interactor.searchRoom(showNum)
                when {
                    showNum.isEmpty() -> invalid()
                    found?.data?.roomIdFromCp == null ->
                        result(MgsError.NOT_FOUND_GAME_ROOM_INFO.errorCode, MgsError.NOT_FOUND_GAME_ROOM_INFO.errorMsg, "")
                    else -> result(0, "", gson.toJson(MgsGetRoomIdBean(found.data?.roomIdFromCp)))
                }
            }
            // billing is not done here: no purchase is ever paid
            else -> result(PAY_NOT_PAID, "not paid", "")
        }

    private fun shown(done: Boolean): String =
        if (done) result(0, "", "") else result(MgsError.UNKNOWN.errorCode, "not shown", "")

    private fun invalid(): String = result(MgsError.INVALID_PARAMETER.errorCode, MgsError.INVALID_PARAMETER.errorMsg, "")

    private fun MgsRoomInfo.toCpRoomInfo() =
        CpRoomInfo(roomIdFromCp, roomShowNum, roomState, roomLimit, parentRoomInfo?.roomIdFromCp, roomName, roomTags)

    private fun result(code: Int, message: String, jsonData: String): String =
        JSONObject().put("code", code).put("message", message).put("jsonData", jsonData).toString()
}
