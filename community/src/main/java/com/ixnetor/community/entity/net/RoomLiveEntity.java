/*
 * Carries an anchor's room id, nickname, avatar, level and publish URL when a broadcast starts. It
 * serves as a response bean, a Builder product and a Parcelable. Builder sets only roomId,
 * nickname, face and level, so publishUrl and faceimg stay null until their setters run. The
 * parcel pair writes and reads five fields in one order; faceimg is not among them and comes back
 * null after unparceling.
 */
package com.ixnetor.community.entity.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.base.BaseBean;

/**
 * 主播开播是的实体类
 *
 */

public class RoomLiveEntity extends BaseBean implements Parcelable {
    /**
     * 房间号
     */
    protected int roomId;
    /**
     * 昵称
     */
    protected String nickname;
    /**
     * 头像图片路径
     */
    protected String faceimg;
    /**
     * Separate from faceimg. Only face goes through the Builder and the parcel.
     */
    protected String face;
    /**
     * 等级
     */
    protected int level;
    /**推流地址*/
    protected String publishUrl;

    public String getFaceimg() {
        return faceimg;
    }

    public void setFaceimg(String faceimg) {
        this.faceimg = faceimg;
    }

    public int getRoomId() {
        return roomId;
    }
    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }
    public String getNickname() {
        return nickname;
    }
    public String getPublishUrl() {
        return publishUrl;
    }

    public void setPublishUrl(String publishUrl) {
        this.publishUrl = publishUrl;
    }
    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getFace() {
        return face;
    }
    public void setFace(String face) {
        this.face = face;
    }

    public int getLevel() {
        return level;
    }
    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Private, so outside this class instances come from Builder.build() or the Parcel
     * constructor. publishUrl and faceimg are not copied here and start null.
     */
    private RoomLiveEntity(Builder builder) {
        this.roomId = builder.roomId;
        this.nickname = builder.nickname;
        this.face = builder.face;
        this.level = builder.level;
    }


    /**
     * Order int, string, string, int, string must match the Parcel constructor exactly. faceimg is
     * not written.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.roomId);
        dest.writeString(this.nickname);
        dest.writeString(this.face);
        dest.writeInt(this.level);
        dest.writeString(this.publishUrl);
    }

    /**
     * Reads the five values in write order. Reordering either side shifts every later field.
     */
    protected RoomLiveEntity(Parcel in) {
        this.roomId = in.readInt();
        this.nickname = in.readString();
        this.face = in.readString();
        this.level = in.readInt();
        this.publishUrl = in.readString();
    }

    public static final Creator<RoomLiveEntity> CREATOR = new Creator<RoomLiveEntity>() {
        @Override
        public RoomLiveEntity createFromParcel(Parcel source) {
            return new RoomLiveEntity(source);
        }

        @Override
        public RoomLiveEntity[] newArray(int size) {
            return new RoomLiveEntity[size];
        }
    };

    /**
     * Collects the four values the private constructor copies. Each setter returns this so calls
     * chain.
     */
    public static class Builder {
        private int roomId;
        private String nickname;
        private String face;
        private int level;

        public Builder() {
        }

        public Builder roomId(int roomId) {
            this.roomId = roomId;
            return this;
        }

        public Builder nickname(String nickname) {
            this.nickname = nickname;
            return this;
        }

        public Builder face(String face) {
            this.face = face;
            return this;
        }

        public Builder level(int level) {
            this.level = level;
            return this;
        }

        /**
         * Makes a new entity from the builder's current values, so reusing the builder gives
         * independent entities.
         */
        public RoomLiveEntity build() {
            return new RoomLiveEntity(this);
        }
    }
}
