/*
 * Network kinds with a text label and a numeric label. Cellular generations carry their generation
 * number, Wifi carries 1 and Unknown carries 0.
 */
package com.meta.box.data.model;

public enum NetType {
    Unknown("unknow", 0),
    Wifi("wifi", 1),
    M2G("2G", 2),
    M3G("3G", 3),
    M4G("4G", 4),
    M5G("5G", 5);

    private final String desc;
    private final int numLabel;

    NetType(String desc, int numLabel) {
        this.desc = desc;
        this.numLabel = numLabel;
    }

    public final String getDesc() {
        return this.desc;
    }

    public final int getNumLabel() {
        return this.numLabel;
    }
}
