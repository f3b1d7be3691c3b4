package com.meta.box.data

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meta.box.data.base.ApiResult
import app.core.main.params.CommonParamsProvider
import org.koin.core.context.GlobalContext
import com.meta.box.data.base.DataResult
import com.meta.box.data.base.PagingApiResult
import com.meta.box.data.model.video.VideoItem
import com.meta.box.data.entity.RequestUserInfo
import com.meta.box.data.model.LastLoginInfo
import com.meta.box.data.model.LoginInfo
import com.meta.box.data.model.MetaUserInfo
import com.meta.box.data.model.FeedbackGroupInfo
import com.meta.box.data.model.feedback.FeedbackRequest
import com.meta.box.data.model.MetaNumberBindPhoneResult
import com.meta.box.data.model.UpdateInfo
import com.meta.box.data.model.H5PageConfigItem
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.choice.ChoiceGameListApiResult
import com.meta.box.data.model.choice.ChoiceCardListApiResult
import com.meta.box.data.model.game.MetaAppInfoEntity
import com.meta.box.data.model.game.RatingResult
import com.meta.box.data.model.recommend.RelatedRecommendGameApiResult
import com.meta.box.data.model.game.SuperGameInfo
import com.meta.box.data.model.inviteuser.InviteUserSuccessPopUpInfo
import com.meta.box.data.model.recommend.RecommendGamesApiResult
import com.meta.box.data.model.recommend.RequestRecommendGameBody
import com.meta.box.data.model.search.SearchAdInfo
import com.meta.box.data.model.search.SearchGameApiResult
import com.meta.box.data.model.search.SearchTagData
import com.meta.box.data.kv.MetaKV
import com.meta.box.data.kv.SearchHistory
import com.meta.box.data.model.game.GamePrivateInfo
import com.meta.box.data.model.gameassistant.FloatingMenuInfo
import com.meta.box.data.model.gameassistant.FloatingMenuInfoResult
import com.meta.box.data.model.gameassistant.RecommendGameInfoResult
import com.meta.box.data.model.parental.GameCategoryInfo
import com.meta.box.data.model.parental.GameManagerSearchHistoryListInfo
import com.meta.box.data.model.parental.ParentModelParams
import com.meta.box.data.model.parental.ParentalModelQueryEntity
import com.meta.box.data.model.rank.RankGameListApiResult
import com.meta.box.data.model.rank.RankInfo
import com.meta.box.data.model.realname.RealNameAutoInfo
import com.meta.box.data.model.realname.RealNameConfig
import com.meta.box.data.model.youths.YouthsResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import com.meta.box.data.model.MetaSimpleUserEntity
import com.meta.box.biz.friend.model.FriendInfo
import com.meta.box.data.model.conversation.CheckMessage
import com.meta.box.biz.friend.model.FriendRequestInfo
import com.meta.box.biz.friend.model.FriendSearchResult
import com.meta.box.biz.friend.model.PagingDataResult
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import java.lang.reflect.Type

/**
 * The game-centre server's API as the screens use it. Every call posts its parameters as JSON to
 * [baseUrl] + path and reads the server's [ApiResult] answer: code 200 gives a success carrying
 * `data`, any other code, an HTTP error or a failed connection gives an error with the message.
 */
class MetaRepository(private val client: OkHttpClient, baseUrl: String) {

    private val baseUrl = baseUrl.trimEnd('/')
    private val gson = Gson()

    /** The game's privacy-policy link. */
    fun getGamePrivateInfo(gameId: Long): Flow<DataResult<GamePrivateInfo>> = flow {
        emit(post("game/private/info", mapOf("gameId" to gameId), object : TypeToken<ApiResult<GamePrivateInfo>>() {}.type))
    }

    /** The game assistant's menu entries for a game; an empty list when the call fails. */
    fun getFloatingMenuList(gameParent: Long): Flow<List<FloatingMenuInfo>> = flow {
        val result = post<FloatingMenuInfoResult>("assistant/menu/list", mapOf("gameId" to gameParent), object : TypeToken<ApiResult<FloatingMenuInfoResult>>() {}.type)
        emit(result.data?.dataList ?: emptyList())
    }

    /** One page of the games recommended on a shelf. */
    fun recommendGameInfo(shelfId: String, page: Int, size: Int): Flow<DataResult<RecommendGameInfoResult>> = flow {
        emit(post("assistant/recommend/list", mapOf("shelfId" to shelfId, "pageNum" to page, "pageSize" to size), object : TypeToken<ApiResult<RecommendGameInfoResult>>() {}.type))
    }

    /** How the game installs (the server's install-environment status); empty when unknown. */
    suspend fun installEnvStatus(resId: Long): String {
        val result = post<String>("game/install/env", mapOf("gameId" to resId), object : TypeToken<ApiResult<String>>() {}.type)
        return result.data ?: ""
    }

    /** One page of the games of an editor's-choice card. */
    fun requestSubChoiceGame(cardId: String, page: Int, size: Int): Flow<DataResult<ChoiceGameListApiResult>> = flow {
        emit(post("choice/card/games", mapOf("cardId" to cardId, "pageNum" to page, "pageSize" to size), object : TypeToken<ApiResult<ChoiceGameListApiResult>>() {}.type))
    }

