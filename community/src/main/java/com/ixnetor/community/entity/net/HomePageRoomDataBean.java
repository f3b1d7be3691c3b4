package com.ixnetor.community.entity.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * One page of a room list. When the user follows no live anchor the followed list comes back
 * empty and carries the anchors recommended instead.
 */
public class HomePageRoomDataBean extends BaseBean {

    private List<RoomEntity> rooms;
    private List<RecommendEntity> recommend;

    public List<RoomEntity> getRooms() {
        return rooms;
    }

    public List<RecommendEntity> getRecommend() {
        return recommend;
    }

    /**
     * A recommended anchor: uid, nickname and face.
     */
    public static class RecommendEntity implements Parcelable {
        private int uid;
        private String nickname;
        private String face;

        protected RecommendEntity(Parcel in) {
            uid = in.readInt();
            nickname = in.readString();
            face = in.readString();
        }

        public int getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getFace() {
            return face;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(uid);
            dest.writeString(nickname);
            dest.writeString(face);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RecommendEntity> CREATOR = new Creator<RecommendEntity>() {
            @Override
            public RecommendEntity createFromParcel(Parcel in) {
                return new RecommendEntity(in);
            }

            @Override
            public RecommendEntity[] newArray(int size) {
                return new RecommendEntity[size];
            }
        };
    }
}
