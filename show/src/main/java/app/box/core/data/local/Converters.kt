package app.box.core.data.local

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.meta.box.data.model.game.GameDetailInformation
import com.meta.box.data.model.game.GameDetailTabInfo
import com.meta.box.data.model.game.GameImageInfo
import com.meta.box.data.model.game.GameTag
import com.meta.box.data.model.game.GameVideoInfo

/** Stores the list columns of the game tables as JSON text. */
class Converters {
    private val gson = Gson()

    private inline fun <reified T> fromJson(json: String?): T? =
        if (json.isNullOrEmpty()) null else gson.fromJson<T>(json, object : TypeToken<T>() {}.type)

    @TypeConverter fun fromStringList(list: List<String>?): String? = list?.let { gson.toJson(it) }
    @TypeConverter fun toStringList(json: String?): List<String>? = fromJson(json)

    @TypeConverter fun fromImageList(list: List<GameImageInfo>?): String? = list?.let { gson.toJson(it) }
    @TypeConverter fun toImageList(json: String?): List<GameImageInfo>? = fromJson(json)

    @TypeConverter fun fromVideoList(list: List<GameVideoInfo>?): String? = list?.let { gson.toJson(it) }
    @TypeConverter fun toVideoList(json: String?): List<GameVideoInfo>? = fromJson(json)

    @TypeConverter fun fromInformationList(list: List<GameDetailInformation>?): String? = list?.let { gson.toJson(it) }
    @TypeConverter fun toInformationList(json: String?): List<GameDetailInformation>? = fromJson(json)

    @TypeConverter fun fromTabList(list: List<GameDetailTabInfo>?): String? = list?.let { gson.toJson(it) }
    @TypeConverter fun toTabList(json: String?): List<GameDetailTabInfo>? = fromJson(json)

    @TypeConverter fun fromTagList(list: List<GameTag>?): String? = list?.let { gson.toJson(it) }
    @TypeConverter fun toTagList(json: String?): List<GameTag>? = fromJson(json)
}