    /** The rank tables. */
    fun getRankTables(): Flow<DataResult<List<RankInfo>>> = flow {
        emit(post("rank/tables", emptyMap<String, Any?>(), object : TypeToken<ApiResult<List<RankInfo>>>() {}.type))
    }

    /** One page of a rank table's games. */
    fun getRankGameList(rankId: String, page: Int, size: Int): Flow<DataResult<RankGameListApiResult>> = flow {
        emit(post("rank/games", mapOf("rankId" to rankId, "pageNum" to page, "pageSize" to size), object : TypeToken<ApiResult<RankGameListApiResult>>() {}.type))
    }

    /** Turns parental mode on with the password and limits given. */
    suspend fun openParentalModel(params: ParentModelParams): DataResult<Boolean> =
        post("parental/open", params, object : TypeToken<ApiResult<Boolean>>() {}.type)

    /** Changes the parental limits; data true when the server took them. */
    suspend fun updateParentalModel(params: ParentModelParams): DataResult<Boolean> =
        post("parental/update", params, object : TypeToken<ApiResult<Boolean>>() {}.type)

    /** The parental limits in force. */
    fun queryParentalModelFlow(): Flow<DataResult<ParentalModelQueryEntity>> = flow {
        emit(post("parental/query", emptyMap<String, Any?>(), object : TypeToken<ApiResult<ParentalModelQueryEntity>>() {}.type))
    }

    /** Checks the parental password; data true when it matches. */
    fun checkParentalModelPassword(params: ParentModelParams): Flow<DataResult<Boolean>> = flow {
        emit(post("parental/password/check", params, object : TypeToken<ApiResult<Boolean>>() {}.type))
    }

    /** The games the account played (the server's play history). */
    fun getOnlineHistoryGames(): Flow<DataResult<List<MyGameInfoEntity>>> = flow {
        emit(post("game/played/history", emptyMap<String, Any?>(), object : TypeToken<ApiResult<List<MyGameInfoEntity>>>() {}.type))
    }

    /** The full info of game [gameId]. */
    suspend fun getGameInfoById(gameId: Long): DataResult<MetaAppInfoEntity> =
        post("game/info", mapOf("gameId" to gameId), object : TypeToken<ApiResult<MetaAppInfoEntity>>() {}.type)

    /** A page of the home screen's recommended games, from [index] on (0 for the first page). */
    fun getHomeRecommendGames(body: RequestRecommendGameBody, index: Int): Flow<DataResult<RecommendGamesApiResult>> = flow {
        emit(post("recommend/home/list?index=$index", body, object : TypeToken<ApiResult<RecommendGamesApiResult>>() {}.type))
    }

    /** The game a link or the play history points the home screen's game offer at. */
    suspend fun getSuperGameInfo(gameId: Long): DataResult<SuperGameInfo> =
        post("game/super/info", mapOf("gameId" to gameId), object : TypeToken<ApiResult<SuperGameInfo>>() {}.type)

    /** The "your friend accepted the invite" pop-up, data null when there is none to show. */
    suspend fun getInviteUserSuccessPopUp(): DataResult<InviteUserSuccessPopUpInfo?> =
        post("invite/success/popup", emptyMap<String, Any?>(), object : TypeToken<ApiResult<InviteUserSuccessPopUpInfo?>>() {}.type)

    /** The search words the home search box cycles through. */
    suspend fun getRecommendSearchList(): DataResult<List<SearchAdInfo>> =
        post("search/ad/list", emptyMap<String, Any?>(), object : TypeToken<ApiResult<List<SearchAdInfo>>>() {}.type)

    /** Asks the server to prepare the edge recommendations of user [uuid]; data true when taken. */
    suspend fun requestEdgeRec(uuid: String): DataResult<Boolean> =
        post("recommend/edge", mapOf("uuid" to uuid), object : TypeToken<ApiResult<Boolean>>() {}.type)

    /** A user's public profile (nickname, avatar, ...) as the IM screens show them. */
    suspend fun getSimpleUser(uuid: String): DataResult<MetaSimpleUserEntity> =
        post("im/user/simple", mapOf("uuid" to uuid), object : TypeToken<ApiResult<MetaSimpleUserEntity>>() {}.type)

    // ---- account (show-screens) ----

    /** Signs in with account number and password; data is the account. */
    suspend fun loginByAccount(account: String, password: String): DataResult<MetaUserInfo> =
        post("user/login/account", mapOf("account" to account, "password" to password), object : TypeToken<ApiResult<MetaUserInfo>>() {}.type)

    /** Creates an account with number and password and signs in; data is the account. */
    suspend fun registerByAccount(account: String, password: String): DataResult<MetaUserInfo> =
        post("user/register/account", mapOf("account" to account, "password" to password), object : TypeToken<ApiResult<MetaUserInfo>>() {}.type)

    /** Signs in with a phone number and the SMS code sent to it; data is the account. */
    suspend fun loginByPhone(phone: String, code: String): DataResult<MetaUserInfo> =
        post("user/login/phone", mapOf("phone" to phone, "code" to code), object : TypeToken<ApiResult<MetaUserInfo>>() {}.type)

