package app.box.user.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** The signed-in account kept on the device (table meta_user). */
@Entity(tableName = "meta_user")
data class UserEntity(
    @PrimaryKey
    val uuid: String,
    val nickname: String? = null,
    val portrait: String? = null,
)
