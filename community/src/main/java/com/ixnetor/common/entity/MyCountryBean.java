/*
 * Data holder extending BaseBean that wraps a single nested CountryBean. CountryBean holds a
 * country code string, two int identifiers and four name strings, each reached through a plain
 * getter and setter pair with no checks or conversion. The outer class adds nothing beyond access
 * to that one nested object.
 */
package com.ixnetor.common.entity;

import com.ixnetor.common.base.BaseBean;

public class MyCountryBean extends BaseBean {

    private CountryBean country;

    public CountryBean getCountry() {
        return country;
    }

    public void setCountry(CountryBean country) {
        this.country = country;
    }

    /**
     * Declared static, so it can be instantiated without an enclosing MyCountryBean instance.
     */
    public static class CountryBean {

        private String ccode;
        /**
         * Unset int fields stay 0 and unset strings stay null, because no defaults are assigned.
         */
        private int cid;
        private String encname;
        private int id;
        private String jtcname;
        private String locname;
        private String zhcname;

        public String getCcode() {
            return ccode;
        }

        public void setCcode(String ccode) {
            this.ccode = ccode;
        }

        public int getCid() {
            return cid;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public String getEncname() {
            return encname;
        }

        public void setEncname(String encname) {
            this.encname = encname;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getJtcname() {
            return jtcname;
        }

        public void setJtcname(String jtcname) {
            this.jtcname = jtcname;
        }

        public String getLocname() {
            return locname;
        }

        public void setLocname(String locname) {
            this.locname = locname;
        }

        public String getZhcname() {
            return zhcname;
        }

        public void setZhcname(String zhcname) {
            this.zhcname = zhcname;
        }
    }
}