    /** Signs in with a QQ sign-in's token; data is the account. */
    suspend fun loginByQQ(accessToken: String, openId: String): DataResult<MetaUserInfo> =
        post("user/login/qq", mapOf("accessToken" to accessToken, "openId" to openId), object : TypeToken<ApiResult<MetaUserInfo>>() {}.type)

    /** Signs in with a WeChat sign-in's auth code; data is the account. */
    suspend fun loginByWechat(code: String): DataResult<MetaUserInfo> =
        post("user/login/wechat", mapOf("code" to code), object : TypeToken<ApiResult<MetaUserInfo>>() {}.type)

    /** Sends a sign-in SMS code to [phone]; data true when it went out. */
    fun sendPhoneCode(phone: String): Flow<DataResult<Boolean>> = flow {
        emit(post("user/phone/code", mapOf("phone" to phone), object : TypeToken<ApiResult<Boolean>>() {}.type))
    }

    /** How this device signed in last time (type 1 WeChat, 2 QQ, 3 phone, 4 account); data null when unknown. */
    suspend fun getLastLoginInfo(): DataResult<LoginInfo?> {
        val result = post<LastLoginInfo>("user/login/last", emptyMap<String, Any?>(), object : TypeToken<ApiResult<LastLoginInfo>>() {}.type)
        val last = result.data
        val info: LoginInfo? = when (last?.loginType) {
            "1" -> LoginInfo.WechatLoginInfo()
            "2" -> LoginInfo.QQLoginInfo()
            "3" -> LoginInfo.PhoneLoginInfo(last.loginContent ?: "")
            "4" -> LoginInfo.AccountLoginInfo(last.loginContent ?: "")
            else -> null
        }
        return if (result.isSuccess) DataResult.Companion.createSuccess(info) else DataResult.Companion.createError(result.message, null, result.code)
    }

    /** Saves the profile the first-sign-in steps collected; data is the account as saved. */
    suspend fun updateUserInfo(info: RequestUserInfo): DataResult<MetaUserInfo> =
        post("user/info/update", info, object : TypeToken<ApiResult<MetaUserInfo>>() {}.type)

    // ---- account settings (show account settings) ----

    /** The release newer than [versionCode] the app is offered; data null when there is none. */
    suspend fun checkUpdate(versionCode: Int): DataResult<UpdateInfo?> =
        post("app/update/check", mapOf("versionCode" to versionCode), object : TypeToken<ApiResult<UpdateInfo?>>() {}.type)

    /** Binds [phone] to the signed-in account with the SMS code sent to it; data is the account. */
    suspend fun bindPhone(phone: String, code: String): DataResult<MetaUserInfo> =
        post("user/phone/bind", mapOf("phone" to phone, "code" to code), object : TypeToken<ApiResult<MetaUserInfo>>() {}.type)

    /** Moves the signed-in account to [phone] with the SMS code sent to it; data is the account. */
    suspend fun changePhone(phone: String, code: String): DataResult<MetaUserInfo> =
        post("user/phone/change", mapOf("phone" to phone, "code" to code), object : TypeToken<ApiResult<MetaUserInfo>>() {}.type)

    /** Unbinds a sign-in ("phone", "qq", "wechat") from the signed-in account; data is the account. */
    suspend fun unbind(type: String): DataResult<MetaUserInfo> =
        post("user/unbind", mapOf("type" to type), object : TypeToken<ApiResult<MetaUserInfo>>() {}.type)

    /** Binds a QQ sign-in's token to the signed-in account; data is the account. */
    suspend fun bindQQ(accessToken: String, openId: String): DataResult<MetaUserInfo> =
        post("user/bind/qq", mapOf("accessToken" to accessToken, "openId" to openId), object : TypeToken<ApiResult<MetaUserInfo>>() {}.type)

    /** Binds a WeChat sign-in's auth code to the signed-in account; data is the account. */
    suspend fun bindWechat(code: String): DataResult<MetaUserInfo> =
        post("user/bind/wechat", mapOf("code" to code), object : TypeToken<ApiResult<MetaUserInfo>>() {}.type)

    /** Gives the signed-in account the account number and password; data is the account. */
    suspend fun setPassword(account: String, password: String): DataResult<MetaUserInfo> =
        post("user/password/set", mapOf("account" to account, "password" to password), object : TypeToken<ApiResult<MetaUserInfo>>() {}.type)

    /** Changes the password of [account]; data true when [oldPassword] matched. */
    suspend fun changePassword(account: String, oldPassword: String, newPassword: String): DataResult<Boolean?> =
        post("user/password/change", mapOf("account" to account, "oldPassword" to oldPassword, "newPassword" to newPassword), object : TypeToken<ApiResult<Boolean?>>() {}.type)

    /** Sends an SMS code to [phone] to find the password; data true when it went out. */
    fun fetchPasswordFindPhoneCode(phone: String): Flow<DataResult<Boolean>> = sendPhoneCode(phone)

    /** Checks the SMS code sent to [phone] to find the password; data true when it matches. */
    fun verifyPasswordFindPhoneCode(phone: String, code: String): Flow<DataResult<Boolean>> = verifyPhoneSmsCode(phone, code)

    /** Whether the account with that number has a bound phone (and the phone, masked). */
    fun checkMetaNumberBindPhone(metaNumber: String): Flow<DataResult<MetaNumberBindPhoneResult>> = flow {
        emit(post("user/account/phone", mapOf("account" to metaNumber), object : TypeToken<ApiResult<MetaNumberBindPhoneResult>>() {}.type))
    }

