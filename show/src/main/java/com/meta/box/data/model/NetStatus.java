/*
 * Connectivity states, each holding a lowercase label in a field that has no getter.
 */
package com.meta.box.data.model;

public enum NetStatus {
    Unknown("unknow"),
    Wifi("wifi"),
    Mobile("mobile"),
    Unavailable("unavailable");

    private final String desc;

    NetStatus(String desc) {
        this.desc = desc;
    }
}
