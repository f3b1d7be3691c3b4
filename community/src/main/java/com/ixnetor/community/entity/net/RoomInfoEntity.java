/*
 * Holds what an anchor's live room needs: stream URL, room id, cover bitmap, nickname, living type
 * and room key. Instances are built through RoomInfoBuilder and travel between Android components
 * as a Parcelable. The entity has only getters, so its values are fixed once build() copies them
 * from the builder. writeToParcel and the Parcel constructor must keep the same field order,
 * because Parcel reads are positional.
 */
package com.ixnetor.community.entity.net;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播间主播所需要实体类
 */

public class RoomInfoEntity implements Parcelable {
    private String streamUrl;
    private int roomId;
    /**
     * Written with writeParcelable, so the bitmap's pixel data travels inside the parcel, and a
     * large cover makes the parcel large.
     */
    private Bitmap loadBitmap;
    private String nickName;
    private int livingType;
    private String roomKey;

    /**
     * Copies the builder's values at build time, so later builder changes do not reach this
     * entity. Builder fields that were never set arrive as null or 0.
     */
    public RoomInfoEntity(RoomInfoBuilder roomInfoBuilder) {
        this.streamUrl = roomInfoBuilder.streamUrl;
        this.roomId = roomInfoBuilder.roomId;
        this.nickName = roomInfoBuilder.nickName;
        this.loadBitmap = roomInfoBuilder.loadBitmap;
        this.livingType = roomInfoBuilder.livingType;
        this.roomKey = roomInfoBuilder.roomKey;
    }

    public String getRoomKey() {
        return roomKey;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public int getRoomId() {
        return roomId;
    }

    public Bitmap getLoadBitmap() {
        return loadBitmap;
    }

    public String getNickName() {
        return nickName;
    }

    public int getLivingType() {
        return livingType;
    }

    /**
     * Reads in exactly the write order: string, int, parcelable, string, int, string. If the order
     * drifts, every later field reads the wrong bytes. Bitmap's class loader lets readParcelable
     * rebuild the bitmap, or null if none was written.
     */
    protected RoomInfoEntity(Parcel in) {
        streamUrl = in.readString();
        roomId = in.readInt();
        loadBitmap = in.readParcelable(Bitmap.class.getClassLoader());
        nickName = in.readString();
        livingType = in.readInt();
        roomKey = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags are passed on to writeParcelable so the bitmap is written under the same flags as the
     * entity.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(streamUrl);
        dest.writeInt(roomId);
        dest.writeParcelable(loadBitmap, flags);
        dest.writeString(nickName);
        dest.writeInt(livingType);
        dest.writeString(roomKey);
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel. newArray only allocates
     * an empty typed array.
     */
    public static final Creator<RoomInfoEntity> CREATOR = new Creator<RoomInfoEntity>() {
        @Override
        public RoomInfoEntity createFromParcel(Parcel in) {
            return new RoomInfoEntity(in);
        }

        @Override
        public RoomInfoEntity[] newArray(int size) {
            return new RoomInfoEntity[size];
        }
    };

    @Override
    public String toString() {
        return "RoomInfoEntity{" +
                "streamUrl='" + streamUrl + '\'' +
                ", roomId=" + roomId +
                ", loadBitmap=" + loadBitmap +
                ", nickName='" + nickName + '\'' +
                ", livingType=" + livingType +
                ", roomKey='" + roomKey + '\'' +
                '}';
    }

    /**
     * Mutable collector whose setters each return this, so calls chain, for example new
     * RoomInfoBuilder().setRoomId(5).setStreamUrl(url).build(). Each build() gives a separate
     * snapshot, so one builder can produce several entities.
     */
    public static class RoomInfoBuilder {
        /**
         * 流地址
         */
        private String streamUrl;
        /**
         * 房间号
         */
        private int roomId;
        /**
         * 直播背景，封面图
         */
        private Bitmap loadBitmap;
        /**
         * 用户昵称/备注
         */
        private String nickName;
        /**
         * 直播类型
         */
        private int livingType;
        /**
         * 房间key
         */
        private String roomKey;

        public RoomInfoBuilder setRoomId(int roomId) {
            this.roomId = roomId;
            return this;
        }

        public RoomInfoBuilder setLoadBitmap(Bitmap mBitmap) {
            this.loadBitmap = mBitmap;
            return this;
        }

        public RoomInfoBuilder setNickName(String nickName) {
            this.nickName = nickName;
            return this;
        }

        public RoomInfoBuilder setLivingType(int livingType) {
            this.livingType = livingType;
            return this;
        }

        public RoomInfoBuilder setStreamUrl(String streamUrl) {
            this.streamUrl = streamUrl;
            return this;
        }

        public RoomInfoBuilder setRoomKey(String roomkey) {
            this.roomKey = roomkey;
            return this;
        }

        public RoomInfoEntity build() {
            return new RoomInfoEntity(this);
        }

    }

}
