/*
 * Describes one video feed entry: its counts, author text, cover, video, optional game, request id
 * and progress. writeToParcel appends every field to one Parcel in a fixed order, and nested
 * VideoCover, VideoInfo and GameInfo objects write their fields inline. CREATOR reads them back in
 * that same order.
 */
package com.meta.box.data.model.video

import android.os.Parcel
import android.os.Parcelable

data class VideoItem(
    val itemId: Long,
    var likeCnt: Int = 0,
    var isLike: Int = 0,
    var commentCnt: Int = 0,
    var authorPotrait: String?,
    var authorName: String?,
    var description: String?,
    var cover: VideoCover?,
    val video: VideoInfo,
    var cdnUrl: String?,
    val game: GameInfo?,
    var
            reqId: String? = null,
    var progress: Long = 0,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(itemId)
        out.writeInt(likeCnt)
        out.writeInt(isLike)
        out.writeInt(commentCnt)
        out.writeString(authorPotrait)
        out.writeString(authorName)
        out.writeString(description)
        // An optional nested object gets a 0/1 flag first, so CREATOR knows whether to delegate to
        // VideoCover.CREATOR or leave cover null.
        if (cover == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            cover!!.writeToParcel(out, flags)
        }
        // video is non-null, so it is written with no presence flag, and CREATOR reads it
        // directly.
        video.writeToParcel(out, flags)
        out.writeString(cdnUrl)
        // game uses the same 0/1 flag scheme as cover, decoded by GameInfo.CREATOR.
        if (game == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            game.writeToParcel(out, flags)
        }
        out.writeString(reqId)
        out.writeLong(progress)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoItem> {
            // Every read must mirror writeToParcel exactly: the scalar fields, then the strings,
            // then the cover flag and its fields, video, cdnUrl, the game flag and its fields,
            // then reqId and progress.
            override fun createFromParcel(parcel: Parcel): VideoItem = VideoItem(
                itemId = parcel.readLong(),
                likeCnt = parcel.readInt(),
                isLike = parcel.readInt(),
                commentCnt = parcel.readInt(),
                authorPotrait = parcel.readString(),
                authorName = parcel.readString(),
                description = parcel.readString(),
                cover = if (parcel.readInt() == 0) null else VideoCover.CREATOR.createFromParcel(parcel),
                video = VideoInfo.CREATOR.createFromParcel(parcel),
                cdnUrl = parcel.readString(),
                game = if (parcel.readInt() == 0) null else GameInfo.CREATOR.createFromParcel(parcel),
                reqId = parcel.readString(),
                progress = parcel.readLong()
            )

            override fun newArray(size: Int): Array<VideoItem?> = arrayOfNulls(size)
        }
    }
}
