/*
 * Room packet carrying a heat ranking position and score that can be passed through a Parcel.
 */
package com.ixnetor.community.biz_rank_list.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.entity.RoomPacket;

public class HeatRank extends RoomPacket implements Parcelable {

    public int  rank;
    public long score;

    protected HeatRank(Parcel in) {
        // Reads rank, then score, the same order writeToParcel writes them; changing one order
        // without the other would mix up the values.
        rank = in.readInt();
        score = in.readLong();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(rank);
        dest.writeLong(score);
    }

    public static final Creator<HeatRank> CREATOR = new Creator<HeatRank>() {

        @Override
        public HeatRank createFromParcel(Parcel in) {
            return new HeatRank(in);
        }

        @Override
        public HeatRank[] newArray(int size) {
            return new HeatRank[size];
        }
    };
}
