package app.box.user.dao

import androidx.room.Dao
import androidx.room.Query
import app.box.user.entity.UserEntity

@Dao
interface UserDao {
    @Query("SELECT * FROM meta_user WHERE uuid = :uuid")
    suspend fun getUser(uuid: String): UserEntity?
}
