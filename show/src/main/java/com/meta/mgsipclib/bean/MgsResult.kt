/*
 * Holds a result with a code, message, request code and JSON text, and makes it Parcelable so it
 * can cross process or component boundaries.
 */
package com.meta.mgsipclib.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class MgsResult(
    @JvmField var code: Int = -1,
    @JvmField var message: String? = "",
    @JvmField var requestCode: Int = -1,
    @JvmField var jsonData: String? = ""
) : Parcelable {
    /**
     * Fields are read in exactly the order writeToParcel writes them (code, message, requestCode,
     * jsonData); changing the order on one side alone would put values into the wrong fields.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString(),
        parcel.readInt(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(code)
        // Null strings are allowed here and come back as null, not as the "" default.
        parcel.writeString(message)
        parcel.writeInt(requestCode)
        parcel.writeString(jsonData)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up when it rebuilds a
         * MgsResult from a Parcel.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<MgsResult> {
            override fun createFromParcel(parcel: Parcel): MgsResult {
                return MgsResult(parcel)
            }

            override fun newArray(size: Int): Array<MgsResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
