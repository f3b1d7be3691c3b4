package app.box.core.data.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.meta.box.data.model.DeleteMyGameInfo
import com.meta.box.data.model.MyGameInfoEntity
import com.meta.box.data.model.UpdateMyGameInfoDuration
import kotlinx.coroutines.flow.Flow

/** The games the user downloaded or played (table meta_my_game), newest play first. */
@Dao
interface MyGameDao {

    @Query("SELECT * FROM meta_my_game ORDER BY lastPlayTime DESC, updateTime DESC LIMIT :limit OFFSET :offset")
    fun queryMyGames(offset: Int, limit: Int): Flow<List<MyGameInfoEntity>>

    @Query("SELECT EXISTS(SELECT 1 FROM meta_my_game WHERE gameId = :gameId)")
    suspend fun isGameExist(gameId: Long): Boolean

    @Update(entity = MyGameInfoEntity::class)
    suspend fun updateDuration(duration: UpdateMyGameInfoDuration)

    @Query("SELECT COUNT(*) FROM meta_my_game")
    suspend fun countAll(): Int

    /** The largest and smallest game ids (null when there is no game). */
    @Query("SELECT MAX(gameId) FROM meta_my_game")
    suspend fun queryMaxId(): Long?

    @Query("SELECT MIN(gameId) FROM meta_my_game")
    suspend fun queryMinId(): Long?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(info: MyGameInfoEntity)

    @Delete(entity = MyGameInfoEntity::class)
    suspend fun delete(info: DeleteMyGameInfo)
}
