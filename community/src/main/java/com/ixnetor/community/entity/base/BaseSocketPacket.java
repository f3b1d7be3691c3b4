/*
 * Wraps an outgoing socket message with its last retry time and its importance and real-time
 * flags, and carries them across Android Parcel boundaries.
 */
package com.ixnetor.community.entity.base;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.socket.YzMessage;

public class BaseSocketPacket implements Parcelable{

	public BaseSocketPacket(){}
	/**
	 * Reads fields in the same order writeToParcel writes them: message, retry time, important,
	 * realTime. Changing one order without the other corrupts the restored packet.
	 */
	protected BaseSocketPacket(Parcel in) {
		packet = in.readParcelable(YzMessage.class.getClassLoader());
		lastRetryTime = in.readLong();
		important = in.readInt();
		realTime = in.readInt();
	}
	public static final Creator<BaseSocketPacket> CREATOR = new Creator<BaseSocketPacket>() {
		@Override
		public BaseSocketPacket createFromParcel(Parcel in) {
			return new BaseSocketPacket(in);
		}

		@Override
		public BaseSocketPacket[] newArray(int size) {
			return new BaseSocketPacket[size];
		}
	};

	/**
	 * 当前发送对象
	 */
	public YzMessage packet;
	/**
	 * 最近重试时间
	 */
	public long lastRetryTime =0;

	/**
	 * 是否重要消息
	 */
	public int important;

	/**
	 * 是否实时消息
	 */
	public int realTime;

	/**
	 * The flags are ints where only 1 means true; any other value, 0 included, reads as false.
	 */
	public boolean realTime(){
		return realTime == 1;
	}

	public boolean important(){
		return important == 1;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(packet, flags);
		dest.writeLong(lastRetryTime);
		dest.writeInt(important);
		dest.writeInt(realTime);
	}
}