    /** Sends an SMS code to the account's bound [phone] (the log-off check); data true when it went out. */
    fun fetchPhoneSmsCode(phone: String): Flow<DataResult<Boolean>> = sendPhoneCode(phone)

    /** Checks the SMS code sent to [phone]; data true when it matches. */
    fun verifyPhoneSmsCode(phone: String, code: String): Flow<DataResult<Boolean>> = flow {
        emit(post("user/phone/code/verify", mapOf("phone" to phone, "code" to code), object : TypeToken<ApiResult<Boolean>>() {}.type))
    }

    /** Asks to delete the signed-in account (after its waiting period); data true when taken. */
    fun applyLogoff(): Flow<DataResult<Boolean>> = flow {
        emit(post("user/logoff/apply", emptyMap<String, Any?>(), object : TypeToken<ApiResult<Boolean>>() {}.type))
    }

    /** Withdraws the log-off request; data true when withdrawn. */
    fun cancelLogoffFlow(): Flow<DataResult<Boolean>> = flow {
        emit(post("user/logoff/cancel", emptyMap<String, Any?>(), object : TypeToken<ApiResult<Boolean>>() {}.type))
    }

    /** The time left (ms) of the log-off request's waiting period; -1 when there is none. */
    suspend fun getLogoffStatus(): DataResult<Long> =
        post("user/logoff/status", emptyMap<String, Any?>(), object : TypeToken<ApiResult<Long>>() {}.type)

    /** The H5 pages the server configures (agreements, notices, ...), each with its code, title and url. */
    suspend fun getH5PageConfig(): DataResult<List<H5PageConfigItem>> =
        post("h5/page/config", emptyMap<String, Any?>(), object : TypeToken<ApiResult<List<H5PageConfigItem>>>() {}.type)

    // show-detail: the choice tab
    /** One page of the editor's-choice cards, each with its games. */
    fun getChoiceCardList(page: Int, size: Int): Flow<DataResult<ChoiceCardListApiResult>> = flow {
        emit(post("choice/card/list", mapOf("pageNum" to page, "pageSize" to size), object : TypeToken<ApiResult<ChoiceCardListApiResult>>() {}.type))
    }

    /** The games the user played last, at most [size]. */
    fun getPlayedGames(size: Int): Flow<DataResult<List<MyGameInfoEntity>>> = flow {
        emit(post("game/played/list", mapOf("pageSize" to size), object : TypeToken<ApiResult<List<MyGameInfoEntity>>>() {}.type))
    }

    // real name
    /** Records the account's real name and ID number (for game [pkgName]); data is the server's answer. */
    suspend fun saveRealName(name: String, cardNo: String, pkgName: String, token: String): DataResult<Boolean> =
        post("realname/save", mapOf("realName" to name, "cardNo" to cardNo, "packageName" to pkgName, "token" to token), object : TypeToken<ApiResult<Boolean>>() {}.type)

    /** The account's real-name record (masked name and number, age, birthday). */
    suspend fun fetchRealNameInfo(): DataResult<RealNameAutoInfo?> =
        post("realname/info", emptyMap<String, Any?>(), object : TypeToken<ApiResult<RealNameAutoInfo?>>() {}.type)

    /** Whether [name] and [number] are the account's recorded real name (checked before a recharge). */
    fun checkRechargeRealName(name: String, number: String): Flow<DataResult<Boolean>> = flow {
        emit(post("realname/recharge/check", mapOf("realName" to name, "cardNo" to number), object : TypeToken<ApiResult<Boolean>>() {}.type))
    }

    /** The texts of the minors' limits and whether a record may be changed. */
    fun fetchRealNameConfig(): Flow<DataResult<RealNameConfig>> = flow {
        emit(post("realname/config", emptyMap<String, Any?>(), object : TypeToken<ApiResult<RealNameConfig>>() {}.type))
    }

    // youths mode
    /** The games allowed in youths mode. */
    fun getYouthsGames(): Flow<DataResult<YouthsResult>> = flow {
        emit(post("youths/games", emptyMap<String, Any?>(), object : TypeToken<ApiResult<YouthsResult>>() {}.type))
    }

    // a game's real-name check and the parents' share card
    /** Whether the game is an online game (the compliance rules differ for single-player ones). */
    suspend fun getComplianceGameInfo(gameId: Long, pkg: String): DataResult<com.meta.box.data.model.game.ComplianceGameInfo> =
        post("realname/game/info", mapOf("gameId" to gameId, "packageName" to pkg), object : TypeToken<ApiResult<com.meta.box.data.model.game.ComplianceGameInfo>>() {}.type)

    /** The account's play time left in the game and the popup the server asks for. */
    suspend fun getRealNameSurplusGameTime(gameId: Long, pkg: String): DataResult<com.meta.box.data.model.realname.RealNameSurplusGameTime> =
        post("realname/surplus/time", mapOf("gameId" to gameId, "packageName" to pkg), object : TypeToken<ApiResult<com.meta.box.data.model.realname.RealNameSurplusGameTime>>() {}.type)

