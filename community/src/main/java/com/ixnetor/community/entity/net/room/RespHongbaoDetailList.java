package com.ixnetor.community.entity.net.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * Who claimed a diamond red packet: the packet (info) and one row per claim (list). Handed to the
 * detail page as a Parcelable.
 */
public class RespHongbaoDetailList extends BaseBean implements Parcelable {

    public InfoBean info;
    public List<ListBean> list;

    protected RespHongbaoDetailList(Parcel in) {
        code = in.readInt();
        msg = in.readString();
        info = in.readParcelable(InfoBean.class.getClassLoader());
        list = in.createTypedArrayList(ListBean.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(code);
        dest.writeString(msg);
        dest.writeParcelable(info, flags);
        dest.writeTypedList(list);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RespHongbaoDetailList> CREATOR = new Creator<RespHongbaoDetailList>() {
        @Override
        public RespHongbaoDetailList createFromParcel(Parcel in) {
            return new RespHongbaoDetailList(in);
        }

        @Override
        public RespHongbaoDetailList[] newArray(int size) {
            return new RespHongbaoDetailList[size];
        }
    };

    /**
     * The packet: the sender (title, face), how many packets it held (num), how many diamonds in
     * all, and how many the current user got (getnum, 0 when none).
     */
    public static class InfoBean implements Parcelable {
        public String title;
        public String face;
        public int num;
        public int diamond;
        public int getnum;

        protected InfoBean(Parcel in) {
            title = in.readString();
            face = in.readString();
            num = in.readInt();
            diamond = in.readInt();
            getnum = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(face);
            dest.writeInt(num);
            dest.writeInt(diamond);
            dest.writeInt(getnum);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<InfoBean> CREATOR = new Creator<InfoBean>() {
            @Override
            public InfoBean createFromParcel(Parcel in) {
                return new InfoBean(in);
            }

            @Override
            public InfoBean[] newArray(int size) {
                return new InfoBean[size];
            }
        };
    }

    /**
     * One claim: who (face, nickname) and how many diamonds.
     */
    public static class ListBean implements Parcelable {
        public String face;
        public String nickname;
        public int num;

        protected ListBean(Parcel in) {
            face = in.readString();
            nickname = in.readString();
            num = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(face);
            dest.writeString(nickname);
            dest.writeInt(num);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<ListBean> CREATOR = new Creator<ListBean>() {
            @Override
            public ListBean createFromParcel(Parcel in) {
                return new ListBean(in);
            }

            @Override
            public ListBean[] newArray(int size) {
                return new ListBean[size];
            }
        };
    }
}
