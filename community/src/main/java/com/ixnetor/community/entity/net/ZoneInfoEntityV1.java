package com.ixnetor.community.entity.net;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The profile part of a personal zone: who the user is (uid, nickname, face), user level (lev)
 * and anchor level (level), sex, age, constellation, city and signature.
 */
public class ZoneInfoEntityV1 implements Parcelable {

    private int uid;
    private String nickname;
    private String face;
    private int lev;
    private int level;
    private int sex;
    private int age;
    private String constellation;
    private String addr;
    private String sign;

    protected ZoneInfoEntityV1(Parcel in) {
        uid = in.readInt();
        nickname = in.readString();
        face = in.readString();
        lev = in.readInt();
        level = in.readInt();
        sex = in.readInt();
        age = in.readInt();
        constellation = in.readString();
        addr = in.readString();
        sign = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(uid);
        dest.writeString(nickname);
        dest.writeString(face);
        dest.writeInt(lev);
        dest.writeInt(level);
        dest.writeInt(sex);
        dest.writeInt(age);
        dest.writeString(constellation);
        dest.writeString(addr);
        dest.writeString(sign);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ZoneInfoEntityV1> CREATOR = new Creator<ZoneInfoEntityV1>() {
        @Override
        public ZoneInfoEntityV1 createFromParcel(Parcel in) {
            return new ZoneInfoEntityV1(in);
        }

        @Override
        public ZoneInfoEntityV1[] newArray(int size) {
            return new ZoneInfoEntityV1[size];
        }
    };

    public int getUid() {
        return uid;
    }

    public String getNickname() {
        return nickname;
    }

    public String getFace() {
        return face;
    }

    public int getLev() {
        return lev;
    }

    public int getLevel() {
        return level;
    }

    public int getSex() {
        return sex;
    }

    public int getAge() {
        return age;
    }

    public String getConstellation() {
        return constellation;
    }

    public String getAddr() {
        return addr;
    }

    public String getSign() {
        return sign;
    }
}
