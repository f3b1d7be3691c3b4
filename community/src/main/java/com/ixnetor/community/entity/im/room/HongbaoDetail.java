/*
 * Parcelable detail that wraps one HongbaoInfo. That info holds face, nickname, uid, counts, the
 * from and type values, useTime and a list of MemberEntity rows. Each of the three classes pairs
 * writeToParcel with a Parcel constructor that reads the same fields in the same order, and each
 * CREATOR calls that constructor. Parceling nests: the outer object writes info with
 * writeParcelable, the info writes its list with writeTypedList, and each member writes its own
 * fields. The outer object parcels only info, so fields inherited from BaseRoomResponse do not
 * survive a round trip.
 */
package com.ixnetor.community.entity.im.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.community.entity.base.BaseRoomResponse;

import java.util.List;

public class HongbaoDetail extends BaseRoomResponse implements Parcelable {

    public HongbaoInfo info;

    /**
     * Header fields plus the member list. FROM_ROOM (0) and FROM_SINGLE (1) are the two values
     * that the from field's comment lists.
     */
    public static class HongbaoInfo implements Parcelable {
        public static final int FROM_ROOM = 0;
        public static final int FROM_SINGLE = 1;

        public String face;
        public int sex;
        public int grabnum;
        public String id;
        public String msg;
        public String nickname;
        public int num;
        public int from;//0 房间红包 1 专属红包
        public int type;
        public int uid;
        public long useTime;
        public List<MemberEntity> list;


        public HongbaoInfo() {
        }


        /**
         * One row of the list: face, sex, grab time, guid, id, nickname, a float num and the
         * isLucky flag.
         */
        public static class MemberEntity implements Parcelable {

            public String face;
            public int sex;
            public String grabtime;
            public String guid;
            public int id;
            public String nickname;
            public float num;
            public boolean isLucky;


            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.face);
                dest.writeInt(this.sex);
                dest.writeString(this.grabtime);
                dest.writeString(this.guid);
                dest.writeInt(this.id);
                dest.writeString(this.nickname);
                dest.writeFloat(this.num);
                // isLucky is written as one byte, 1 for true; the constructor below treats any
                // non-zero byte as true.
                dest.writeByte(this.isLucky ? (byte) 1 : (byte) 0);
            }

            public MemberEntity() {
            }

            /**
             * Mirrors writeToParcel, reading the same eight fields in the same order.
             */
            protected MemberEntity(Parcel in) {
                this.face = in.readString();
                this.sex = in.readInt();
                this.grabtime = in.readString();
                this.guid = in.readString();
                this.id = in.readInt();
                this.nickname = in.readString();
                this.num = in.readFloat();
                this.isLucky = in.readByte() != 0;
            }

            public static final Parcelable.Creator<MemberEntity> CREATOR = new Parcelable.Creator<MemberEntity>() {
                @Override
                public MemberEntity createFromParcel(Parcel source) {
                    return new MemberEntity(source);
                }

                @Override
                public MemberEntity[] newArray(int size) {
                    return new MemberEntity[size];
                }
            };
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.face);
            dest.writeInt(this.sex);
            dest.writeInt(this.grabnum);
            dest.writeString(this.id);
            dest.writeString(this.msg);
            dest.writeString(this.nickname);
            dest.writeInt(this.num);
            dest.writeInt(this.from);
            dest.writeInt(this.type);
            dest.writeInt(this.uid);
            dest.writeLong(this.useTime);
            // writeTypedList writes the size and then each element without class names, so the
            // reader has to supply MemberEntity.CREATOR. A null list is written as -1 and reads
            // back as null, while an empty list reads back empty.
            dest.writeTypedList(this.list);
        }

        /**
         * Reads back in writeToParcel's order and ends by rebuilding the list through
         * MemberEntity.CREATOR.
         */
        protected HongbaoInfo(Parcel in) {
            this.face = in.readString();
            this.sex = in.readInt();
            this.grabnum = in.readInt();
            this.id = in.readString();
            this.msg = in.readString();
            this.nickname = in.readString();
            this.num = in.readInt();
            this.from = in.readInt();
            this.type = in.readInt();
            this.uid = in.readInt();
            this.useTime = in.readLong();
            this.list = in.createTypedArrayList(MemberEntity.CREATOR);
        }

        public static final Parcelable.Creator<HongbaoInfo> CREATOR = new Parcelable.Creator<HongbaoInfo>() {
            @Override
            public HongbaoInfo createFromParcel(Parcel source) {
                return new HongbaoInfo(source);
            }

            @Override
            public HongbaoInfo[] newArray(int size) {
                return new HongbaoInfo[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only info is written; a null info is written as null and the constructor below reads it
        // back as null.
        dest.writeParcelable(this.info, flags);
    }

    /**
     * HongbaoDetail has no other constructor, so instances come from a Parcel; info is rebuilt
     * with HongbaoInfo's class loader.
     */
    protected HongbaoDetail(Parcel in) {
        this.info = in.readParcelable(HongbaoInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<HongbaoDetail> CREATOR = new Parcelable.Creator<HongbaoDetail>() {
        @Override
        public HongbaoDetail createFromParcel(Parcel source) {
            return new HongbaoDetail(source);
        }

        @Override
        public HongbaoDetail[] newArray(int size) {
            return new HongbaoDetail[size];
        }
    };
}
