/*
 * Response holding live-stream encoder settings in one nested ConfigBean, reached through the
 * bitrate field even though it also covers fps, resolution, codec and beauty filter.
 */
package com.ixnetor.community.entity.net.startlive_userverify;

import com.ixnetor.common.base.BaseBean;

import java.io.Serializable;

public class RespLiveConfig extends BaseBean {


    /**
     * ConfigBean is Serializable on its own, so the settings can be passed on without the
     * enclosing response.
     */
    public static class ConfigBean implements Serializable {


        /**
         * fps : 20
         * isbeautyfilter : 1
         * resolution : 2
         * maxbitrate : 900
         * codecmode : 0
         * autobitratemode : 0
         * targetbitrate : 600
         * minbitrate : 500
         */

        public int fps;
        public int isbeautyfilter;
        public int resolution;
        public int maxbitrate;
        /**
         * codecmode takes one of the CODEC_MODE_ values, and the sample value 0 is
         * CODEC_MODE_DEFAULT.
         */
        public int codecmode;
        /**
         * autobitratemode takes one of the AUTO_BITRATE_MODE_ values: sample 0 is AUTO and -1 is
         * DISABLE.
         */
        public int autobitratemode;
        /**
         * In the sample, targetbitrate 600 lies between minbitrate 500 and maxbitrate 900.
         */
        public int targetbitrate;
        public int minbitrate;
        public String beautyfilterkey;

        public final static int CODEC_MODE_DEFAULT = 0;
        public final static int CODEC_MODE_HARD_WARE = 1;
        public final static int CODEC_MODE_SOFT_WARE = 2;

        public final static int AUTO_BITRATE_MODE_AUTO = 0;
        public final static int AUTO_BITRATE_MODE_MANUAL = 1;
        public final static int AUTO_BITRATE_MODE_DISABLE = -1;
    }

    public ConfigBean bitrate;
}
