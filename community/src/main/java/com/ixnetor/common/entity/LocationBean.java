package com.ixnetor.common.entity;

/**
 * Where the user is: the country found by the location lookup (dialling code id, acronym, Chinese
 * and English names) and the coordinates it was found from. Stored as JSON between runs.
 */
public class LocationBean {

    private int cid;
    private String ccode;
    private String zhcname;
    private String encname;
    private double latitude;
    private double longitude;

    public LocationBean() {
    }

    public LocationBean(int cid, String ccode, String zhcname, String encname, double latitude, double longitude) {
        this.cid = cid;
        this.ccode = ccode;
        this.zhcname = zhcname;
        this.encname = encname;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public int getCid() {
        return cid;
    }

    public String getCcode() {
        return ccode;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }
}
