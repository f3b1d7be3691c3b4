/*
 * Holds a banner list and its md5 string, read through getters only: nothing in the shown class
 * assigns these fields, so they stay null until filled from outside.
 */
package com.ixnetor.community.lib_level_util.entity;

import java.util.List;

public class BannerHotData extends BaseHotDataBean {


    public String getBannerMd5() {
        return bannerMd5;
    }

    private String bannerMd5;
    private List<BannerData> data;

    public List<BannerData> getData() {
        return data;
    }

    /**
     * One banner entry: image url, target url, open type, os, and a start and end pair in stime
     * and etime; numeric fields default to 0 when absent.
     */
    public static class BannerData {
        private String imgurl;
        private String url;
        private int opentype;
        private String os;
        private long stime;
        private long etime;

        public String getImgurl() {
            return imgurl;
        }

        public String getUrl() {
            return url;
        }

        public int getOpentype() {
            return opentype;
        }

        public String getOs() {
            return os;
        }

        public long getStime() {
            return stime;
        }

        public long getEtime() {
            return etime;
        }
    }
}
