package app.box.core.data.local

import androidx.room.Dao
import androidx.room.Query
import com.meta.box.data.model.game.MetaAppInfoEntity

/** The games whose info was fetched (table meta_app). */
@Dao
interface AppDao {
    @Query("SELECT * FROM meta_app WHERE id = :gameId")
    suspend fun getGameInfoById(gameId: Long): MetaAppInfoEntity?

    @Query("UPDATE meta_app SET cdnUrl = :cdnUrl WHERE id = :gameId")
    suspend fun updateCdnUrl(gameId: Long, cdnUrl: String)
}