    /** The member reward offered in the game for real-naming. */
    suspend fun getRealNameSkinVip(gameId: Long): DataResult<com.meta.box.data.model.realname.RealNameSkinVip> =
        post("realname/skin/vip", mapOf("gameId" to gameId), object : TypeToken<ApiResult<com.meta.box.data.model.realname.RealNameSkinVip>>() {}.type)

    /** The card a minor shares to a parent for help with the real name (channel, source, game). */
    fun getIdentifyParentHelp(params: Map<String, String>): Flow<DataResult<com.meta.box.data.model.realname.IdentifyParentHelp>> = flow {
        emit(post("realname/parent/help", params, object : TypeToken<ApiResult<com.meta.box.data.model.realname.IdentifyParentHelp>>() {}.type))
    }
    // ---- friends ----

    /** The signed-in account's friends, each with the remark it set and whether the friendship goes both ways. */
    suspend fun getFriendList(): DataResult<List<FriendInfo>> =
        post("friend/list", emptyMap<String, Any?>(), object : TypeToken<ApiResult<List<FriendInfo>>>() {}.type)

    /** One user as the signed-in account sees them (remark, both friends). */
    suspend fun fetchFriendInfo(uuid: String): DataResult<FriendInfo> =
        post("friend/info", mapOf("uuid" to uuid), object : TypeToken<ApiResult<FriendInfo>>() {}.type)

    /** Users whose number is [keyword], one page. (The page type goes without a wildcard: Gson cannot see its item type through one.) */
    suspend fun searchFriend(keyword: String, pageNum: Int, pageSize: Int): DataResult<PagingDataResult<FriendSearchResult>> =
        post("friend/search", mapOf("keyword" to keyword, "pageNum" to pageNum, "pageSize" to pageSize),
            object : TypeToken<ApiResult<@JvmSuppressWildcards PagingDataResult<FriendSearchResult>>>() {}.type)

    /** Asks [params]' friendId to become a friend (friendId, gamePackageName, reason); data true when sent. */
    suspend fun applyFriend(params: Map<String, Any?>): DataResult<Boolean> =
        post("friend/apply", params, object : TypeToken<ApiResult<Boolean>>() {}.type)

    /** One page of the friend requests sent to the signed-in account, newest first. */
    suspend fun getFriendRequestList(pageNum: Int, pageSize: Int): DataResult<PagingDataResult<FriendRequestInfo>> =
        post("friend/request/list", mapOf("pageNum" to pageNum, "pageSize" to pageSize),
            object : TypeToken<ApiResult<@JvmSuppressWildcards PagingDataResult<FriendRequestInfo>>>() {}.type)

    /** How many friend requests are waiting unseen. */
    suspend fun getFriendRequestUnreadCount(): DataResult<Int> =
        post("friend/request/unread", emptyMap<String, Any?>(), object : TypeToken<ApiResult<Int>>() {}.type)

    /** All friend requests have been seen. */
    suspend fun markFriendRequestsRead(): DataResult<Boolean> =
        post("friend/request/read", emptyMap<String, Any?>(), object : TypeToken<ApiResult<Boolean>>() {}.type)

    /** Accepts ([agree]) or refuses the friend request of [uuid]. */
    suspend fun answerFriendRequest(uuid: String, agree: Boolean): DataResult<Boolean> =
        post(if (agree) "friend/agree" else "friend/disagree", mapOf("uuid" to uuid), object : TypeToken<ApiResult<Boolean>>() {}.type)

    suspend fun deleteFriend(uuid: String): DataResult<Boolean> =
        post("friend/delete", mapOf("uuid" to uuid), object : TypeToken<ApiResult<Boolean>>() {}.type)

    /** Sets (blank: clears) the remark shown for friend [uuid]. */
    suspend fun setFriendRemark(uuid: String, remark: String?): DataResult<Boolean> =
        post("friend/remark", mapOf("uuid" to uuid, "remark" to remark), object : TypeToken<ApiResult<Boolean>>() {}.type)

    /** Whether a chat message may be sent (data true) or is refused for its content. */
    fun checkMessage(checkMessage: CheckMessage): Flow<DataResult<Boolean>> = flow {
        emit(post("im/message/check", checkMessage, object : TypeToken<ApiResult<Boolean>>() {}.type))
    }

    /** Reports why a chat message to a user could not be sent (code, desc, uuid). */
    fun reportFriendInitStatus(params: Map<String, String?>): Flow<DataResult<Boolean>> = flow {
        emit(post("im/friend/status/report", params, object : TypeToken<ApiResult<Boolean>>() {}.type))
    }

    /** The text the signed-in account's QR code holds. */
    suspend fun getFriendQrCode(): DataResult<String> =
        post("friend/qrcode", emptyMap<String, Any?>(), object : TypeToken<ApiResult<String>>() {}.type)

    /** The text of the signed-in account's QR code, for the add-friend screen. */
    fun fetchQrCodeUrl(): Flow<DataResult<String>> = flow { emit(getFriendQrCode()) }

    /** Joins the MGS room that game [gameId]'s own server named [roomIdFromCp] (made on the first join). */
    suspend fun joinMgsRoom(gameId: Long, roomIdFromCp: String): DataResult<com.meta.biz.mgs.data.model.MgsRoomInfo> =
        post("mgs/room/join", mapOf("gameId" to gameId, "roomIdFromCp" to roomIdFromCp),
            object : TypeToken<ApiResult<com.meta.biz.mgs.data.model.MgsRoomInfo>>() {}.type)

