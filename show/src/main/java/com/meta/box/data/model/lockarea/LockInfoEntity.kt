/*
 * Holds a lock result for one key, with its hit flag, params and last request time. It is a
 * Parcelable, so Android can pass it between components. The companion supplies the flag values
 * and a default flag taken from a stored setting.
 */
package com.meta.box.data.model.lockarea

import android.os.Parcel
import android.os.Parcelable
import com.meta.box.function.session.GameSessionHelper
import base.app.box.settings.SettingStore

data class LockInfoEntity(
    var key : String = "",
    var isHit : Int = LOCK_DEFAULT,
    var params : String = "",
    var lastRequestTimestamp : Long = 0
) : Parcelable{

    /**
     * Only LOCK_REGION counts as locked; LOCK_REGION_NONE or any other int returns false.
     */
    fun isLock() : Boolean {
        return isHit == LOCK_REGION
    }

    /**
     * The write order here must match the read order in createFromParcel, or values land in the
     * wrong fields.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(isHit)
        dest.writeString(params)
        dest.writeLong(lastRequestTimestamp)
    }

    override fun describeContents(): Int = 0

    companion object {


        @JvmField
        val CREATOR: Parcelable.Creator<LockInfoEntity> = object : Parcelable.Creator<LockInfoEntity> {
            override fun createFromParcel(source: Parcel): LockInfoEntity {
                // Reads in write order; a null string in the parcel makes !! throw.
                return LockInfoEntity(
                    source.readString()!!,
                    source.readInt(),
                    source.readString()!!,
                    source.readLong()
                )
            }

            override fun newArray(size: Int): Array<LockInfoEntity?> {
                return arrayOfNulls(size)
            }
        }
        const val LOCK_REGION = 1
        const val LOCK_REGION_NONE = 0
        /**
         * The setting is read once, when the companion is first initialized, so later changes do
         * not affect this default.
         */
        val LOCK_DEFAULT : Int = if(SettingStore.getString(GameSessionHelper.application,"setting_key","") == "main1600") LOCK_REGION else LOCK_REGION_NONE
    }
}
