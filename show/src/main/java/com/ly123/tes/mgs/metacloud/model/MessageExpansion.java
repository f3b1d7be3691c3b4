/*
 * Holds a string value paired with a long timestamp, both settable after construction, and can be
 * rebuilt from an Android Parcel.
 */
package com.ly123.tes.mgs.metacloud.model;

import android.os.Parcel;

public class MessageExpansion {
    private long ts;
    private String value;

    public MessageExpansion(String value, long ts) {
        this.value = value;
        this.ts = ts;
    }

    public long getTs() {
        return ts;
    }

    public String getValue() {
        return value;
    }


    public void setTs(long ts) {
        this.ts = ts;
    }

    public void setValue(String value) {
        this.value = value;
    }

    /**
     * Reads the string before the long, so whatever writes the parcel must put the value first and
     * ts second.
     */
    public MessageExpansion(Parcel parcel) {
        this.value = parcel.readString();
        this.ts = parcel.readLong();
    }
}