    /** The MGS room as it is now (its members, their relation to the account). */
    suspend fun getMgsRoomInfo(gameId: Long, roomIdFromCp: String): DataResult<com.meta.biz.mgs.data.model.MgsRoomInfo> =
        post("mgs/room/info", mapOf("gameId" to gameId, "roomIdFromCp" to roomIdFromCp),
            object : TypeToken<ApiResult<com.meta.biz.mgs.data.model.MgsRoomInfo>>() {}.type)

    suspend fun leaveMgsRoom(gameId: Long, roomIdFromCp: String): DataResult<Boolean> =
        post("mgs/room/leave", mapOf("gameId" to gameId, "roomIdFromCp" to roomIdFromCp), object : TypeToken<ApiResult<Boolean>>() {}.type)

    /** The game's MGS room shown under [roomShowNum] (the number players tell each other). */
    suspend fun searchMgsRoom(gameId: Long, roomShowNum: String): DataResult<com.meta.biz.mgs.data.model.MgsSearchRoomInfo> =
        post("mgs/room/search", mapOf("gameId" to gameId, "roomShowNum" to roomShowNum),
            object : TypeToken<ApiResult<com.meta.biz.mgs.data.model.MgsSearchRoomInfo>>() {}.type)

    /** Invites a friend into the MGS room. */
    suspend fun mgsRoomInvite(body: com.meta.biz.mgs.data.model.MgsRoomInviteRequestBody): DataResult<Boolean> =
        post("mgs/room/invite", body, object : TypeToken<ApiResult<Boolean>>() {}.type)

    /** The game room shared under [shareId] (a scanned room code), as the MGS calls answer. */
    fun getShareResultByShareId(shareId: String): Flow<com.meta.biz.mgs.data.model.DataResult<com.meta.biz.mgs.data.model.MgsGameShareResult>> = flow {
        val result = post<com.meta.biz.mgs.data.model.MgsGameShareResult>("mgs/share/info", mapOf("shareId" to shareId),
            object : TypeToken<ApiResult<com.meta.biz.mgs.data.model.MgsGameShareResult>>() {}.type)
        val share = result.data
        emit(if (result.isSuccess && share != null) com.meta.biz.mgs.data.model.DataResult.Success(share)
            else com.meta.biz.mgs.data.model.DataResult.Error(result.code ?: 0, result.message ?: ""))
    }

    /** One page of the users whose number is [keyword], as the friend search lists them. */
    fun searchFriends(keyword: String, pageNum: Int, pageSize: Int): Flow<DataResult<com.meta.box.data.base.PagingApiResult<com.meta.box.data.model.im.FriendSearchInfo>>> = flow {
        val result = searchFriend(keyword, pageNum, pageSize)
        val page = result.data
        emit(if (!result.isSuccess || page == null) DataResult.Companion.createError(result.message, null, result.code) else DataResult.Companion.createSuccess(
            com.meta.box.data.base.PagingApiResult(page.dataList.orEmpty().map {
                com.meta.box.data.model.im.FriendSearchInfo(it.uuid, it.name, it.name, it.avatar, it.gender, it.gamePackageName, it.metaNumber,
                    it.displayMetaNumber ?: it.metaNumber, it.lastPlayGameName, it.bothFriend, it.isSelf)
            }, page.first, page.end, page.pageNum, page.pageSize, page.total, "")))
    }

    // the parental game manager
    /** The game categories (tags) a parent can lock. */
    fun getGameCategoryFlow(): Flow<DataResult<List<GameCategoryInfo>>> = flow {
        emit(post("parental/category/list", emptyMap<String, Any?>(), object : TypeToken<ApiResult<List<GameCategoryInfo>>>() {}.type))
    }

    /** Of the tags in params["tagIdList"], those the parent locked. */
    suspend fun getTagLockStatus(params: Map<String, Any>): DataResult<List<Long>> =
        post("parental/tag/lock/status", params, object : TypeToken<ApiResult<List<Long>>>() {}.type)

    /** Of the games in params["gameIdList"], those the parent locked. */
    suspend fun getGameLockStatus(params: Map<String, Any>): DataResult<List<Long>> =
        post("parental/game/lock/status", params, object : TypeToken<ApiResult<List<Long>>>() {}.type)

    /** Locks game params["gameId"]; data "true" when done. */
    suspend fun lockGame(params: Map<String, Long>): DataResult<String> =
        post("parental/game/lock", params, object : TypeToken<ApiResult<String>>() {}.type)

    /** Unlocks game params["gameId"]; data "true" when done. */
    suspend fun unLockGame(params: Map<String, Long>): DataResult<String> =
        post("parental/game/unlock", params, object : TypeToken<ApiResult<String>>() {}.type)

    /** Locks category params["tagId"]; data "true" when done. */
    suspend fun lockTag(params: Map<String, Long>): DataResult<String> =
        post("parental/tag/lock", params, object : TypeToken<ApiResult<String>>() {}.type)

    /** Unlocks category params["tagId"]; data "true" when done. */
    suspend fun unLockTag(params: Map<String, Long>): DataResult<String> =
        post("parental/tag/unlock", params, object : TypeToken<ApiResult<String>>() {}.type)

