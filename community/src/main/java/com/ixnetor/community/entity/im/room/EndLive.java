/*
 * Holds the summary of a finished live session: duration, bonds, viewer and like counts, the end
 * cause, the host's nickname and face, the room, chips and a loading bitmap. It extends RoomPacket
 * and is Parcelable, so Android components can pass it to each other. writeToParcel and the Parcel
 * constructor are a matched pair that write and read the same fields in the same order. Of the
 * inherited fields, msg is parceled and code is not.
 */
package com.ixnetor.community.entity.im.room;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.entity.RoomPacket;

public class EndLive extends RoomPacket implements Parcelable {
    public static final int USER_STOP_LIVE = 0;//用户主动退出
    public static final int FORCE_STOP_LIVE = 1;
    public static final int FORCE_STOP_LIVE_AND_HACK_ID = 2;

    public long times;
    public long bonds;
    public long looknum;
    public long likenum;
    public boolean liked;
    public int cause;
    public String nickname;
    public String face;
    public int roomId;
    public long chipnum;
    public Bitmap loadingbitmap;

    /**
     * Builds a debug string from the main fields; chipnum, loadingbitmap and msg are left out.
     */
    @Override
    public String toString() {
        String endLiveStr = "EndLive( times:" + times +
                ", bonds:" + bonds +
                ", lookSum:" + looknum +
                ", likenum:" + likenum +
                ", liked:" + liked +
                ", cause:" + cause +
                ", nickname:" + nickname +
                ", face:" + face +
                ", roomId:" + roomId;
        return endLiveStr;
    }

    public EndLive() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. If a field is added to or
     * moved on one side only, every later read picks up the wrong bytes.
     */
    protected EndLive(Parcel in) {
        times = in.readLong();
        bonds = in.readLong();
        looknum = in.readLong();
        likenum = in.readLong();
        // liked is stored as a single byte, 1 for true and 0 for false, and any non-zero byte
        // reads back as true.
        liked = in.readByte() != 0;
        cause = in.readInt();
        nickname = in.readString();
        face = in.readString();
        roomId = in.readInt();
        chipnum = in.readLong();
        // The bitmap is restored with this class's loader; a null written by writeParcelable reads
        // back as null.
        loadingbitmap = in.readParcelable(EndLive.class.getClassLoader());
        msg = in.readString();
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(times);
        dest.writeLong(bonds);
        dest.writeLong(looknum);
        dest.writeLong(likenum);
        dest.writeByte((byte) (liked ? 1 : 0));
        dest.writeInt(cause);
        dest.writeString(nickname);
        dest.writeString(face);
        dest.writeInt(roomId);
        dest.writeLong(chipnum);
        dest.writeParcelable(loadingbitmap, flags);
        dest.writeString(msg);
    }

    public static final Creator<EndLive> CREATOR = new Creator<EndLive>() {
        @Override
        public EndLive createFromParcel(Parcel in) {
            return new EndLive(in);
        }

        @Override
        public EndLive[] newArray(int size) {
            return new EndLive[size];
        }
    };
}
