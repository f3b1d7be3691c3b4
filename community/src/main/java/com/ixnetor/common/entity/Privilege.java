package com.ixnetor.common.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A user's privileges as the server sends them with the user: richPower is set once the user
 * holds the rich (VIP) privilege, firstChargePower once the first-recharge reward is held. Both are
 * 0 when the privilege is not held.
 */
public class Privilege implements Parcelable {

    public int richPower;
    public int firstChargePower;

    public Privilege() {
    }

    protected Privilege(Parcel in) {
        richPower = in.readInt();
        firstChargePower = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(richPower);
        dest.writeInt(firstChargePower);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Privilege> CREATOR = new Creator<Privilege>() {
        @Override
        public Privilege createFromParcel(Parcel in) {
            return new Privilege(in);
        }

        @Override
        public Privilege[] newArray(int size) {
            return new Privilege[size];
        }
    };
}
