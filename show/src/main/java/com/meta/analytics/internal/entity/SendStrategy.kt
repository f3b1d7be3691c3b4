/*
 * Holds a batch size and an interval in milliseconds, defaulting to 30 and 30000, and can be
 * written to a Parcel and rebuilt from it.
 */
package com.meta.analytics.internal.entity

import android.os.Parcel
import android.os.Parcelable

data class SendStrategy(
    var batch_size: Int = 30,
    var interval_ms: Long = 30000L
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the int before the long; createFromParcel must read them back in this same order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(batch_size)
        parcel.writeLong(interval_ms)
    }

    class Creator : Parcelable.Creator<SendStrategy> {
        override fun createFromParcel(parcel: Parcel): SendStrategy {
            // Reads in writeToParcel's order, so swapping these reads would misread the bytes.
            return SendStrategy(parcel.readInt(), parcel.readLong())
        }

        override fun newArray(size: Int): Array<SendStrategy?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendStrategy> = Creator()
    }
}
