/*
 * Wraps one YzMessage in a Parcelable so it can be written to and rebuilt from an Android Parcel.
 * writeToParcel stores the message with writeParcelable, and CREATOR rebuilds the bean through the
 * protected constructor, which reads it back. The read must mirror the write, so both sides handle
 * exactly one parcelable field in the same order.
 */
package com.ixnetor.community.entity.im;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.socket.YzMessage;

public class SocketPacketBean implements Parcelable {

    public YzMessage yzMessage;

    public SocketPacketBean(YzMessage yzMessage) {
        super();
        this.yzMessage = yzMessage;
    }
    protected SocketPacketBean(Parcel in) {
        // YzMessage's class loader is passed so the nested parcelable's class can be resolved when
        // reading.
        yzMessage = in.readParcelable(YzMessage.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(yzMessage, flags);
    }

    public static final Creator<SocketPacketBean> CREATOR = new Creator<SocketPacketBean>() {
        @Override
        public SocketPacketBean createFromParcel(Parcel in) {
            return new SocketPacketBean(in);
        }

        @Override
        public SocketPacketBean[] newArray(int size) {
            return new SocketPacketBean[size];
        }
    };
}
