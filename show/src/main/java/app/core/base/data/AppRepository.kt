package app.core.base.data

import com.meta.box.data.MetaRepository
import com.meta.box.data.base.DataResult
import com.meta.box.data.local.AppDatabase
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.game.MetaAppInfoEntity
import kotlinx.coroutines.flow.Flow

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
}