    /** One page (body["pageNum"] from 1, body["pageSize"]) of the games the parent locked. */
    fun getLockHistory(body: Map<String, Int>): Flow<DataResult<GameManagerSearchHistoryListInfo>> = flow {
        emit(post("parental/game/lock/history", body, object : TypeToken<ApiResult<GameManagerSearchHistoryListInfo>>() {}.type))
    }

    // ---- search: the search screen's calls ----

    /** The words searched on this device (kept locally). */
    fun searchHistory(): SearchHistory =
        SearchHistory(SearchHistory.Preferences(GlobalContext.get().get<MetaKV>().defaultKV()))

    /** The hot words and hot tags the search screen offers before anything is typed. */
    fun hotTags(): Flow<DataResult<SearchTagData>> = flow {
        emit(post("search/hot", emptyMap<String, Any?>(), object : TypeToken<ApiResult<SearchTagData>>() {}.type))
    }

    /** The games recommended when a search finds nothing. */
    fun recommendFlow(): Flow<DataResult<RecommendGamesApiResult>> = flow {
        emit(post("search/recommend", emptyMap<String, Any?>(), object : TypeToken<ApiResult<RecommendGamesApiResult>>() {}.type))
    }

    /** One page (from 0) of the games found for [keyword]. */
    fun searchGames(keyword: String, page: Int, size: Int, uuid: String, sessionId: String): Flow<DataResult<SearchGameApiResult>> = flow {
        emit(post("search/game", mapOf("keyword" to keyword, "page" to page, "pageSize" to size, "uuid" to uuid, "sessionId" to sessionId),
            object : TypeToken<ApiResult<SearchGameApiResult>>() {}.type))
    }

    /** The games related to the text being typed. */
    fun relatedWords(keyword: String, page: Int, size: Int, uuid: String, sessionId: String): Flow<DataResult<SearchGameApiResult>> = flow {
        emit(post("search/related", mapOf("keyword" to keyword, "page" to page, "pageSize" to size, "uuid" to uuid, "sessionId" to sessionId),
            object : TypeToken<ApiResult<SearchGameApiResult>>() {}.type))
    }

    // the game detail page
    /** The game's info as the CDN file at [cdnUrl] holds it (the info itself, no ApiResult around it). */
    fun getGameInfoByCdnUrl(cdnUrl: String): Flow<DataResult<MetaAppInfoEntity>> = flow {
        emit(withContext(Dispatchers.IO) {
            try {
                client.newCall(Request.Builder().url(cdnUrl).build()).execute().use { response ->
                    val info: MetaAppInfoEntity? = if (response.isSuccessful) gson.fromJson(response.body()?.string(), MetaAppInfoEntity::class.java) else null
                    if (info != null) DataResult.Companion.createSuccess(info)
                    else DataResult.Companion.createError<MetaAppInfoEntity>("HTTP ${response.code()}", null, response.code())
                }
            } catch (e: Exception) {
                DataResult.Companion.createError<MetaAppInfoEntity>(e.message ?: e.toString(), null, null)
            }
        })
    }

    /** Where the CDN holds game [gameId]'s info now. */
    fun getGameNewCdnUrl(gameId: Long): Flow<DataResult<String>> = flow {
        emit(post("game/cdn", mapOf("gameId" to gameId), object : TypeToken<ApiResult<String>>() {}.type))
    }

    /** Game [gameId]'s rating. */
    /** A page (from [index], [size] games; 0: the server's page size) of the in/out detail pages' games, the game first. */
    fun getGameInOut(gameId: Long, pkg: String, index: Int, size: Int, position: Long, skip: Int, extra: String?): Flow<DataResult<com.meta.box.data.model.game.GameInOutResult>> = flow {
        emit(post("game/inout", mapOf("gameId" to gameId, "packageName" to pkg, "index" to index, "size" to size, "position" to position, "skip" to skip, "extra" to extra),
            object : TypeToken<ApiResult<com.meta.box.data.model.game.GameInOutResult>>() {}.type))
    }

    fun getRating(gameId: Long): Flow<DataResult<RatingResult>> = flow {
        emit(post("game/rating", mapOf("gameId" to gameId), object : TypeToken<ApiResult<RatingResult>>() {}.type))
    }

    /** The games related to game [gameId] (the detail page's "same kind" list). */
    fun getRelatedRecommendGameList(gameId: Long, pkg: String?, employ: Int, level: Int, count: Int, tabId: String?): Flow<DataResult<RelatedRecommendGameApiResult>> = flow {
        emit(post("recommend/related", mapOf("gameId" to gameId, "packageName" to pkg, "employ" to employ, "level" to level, "count" to count, "tabId" to tabId),
            object : TypeToken<ApiResult<RelatedRecommendGameApiResult>>() {}.type))
    }

    /** Reports one stretch of play of a game run in the app ([duration] in seconds; in-game time). */
    fun reportSingleGameTime(uid: String, gameId: String, duration: Long, packageName: String, appVersion: String, sdkId: String): Flow<DataResult<Boolean>> = flow {
        emit(post("game/time/single", mapOf("uid" to uid, "gameId" to gameId, "duration" to duration, "packageName" to packageName, "appVersion" to appVersion, "sdkId" to sdkId),
            object : TypeToken<ApiResult<Boolean>>() {}.type))
    }

