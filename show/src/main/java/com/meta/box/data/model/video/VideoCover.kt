/*
 * Holds an optional cover url, height and width, and flattens them into a Parcel. CREATOR rebuilds
 * an instance by reading the same fields back in the same order.
 */
package com.meta.box.data.model.video

import android.os.Parcel
import android.os.Parcelable

data class VideoCover(
    var url: String?,
    var height: Int?,
    var width: Int?,
): Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(url)
        // Each nullable Int is written as a presence flag and then the value only when present.
        // For example, height 720 writes 1 then 720, and null writes just 0.
        if (height == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(height!!)
        }
        if (width == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(width!!)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<VideoCover> {
            // Named arguments are evaluated in the order written, so each flag is read before its
            // value, matching writeToParcel.
            override fun createFromParcel(parcel: Parcel): VideoCover = VideoCover(
                url = parcel.readString(),
                height = if (parcel.readInt() == 0) null else parcel.readInt(),
                width = if (parcel.readInt() == 0) null else parcel.readInt(),
            )

            override fun newArray(size: Int): Array<VideoCover?> = arrayOfNulls(size)
        }
    }
}
