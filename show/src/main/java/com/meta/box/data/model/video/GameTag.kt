/*
 * Wraps one tag name and parcels it as a single string; CREATOR reads it back with !! because
 * writeToParcel always writes the non-null tag.
 */
package com.meta.box.data.model.video

import android.os.Parcel
import android.os.Parcelable

data class GameTag(
    val tag: String,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GameTag> {
            override fun createFromParcel(parcel: Parcel) = GameTag(parcel.readString()!!)
            override fun newArray(size: Int) = Array<GameTag?>(size) { null }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(tag)
    }
}