    /** The games the account played lately (the floating ball panel's list; [categoryId] names that place; in-game layer). */
    fun getMyPlayedGames(offset: Int, categoryId: Int): Flow<DataResult<ArrayList<com.meta.box.data.model.MyPlayedGame>>> = flow {
        emit(post("game/played/list", mapOf("offset" to offset, "categoryId" to categoryId),
            object : TypeToken<ApiResult<ArrayList<com.meta.box.data.model.MyPlayedGame>>>() {}.type))
    }

    /** A page of the games recommended beside game [gameId] ([pkgName]) from [offset] on (the floating ball panel's). */
    fun getRecommendRelatedGames(offset: Int, size: Int, gameId: Long, pkgName: String): Flow<DataResult<RecommendGamesApiResult?>> = flow {
        emit(post("recommend/floating/related", com.meta.box.data.model.recommend.RecommendRelatedGamesBody(offset, size, gameId, pkgName, "6102"),
            object : TypeToken<ApiResult<RecommendGamesApiResult>>() {}.type))
    }

    // ---- feedback ----
    /** Sends a user's feedback (its type, description, contact, the uploaded pictures' addresses). */
    suspend fun postFeedback(request: FeedbackRequest): DataResult<Any> =
        post("feedback/submit", request, object : TypeToken<ApiResult<Any>>() {}.type)

    // ---- comments ----
    /** Sends a comment on a resource (CommentEditFragment's fields: content, resourceId, moduleType, score, ...). */
    suspend fun addComment(comment: com.google.gson.JsonObject): DataResult<Any> =
        post("comment/add", comment, object : TypeToken<ApiResult<Any>>() {}.type)

    /** Publishes a post (PublishFragment's title and its content blocks as JSON); the server answers the post it keeps. */
    suspend fun publishArticle(title: String, content: String): DataResult<com.meta.box.data.entity.PublishEntity> =
        post("article/publish", mapOf("title" to title, "content" to content),
            object : TypeToken<ApiResult<com.meta.box.data.entity.PublishEntity>>() {}.type)

    /** The feedback QQ group the screen may name. */
    fun getFeedbackGroupInfo(): Flow<DataResult<FeedbackGroupInfo>> = flow {
        emit(post("feedback/group", emptyMap<String, Any?>(), object : TypeToken<ApiResult<FeedbackGroupInfo>>() {}.type))
    }

    /** Uploads one file (its bytes in base64); the server answers with the address it keeps it at. */
    suspend fun uploadFile(name: String, bytes: ByteArray): DataResult<String> =
        post("file/upload", mapOf("name" to name, "content" to android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)),
            object : TypeToken<ApiResult<String>>() {}.type)

    // ---- the video feed ----
    /** One page ([pageNum] from 1) of the video feed for the account [uuid]; [gameId] puts that game's videos first. */
    fun fetchFeedPage(
        isLikeAction: Boolean, pageNum: Int, pageSize: Int, uuid: String, scoreFlag: Int, showType: Int,
        resType: Int, gameId: Long?, moduleName: String?
    ): Flow<DataResult<PagingApiResult<VideoItem>>> = flow {
        emit(post("video/feed", mapOf("isLikeAction" to isLikeAction, "pageNum" to pageNum, "pageSize" to pageSize, "uuid" to uuid,
            "scoreFlag" to scoreFlag, "showType" to showType, "resType" to resType, "gameId" to gameId, "moduleName" to moduleName),
            object : TypeToken<ApiResult<@JvmSuppressWildcards PagingApiResult<VideoItem>>>() {}.type))
    }

    /** Likes ([like]) or unlikes video [itemId] for the signed-in account. */
    suspend fun likeVideo(itemId: String, like: Boolean): DataResult<Boolean> =
        post("video/like", mapOf("itemId" to itemId, "like" to like), object : TypeToken<ApiResult<Boolean>>() {}.type)

    private suspend fun <T> post(path: String, params: Any, type: Type): DataResult<T> = withContext(Dispatchers.IO) {
        try {
            val request = Request.Builder()
                .url("$baseUrl/$path")
                .post(RequestBody.create(JSON, gson.toJson(params)))
                // the signed-in account, the common params' uuid (read alone, not the whole map per request)
                .header("uuid", GlobalContext.getOrNull()?.get<CommonParamsProvider>()?.uuid ?: "")
                .build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    return@withContext DataResult.Companion.createError<T>("HTTP ${response.code()}", null, response.code())
                }
                val result: ApiResult<T>? = gson.fromJson(response.body()?.string(), type)
                when {
                    result == null -> DataResult.Companion.createError<T>("empty response", null, null)
                    result.isSuccessful() -> DataResult.Companion.createSuccess(result.data)
                    else -> DataResult.Companion.createError<T>(result.message, null, result.code)
                }
            }
        } catch (e: Exception) {
            DataResult.Companion.createError<T>(e.message ?: e.toString(), null, null)
        }
    }

    companion object {
        /** The production API domain (the first entry of the developer screen's domain list). */
        const val BASE_URL = "https://api.app.example/"

        private val JSON = MediaType.parse("application/json; charset=utf-8")
    }
}
