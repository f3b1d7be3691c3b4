/*
 * Config for diamond red packets, wrapped in a response bean. HongbaoConfig implements Parcelable,
 * so the whole config can travel between Android components. writeToParcel and the Parcel
 * constructor must handle the same eight ints in the same order.
 */
package com.ixnetor.community.entity.net.room;

import android.os.Parcel;
import android.os.Parcelable;

import com.ixnetor.common.base.BaseBean;

/**
 * {"mindiamond":10,"maxroom":10,"senddiamond":10,"maxdiamond":20,"isopen":2,"maxall":100,"waittime":30,"time":3000}
 */
public class RespHongbaoConfig extends BaseBean
{
    public HongbaoConfig config;
    public static class HongbaoConfig implements Parcelable
    {
        public int isopen; //是否支持发送钻石红包
        public int maxdiamond;//最大抽取钻石
        public int mindiamond;//最小抽取钻石
        public int senddiamond;//平台发送的默认红包钻石
        public int maxall;//最多可领数量
        public int maxroom;//最多可领房间数量
        public int time;//领取保存时间
        public int waittime;//服务器无红包时定时领取时间

        /**
         * Empty constructor that lets a config be built without a Parcel; every field then starts
         * at 0.
         */
        public HongbaoConfig(){}

        @Override
        public int describeContents()
        {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags)
        {
            dest.writeInt(this.isopen);
            dest.writeInt(this.mindiamond);
            dest.writeInt(this.maxdiamond);
            dest.writeInt(this.senddiamond);
            dest.writeInt(this.time);
            dest.writeInt(this.maxroom);
            dest.writeInt(this.maxall);
            dest.writeInt(this.waittime);
        }

        protected HongbaoConfig(Parcel in)
        {
            this.isopen = in.readInt();
            this.mindiamond = in.readInt();
            this.maxdiamond = in.readInt();
            this.senddiamond = in.readInt();
            this.time = in.readInt();
            this.maxroom = in.readInt();
            this.maxall = in.readInt();
            this.waittime = in.readInt();
        }

        /**
         * Parcelable needs this static CREATOR. It rebuilds a config through the Parcel
         * constructor and allocates typed arrays.
         */
        public static final Creator<HongbaoConfig> CREATOR = new Creator<HongbaoConfig>()
        {
            @Override
            public HongbaoConfig createFromParcel(Parcel source)
            {
                return new HongbaoConfig(source);
            }

            @Override
            public HongbaoConfig[] newArray(int size)
            {
                return new HongbaoConfig[size];
            }
        };
    }
}
