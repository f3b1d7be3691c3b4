package app.box.core.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.meta.box.data.model.game.MetaAppInfoEntity

/** The games whose info was fetched (table meta_app). */
@Dao
interface AppDao {
    @Query("SELECT * FROM meta_app WHERE id = :gameId")
    suspend fun getGameInfoById(gameId: Long): MetaAppInfoEntity?

    @Query("UPDATE meta_app SET cdnUrl = :cdnUrl WHERE id = :gameId")
    suspend fun updateCdnUrl(gameId: Long, cdnUrl: String)

    /** The game of [packageName] installed the [type] way (INSTALL_EVN_VIRTUAL, INSTALL_ENV_SYSTEM). */
    @Query("SELECT * FROM meta_app WHERE packageName = :packageName AND installEnvStatus = :type LIMIT 1")
    suspend fun findByPackageAndType(packageName: String, type: String): MetaAppInfoEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun upsert(info: MetaAppInfoEntity)
}
