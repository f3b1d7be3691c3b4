/*
 * A cover image with url and pixel size that reports its orientation. It is written to a Parcel
 * and rebuilt through CREATOR.
 */
package com.meta.box.data.model.game

import android.os.Parcel
import android.os.Parcelable

data class GameImageInfo(
    @JvmField val url: String? = null,
    @JvmField val width: Int = 0,
    @JvmField val height: Int = 0
) : GameCoverInfo {
    /**
     * Square images count as horizontal, so 100 by 100 gives true, while 90 wide by 160 high gives
     * false.
     */
    override fun isHor(): Boolean {
        return width >= height
    }

    // a cover of the detail pages' cover lists (as GameVideoInfoRec is)
    override fun getUrl(): String? = url

    override fun getWidth(): Int = width

    override fun getHeight(): Int = height

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order url, width, height must match the read order in createFromParcel, or
        // fields come back swapped.
        parcel.writeString(url)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<GameImageInfo> {
        override fun createFromParcel(parcel: Parcel): GameImageInfo =
            GameImageInfo(parcel.readString(), parcel.readInt(), parcel.readInt())

        override fun newArray(size: Int): Array<GameImageInfo?> = arrayOfNulls(size)
    }
}
