/*
 * Holds the game data the video page shows, converts it to and from MetaAppInfoEntity, and writes
 * itself to a Parcel by hand. fromMetAppInfo builds one from an entity and turns each tag's name
 * into a GameTag, while toMetaAppInfoEntity goes back the other way but passes no tags.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order and
 * with the same types, or every later field is read from the wrong bytes.
 */
package com.meta.box.data.model.video

import android.os.Parcel
import android.os.Parcelable
import com.meta.box.data.model.game.MetaAppInfoEntity

/**
 * 视频页使用的游戏信息，可与 [MetaAppInfoEntity] 互相转换
 */
data class GameInfo(
    val id: Long,
    val pkg: String,

    // 基础展示数据
    val iconUrl: String?,
    val displayName: String?, // game name

    // 基础数据
    val tags: List<GameTag>? = null,
    val fileSize: Long = 0,
    val rating: Double = 0.0,

    // 额外完善数据
    var installEnvStatus: String? = null,
    var centralDirectorySHA1: String? = null,
    var caCentralDirectorySHA1: String? = null,
    var apkUrl: String? = null,

    var na: String? = null,
    var regenerationMode: String? = null,
) : Parcelable {

    /**
     * Passes every field except tags to the entity, so tags do not reach the MetaAppInfoEntity
     * through this call.
     */
    fun toMetaAppInfoEntity(): MetaAppInfoEntity {
        return MetaAppInfoEntity(
            id = id,
            packageName = pkg,
            iconUrl = iconUrl,
            displayName = displayName,
            fileSize = fileSize,
            rating = rating,
            apkUrl = apkUrl,
            installEnvStatus = installEnvStatus,
            centralDirectorySHA1 = centralDirectorySHA1,
            caCentralDirectorySHA1 = caCentralDirectorySHA1,
            na = na,
            regenerationMode = regenerationMode
        )
    }

    companion object {

        /**
         * A null tagVos gives null tags rather than an empty list, and an empty tagVos gives an
         * empty list.
         */
        fun fromMetAppInfo(appInfoEntity: MetaAppInfoEntity): GameInfo {
            return GameInfo(
                id = appInfoEntity.id,
                pkg = appInfoEntity.packageName,
                iconUrl = appInfoEntity.iconUrl,
                displayName = appInfoEntity.displayName,
                tags = appInfoEntity.tagVos?.map { GameTag(it.name) },
                fileSize = appInfoEntity.fileSize,
                rating = appInfoEntity.rating,
                installEnvStatus = appInfoEntity.installEnvStatus,
                centralDirectorySHA1 = appInfoEntity.centralDirectorySHA1,
                caCentralDirectorySHA1 = appInfoEntity.caCentralDirectorySHA1,
                apkUrl = appInfoEntity.apkUrl,
                na = appInfoEntity.na,
                regenerationMode = appInfoEntity.regenerationMode,
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<GameInfo> {
            // Reads fields in exactly the order writeToParcel writes them; pkg uses !! because
            // writeToParcel always writes the non-null pkg there.
            override fun createFromParcel(parcel: Parcel) =
                GameInfo(
                    id = parcel.readLong(),
                    pkg = parcel.readString()!!,
                    iconUrl = parcel.readString(),
                    displayName = parcel.readString(),
                    tags = if (parcel.readInt() == 0) null else MutableList(parcel.readInt()) {
                        // The first int read is the presence flag and the second is the count; for
                        // example, flag 1 and count 2 then read two GameTags back to back.
                        GameTag.CREATOR.createFromParcel(parcel)
                    },
                    fileSize = parcel.readLong(),
                    rating = parcel.readDouble(),
                    installEnvStatus = parcel.readString(),
                    centralDirectorySHA1 = parcel.readString(),
                    caCentralDirectorySHA1 = parcel.readString(),
                    apkUrl = parcel.readString(),
                    na = parcel.readString(),
                    regenerationMode = parcel.readString(),
                )

            override fun newArray(size: Int) = Array<GameInfo?>(size) { null }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(pkg)
        out.writeString(iconUrl)
        out.writeString(displayName)
        // Tags are written as a presence int (0 for null, 1 otherwise), then the size, then each
        // tag's fields; an empty list writes 1 and 0 and nothing more, so it reads back as an
        // empty list, not null.
        tags.also {
            if (it == null) out.writeInt(0)
            else {
                out.writeInt(1)
                out.writeInt(it.size)
                it.forEach { tag -> tag.writeToParcel(out, flags) }
            }
        }
        out.writeLong(fileSize)
        out.writeDouble(rating)
        out.writeString(installEnvStatus)
        out.writeString(centralDirectorySHA1)
        out.writeString(caCentralDirectorySHA1)
        out.writeString(apkUrl)
        out.writeString(na)
        out.writeString(regenerationMode)
    }
}
