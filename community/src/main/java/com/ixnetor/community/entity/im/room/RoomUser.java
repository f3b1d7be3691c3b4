/*
 * Represents a user in a room, Parcelable and identified by uid alone. equals and hashCode both
 * use only uid, so lists and hash sets treat two instances with the same uid as one user, whatever
 * their other fields. Only age, face, nickname, sex, uid, isnew and privilege are parceled. level,
 * enterTime, gag, lev and isdisplay come back as 0 after a round trip.
 */
package com.ixnetor.community.entity.im.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.entity.Privilege;

public class RoomUser implements Parcelable {
    public int age;
    public String face;
    public String nickname;
    public int sex;
    public int uid;
    public int level;
    public long enterTime = 0;
    public int gag;
    public int isnew;
    public int lev;
    public int isdisplay;

    public Privilege privilege;

    /**
     * Ranking key: the user whose uid equals guiren gets Integer.MAX_VALUE and outranks every
     * level, and everyone else gets their level. Example: with guiren 7, uid 7 gives 2147483647,
     * and a uid-8 user at level 30 gives 30.
     */
    public int getPrimary(int guiren) {
        return uid == guiren ? Integer.MAX_VALUE : level;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj instanceof RoomUser) {
            RoomUser ru = (RoomUser) obj;
            if (uid == ru.uid) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        return uid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(age);
        dest.writeString(face);
        dest.writeString(nickname);
        dest.writeInt(sex);
        dest.writeInt(uid);
        dest.writeInt(isnew);
        dest.writeParcelable(privilege, flags);

    }

    @Override
    public String toString() {
        // Prints privilege.richPower, or "null" when privilege is absent.
        return nickname + "-" + uid + "-" + (privilege == null ? "null" : privilege.richPower);
    }

    /**
     * Must read the fields in writeToParcel's order: age, face, nickname, sex, uid, isnew,
     * privilege.
     */
    protected RoomUser(Parcel in) {
        age = in.readInt();
        face = in.readString();
        nickname = in.readString();
        sex = in.readInt();
        uid = in.readInt();
        isnew = in.readInt();
        privilege = in.readParcelable(Privilege.class.getClassLoader());
    }

    public static final Creator<RoomUser> CREATOR = new Creator<RoomUser>() {
        @Override
        public RoomUser createFromParcel(Parcel in) {
            return new RoomUser(in);
        }

        @Override
        public RoomUser[] newArray(int size) {
            return new RoomUser[size];
        }
    };
}
