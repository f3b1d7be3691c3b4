/*
 * Records a video URL and a playback position, and parcels them as a string followed by a long.
 */
package com.meta.box.data.model.video

import android.os.Parcel
import android.os.Parcelable

data class PlayableVideoState(
    var videoUrl: String,
    var position: Long
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PlayableVideoState> {
            // Reads the URL first and the position second, matching writeToParcel; the !! holds
            // because the written URL is never null.
            override fun createFromParcel(parcel: Parcel) =
                PlayableVideoState(parcel.readString()!!, parcel.readLong())

            override fun newArray(size: Int) = Array<PlayableVideoState?>(size) { null }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(videoUrl)
        out.writeLong(position)
    }

}
