package app.core.base.data

import com.meta.box.data.MetaRepository
import com.meta.box.data.base.DataResult
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import com.meta.box.data.kv.MetaKV
import com.meta.box.data.model.MyGameInfoEntityKt
import org.koin.core.context.GlobalContext

/** The games of the user: the local my-games table and the server's play history and game info. */
class AppRepository(private val metaRepository: MetaRepository, private val db: AppDatabase) {

    /** A page of the local my-games table, re-emitted when the table changes. */
    fun queryMyGames(offset: Int, limit: Int): Flow<List<MyGameInfoEntity>> =
        db.metaMyGameDao().queryMyGames(offset, limit)

    /** The games the account played, as the server keeps them. */
    fun getOnlineHistoryGames(): Flow<DataResult<List<MyGameInfoEntity>>> = metaRepository.getOnlineHistoryGames()

    suspend fun getGameInfoById(gameId: Long): DataResult<MetaAppInfoEntity>? = metaRepository.getGameInfoById(gameId)

    // the parental game manager's calls (show-compliance)
    fun getGameCategoryFlow() = metaRepository.getGameCategoryFlow()
    suspend fun getTagLockStatus(params: Map<String, Any>) = metaRepository.getTagLockStatus(params)
    suspend fun getGameLockStatus(params: Map<String, Any>) = metaRepository.getGameLockStatus(params)
    suspend fun lockGame(params: Map<String, Long>) = metaRepository.lockGame(params)
    suspend fun unLockGame(params: Map<String, Long>) = metaRepository.unLockGame(params)
    suspend fun lockTag(params: Map<String, Long>) = metaRepository.lockTag(params)
    suspend fun unLockTag(params: Map<String, Long>) = metaRepository.unLockTag(params)

    // the game detail page's calls (show-detail)
    /** The game's info as it was kept on the device, null when none was. */
    suspend fun getMetaAppInfo(gameId: Long): DataResult<MetaAppInfoEntity>? =
        db.appDao().getGameInfoById(gameId)?.let { DataResult.Companion.createSuccess(it) }

    fun getGameInfoByCdnUrl(cdnUrl: String) = metaRepository.getGameInfoByCdnUrl(cdnUrl)
    fun getGameNewCdnUrl(gameId: Long) = metaRepository.getGameNewCdnUrl(gameId)
    fun getRating(gameId: Long) = metaRepository.getRating(gameId)
    fun getRelatedRecommendGameList(gameId: Long, pkg: String?, employ: Int, level: Int, count: Int, tabId: String?) =
        metaRepository.getRelatedRecommendGameList(gameId, pkg, employ, level, count, tabId)

    suspend fun updateMetaAppCdnUrl(gameId: Long, cdnUrl: String) = db.appDao().updateCdnUrl(gameId, cdnUrl)

    /** How often the game detail page of [packageName] was opened (the page counts it in [GameDetailKV]). */
    fun getEnteredTimes(packageName: String): Long = GlobalContext.get().get<MetaKV>().gameDetailKv.enteredTimes(packageName)

    /** Keeps the game in the my-games table with its download progress, played now. */
    suspend fun updateMyGameInfo(info: MetaAppInfoEntity, progress: Float) {
        val now = System.currentTimeMillis()
        db.metaMyGameDao().insert(MyGameInfoEntityKt.toMyGameInfo(info).apply {
            loadPercent = progress
            lastPlayTime = now
            updateTime = now
        })
    }

    // the card and in/out detail pages' calls
    /** Whether the game is one of the device's games (the my-games table). */
    fun isGameInstalled(gameId: Long): Boolean = runBlocking { db.metaMyGameDao().isGameExist(gameId) }

    fun getMetaAppInfoFlow(gameId: Long): Flow<DataResult<MetaAppInfoEntity>> = flow { emit(metaRepository.getGameInfoById(gameId)) }

    fun getGameInfoFromCdn(cdnUrl: String) = metaRepository.getGameInfoByCdnUrl(cdnUrl)

    /** A page of the in/out detail pages' games: the game [gameId] first, then the ones to swipe to. */
    fun getGameInOut(gameId: Long, pkg: String, index: Int, size: Int, position: Long, skip: Int, extra: String?) =
        metaRepository.getGameInOut(gameId, pkg, index, size, position, skip, extra)

    /** How often the card detail page was opened, and its swipe guide shown (kept on the device). */
    fun getGameDetailOpenTimes(): Int = kv().gameDetailKv.openTimes
    fun setGameDetailOpenTimes(times: Int) { kv().gameDetailKv.openTimes = times }
    fun getGuideShowTimes(): Int = kv().gameDetailKv.guideShowTimes
    fun setGuideShowTimes(times: Int) { kv().gameDetailKv.guideShowTimes = times }

    private fun kv() = GlobalContext.get().get<MetaKV>()
}
