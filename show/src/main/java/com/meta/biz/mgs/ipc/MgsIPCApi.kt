package com.meta.biz.mgs.ipc

import app.main.core.domain.interactor.MgsGameChecker
import com.google.gson.Gson
import com.meta.biz.mgs.data.model.CpRoomInfo
import com.meta.biz.mgs.data.model.MgsError
import com.meta.biz.mgs.data.model.MgsRoomInfo
import com.meta.biz.mgs.ipc.consts.CpFeatureConst
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.koin.core.context.GlobalContext

/**
 * The app's side of the CP features a game's MGS SDK asks through the IPC service
 * ([com.meta.biz.mgs.ipc.service.MgsIPCServiceImpl]): the room features, answered through the MGS
 * interactor. Each answer is a JSON object {code (0: done), message, jsonData}. Of
 * [CpFeatureConst]'s features, those this app handles are supported.
 */
object MgsIPCApi {
    private val gson = Gson()
    private val handled = setOf("joinRoom", "leaveRoom")

    fun isSupportFeature(featureName: String): Boolean = featureName in handled && featureName in CpFeatureConst.INSTANCE.featureList

    suspend fun handleFeature(featureName: String, jsonParam: String, answer: (String) -> Unit) {
        val interactor: MgsGameChecker = GlobalContext.get().get()
        val params = runCatching { JSONObject(jsonParam) }.getOrNull()
        val response = withContext(Dispatchers.IO) {
            when {
                !isSupportFeature(featureName) -> result(MgsError.UNKNOWN.errorCode, "not supported: $featureName", "")
                params == null -> result(MgsError.INVALID_PARAMETER.errorCode, MgsError.INVALID_PARAMETER.errorMsg, "")
                featureName == "joinRoom" -> {
                    val cpRoom = params.optString("roomIdFromCp")
                    if (cpRoom.isEmpty()) {
                        result(MgsError.INVALID_PARAMETER.errorCode, MgsError.INVALID_PARAMETER.errorMsg, "")
                    } else {
                        val joined = interactor.joinRoom(cpRoom)
                        val room = joined.data
                        if (room != null && joined.isSuccess) result(0, "", gson.toJson(room.toCpRoomInfo()))
                        else result(joined.code ?: MgsError.NOT_FOUND_GAME_ROOM_INFO.errorCode, joined.message ?: "", "")
                    }
                }
                else -> {
                    interactor.leaveRoom()
                    result(0, "", "")
                }
            }
        }
        answer(response)
    }

    private fun MgsRoomInfo.toCpRoomInfo() =
        CpRoomInfo(roomIdFromCp, roomShowNum, roomState, roomLimit, parentRoomInfo?.roomIdFromCp, roomName, roomTags)

    private fun result(code: Int, message: String, jsonData: String): String =
        JSONObject().put("code", code).put("message", message).put("jsonData", jsonData).toString()
}
