/*
 * Stores a simple user record as a Room row in table meta_im_user, keyed by uuid. It implements
 * Parcelable by hand so it can pass through Android Bundles and Intents.
 */
package com.meta.box.data.model

import android.os.Parcel
import android.os.Parcelable

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "meta_im_user")
data class MetaSimpleUserEntity(
    @PrimaryKey val uuid: String = "0",
    val nickname: String? = null,
    val avatar: String? = null,
    val gender: Int = 0,
    var remark: String? = null,
    var metaNumber: String? = null
) : Parcelable {

    /**
     * Field order here must match the constructor argument order read back in createFromParcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uuid)
        parcel.writeString(nickname)
        parcel.writeString(avatar)
        parcel.writeInt(gender)
        parcel.writeString(remark)
        parcel.writeString(metaNumber)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MetaSimpleUserEntity> {
        override fun createFromParcel(parcel: Parcel): MetaSimpleUserEntity {
            // uuid is read with !!, so a parcel whose first string is null throws. writeToParcel
            // always writes a non-null uuid.
            return MetaSimpleUserEntity(
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<MetaSimpleUserEntity?> {
            return arrayOfNulls(size)
        }
    }
}
