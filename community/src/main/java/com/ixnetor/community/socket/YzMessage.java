/*
 * Holds one protocol frame's header fields and JSON body, and can be passed between Android
 * components as a Parcelable or written with Java serialization. Messages are made with the nested
 * Builder, which fills in defaults and gives each new builder the next number from a static
 * counter as its sid. The JSON comes either from setJson or from the keys added with addKV. The
 * Parcel constructor and writeToParcel read and write the fields in the same order.
 */
package com.ixnetor.community.socket;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class YzMessage implements Parcelable, Serializable {
    /*
        可扩展
                32位       32位         32位     32位      32位            64位         64位         32位           32位
          -----------------------------------------------------------------------------------------------------------------
         |    pid         |  version   |  cid   |   sid  | jsonlength | uid    |   timer   |  extern1    |  appversion  ........
          -----------------------------------------------------------------------------------------------------------------
       */
    public static final Parcelable.Creator<YzMessage> CREATOR = new Creator<YzMessage>() {
        @Override
        public YzMessage createFromParcel(Parcel in) {
            return new YzMessage(in);
        }

        @Override
        public YzMessage[] newArray(int size) {
            return new YzMessage[size];
        }
    };
    /**
     * A fixed value, so Java serialization does not derive one from the class shape; changing it
     * makes earlier serialized messages unreadable.
     */
    private static final long serialVersionUID = 9022061223841653620L;
    /**
     * The next sid to hand out: each Builder construction takes the current value and increments
     * it, so the first builder gets 1 and the next gets 2.
     */
    private static int MsgIndex=1;
    public static int EXTEND1_ROOM_FULL = -2000;

    /**
     * 各个值得意义应该在服务器中处理
     */
    private int pid;
    private int version;
    private int cid;
    private int sid;
    private long uid;
    private long timer;
    private int extend1;
    private int appversion;
    private String json; //utf-8

    private YzMessage(Builder builder) {
        this.pid = builder.pid;
        this.version = builder.version;
        this.cid = builder.cid;
        this.sid = builder.sid;
        this.uid = builder.uid;
        this.timer = builder.timer;
        this.extend1 = builder.extend1;
        this.appversion = builder.appversion;
        this.json = builder.json;
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a new field must go into
     * both at the same place in the sequence.
     */
    protected YzMessage(Parcel in) {
        pid = in.readInt();
        version = in.readInt();
        cid = in.readInt();
        sid = in.readInt();
        uid = in.readLong();
        timer = in.readLong();
        extend1 = in.readInt();
        appversion = in.readInt();
        json = in.readString();
    }

    public static long getSerialVersionUID() {
        return serialVersionUID;
    }

    public static int getMsgIndex() {
        return MsgIndex;
    }

    public static void setMsgIndex(int msgIndex) {
        MsgIndex = msgIndex;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public int getCid() {
        return cid;
    }

    public void setCid(int cid) {
        this.cid = cid;
    }

    public int getSid() {
        return sid;
    }

    public void setSid(int sid) {
        this.sid = sid;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getTimer() {
        return timer;
    }

    public void setTimer(long timer) {
        this.timer = timer;
    }

    public int getExtend1() {
        return extend1;
    }

    public void setExtend1(int extend1) {
        this.extend1 = extend1;
    }

    public int getAppversion() {
        return appversion;
    }

    public void setAppversion(int appversion) {
        this.appversion = appversion;
    }

    public String getJson() {
        // Never returns null: a missing body reads as "{}", so callers always get JSON object
        // text, while toString and writeToParcel use the raw field, which may be null.
        return json == null ? "{}" : json;
    }

    public void setJson(String json) {
        this.json = json;
    }


    public static class Builder {

        private int pid = 1;
        private int version = 1;
        private int cid = 10000;
        /**
         * Field initializers run each time a Builder is constructed, so making a builder advances
         * the shared counter even when setSid later overrides the value.
         */
        private int sid = MsgIndex++;
        private long uid = 1;
        /**
         * The timestamp is taken when the builder is created, not when build() is called.
         */
        private long timer = System.currentTimeMillis();
        private int extend1 = 0;
        private int appversion = 0;
        private String json;

        /**
         * Collects the addKV pairs, which are used only when no JSON string was set with setJson.
         */
        private JSONObject jsonObject = new JSONObject();

        public Builder() {

        }

        public Builder addKV(String key, String value) {
            // A JSONException is printed and swallowed, so the builder continues without that key.
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder addKV(String key, long value) {
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder addKV(String key, int value) {
            try {
                jsonObject.put(key, value);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return this;
        }

        public Builder setPid(int pid) {
            this.pid = pid;
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setCid(int cid) {
            this.cid = cid;
            return this;
        }

        public Builder setSid(int sid) {
            this.sid = sid;
            return this;
        }

        public Builder setUid(long uid) {
            this.uid = uid;
            return this;
        }

        public Builder setTimer(long timer) {
            this.timer = timer;
            return this;
        }

        public Builder setExtend1(int extend1) {
            this.extend1 = extend1;
            return this;
        }

        public Builder setAppversion(int appversion) {
            this.appversion = appversion;
            return this;
        }

        public Builder setJson(String json) {
            this.json = json;
            return this;
        }

        public YzMessage build() {
            // setJson takes priority over addKV: once a JSON string is set, any added keys are
            // ignored. With neither, the body is "{}".
            if (json == null) {
                json = jsonObject.toString();
            }
            return new YzMessage(this);
        }
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order must match the Parcel constructor.
        dest.writeInt(this.pid);
        dest.writeInt(this.version);
        dest.writeInt(this.cid);
        dest.writeInt(this.sid);
        dest.writeLong(this.uid);
        dest.writeLong(this.timer);
        dest.writeInt(this.extend1);
        dest.writeInt(this.appversion);
        dest.writeString(this.json);
    }


    @Override
    public String toString() {
        return "YzMessage{" +
                "pid=" + pid +
                ", version=" + version +
                ", cid=" + cid +
                ", sid=" + sid +
                ", uid=" + uid +
                ", timer=" + timer +
                ", extend1=" + extend1 +
                ", appversion=" + appversion +
                ", json='" + json + '\'' +
                '}';
    }
}
