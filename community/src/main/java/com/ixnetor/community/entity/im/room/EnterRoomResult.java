/*
 * Holds the response to entering a room: room id and live state, the host's face, bonds, levels,
 * viewer count, heat rank, privilege, rich value, uid, monthly guard count and the like and
 * control flags. It is Parcelable, and the Parcel constructor must read the fields in the order
 * writeToParcel writes them. nickName and roomName are never written to or read from the Parcel,
 * so they arrive as null on the receiving side.
 */
package com.ixnetor.community.entity.im.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.entity.Privilege;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;
import com.ixnetor.community.entity.base.BaseRoomResponse;

public class EnterRoomResult extends BaseRoomResponse implements Parcelable {
    public Integer roomId;
    public int liveState;
    public String face;
    public Long liveBonds;
    public Integer level;
    public int lev;

    public Long rich;

    public Integer uid;
    public String nickName;
    public String roomName;
    public int monGuard;
    public int lookSum;
    public HeatRank hotResult;
    public Privilege privilege;

    public Integer isLike;

    public Integer isControl;

    protected EnterRoomResult(Parcel in) {
        liveState = in.readInt();
        roomId = in.readInt();
        face = in.readString();
        liveBonds = in.readLong();
        level = in.readInt();
        lev = in.readInt();
        lookSum = in.readInt();
        hotResult = in.readParcelable(HeatRank.class.getClassLoader());
        privilege = in.readParcelable(Privilege.class.getClassLoader());
        rich = in.readLong();
        uid = in.readInt();
        monGuard = in.readInt();
        isLike = in.readInt();
        isControl = in.readInt();
    }

    /**
     * Runs the Parcel constructor on a newly obtained, empty Parcel. The boxed Integer and Long
     * fields therefore start at 0 rather than null, and the strings and parcelables start as null.
     */
    public EnterRoomResult() {
        this(Parcel.obtain());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(liveState);
        dest.writeInt(roomId);
        dest.writeString(face);
        dest.writeLong(liveBonds);
        dest.writeInt(level);
        dest.writeInt(lev);
        dest.writeInt(lookSum);
        dest.writeParcelable(hotResult, flags);
        dest.writeParcelable(privilege, flags);
        dest.writeLong(rich);
        dest.writeInt(uid);
        dest.writeInt(monGuard);
        dest.writeInt(isLike);
        dest.writeInt(isControl);
    }

    public static final Creator<EnterRoomResult> CREATOR = new Creator<EnterRoomResult>() {
        @Override
        public EnterRoomResult createFromParcel(Parcel in) {
            return new EnterRoomResult(in);
        }

        @Override
        public EnterRoomResult[] newArray(int size) {
            return new EnterRoomResult[size];
        }
    };
}
