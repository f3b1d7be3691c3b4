package com.ixnetor.community.entity.net.zone;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * The media of a personal zone: its photo addresses and its videos.
 */
public class RespZonePersonalInfoEntityV1 extends BaseBean {

    private List<String> photos;
    private List<VideosBean> videos;

    public List<String> getPhotos() {
        return photos;
    }

    public List<VideosBean> getVideos() {
        return videos;
    }

    /**
     * One zone video: its media id, the video and cover addresses, and its review status (1 once
     * the video has passed review).
     */
    public static class VideosBean implements Parcelable {
        private int mid;
        private String mediaUrl;
        private String coverImgUrl;
        private int status;

        protected VideosBean(Parcel in) {
            mid = in.readInt();
            mediaUrl = in.readString();
            coverImgUrl = in.readString();
            status = in.readInt();
        }

        public int getMid() {
            return mid;
        }

        public String getMediaUrl() {
            return mediaUrl;
        }

        public String getCoverImgUrl() {
            return coverImgUrl;
        }

        public int getStatus() {
            return status;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(mid);
            dest.writeString(mediaUrl);
            dest.writeString(coverImgUrl);
            dest.writeInt(status);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<VideosBean> CREATOR = new Creator<VideosBean>() {
            @Override
            public VideosBean createFromParcel(Parcel in) {
                return new VideosBean(in);
            }

            @Override
            public VideosBean[] newArray(int size) {
                return new VideosBean[size];
            }
        };
    }
}
