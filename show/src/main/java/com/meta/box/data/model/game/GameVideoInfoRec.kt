/*
 * Holds a video's cover image, video URL, width and height. It serves the cover to GameCoverInfo
 * users and travels between components as a Parcelable, written and read field by field.
 */
package com.meta.box.data.model.game

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class GameVideoInfoRec(

    // 封面图
    private val cover: String? = null,
    @SerializedName("url")
    val videoUrl: String? = null,

    @JvmField val width: Int = 0,
    @JvmField val height: Int = 0,
) : GameCoverInfo, Parcelable {

    override fun getWidth(): Int = width

    override fun getHeight(): Int = height

    /**
     * Returns the cover image, not videoUrl.
     */
    override fun getUrl(): String? = cover

    override fun isHor(): Boolean = GameCoverInfo.DefaultImpls.isHor(this)

    /**
     * The write order is cover, videoUrl, width, height, and createFromParcel must read in that
     * same order, or values land in the wrong fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cover)
        parcel.writeString(videoUrl)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GameVideoInfoRec> {
        /**
         * Reads back positionally in the order writeToParcel wrote.
         */
        override fun createFromParcel(parcel: Parcel): GameVideoInfoRec {
            return GameVideoInfoRec(
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<GameVideoInfoRec?> {
            return arrayOfNulls(size)
        }
    }
}
