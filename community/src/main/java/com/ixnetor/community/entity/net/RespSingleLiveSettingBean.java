/*
 * Wraps one ResultBean of single-live settings: audio and video price, switch and auth state, a
 * default type, uid and update time. result is null until set, and each ResultBean field sits
 * behind its own getter and setter.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

public class RespSingleLiveSettingBean extends BaseBean {

    private ResultBean result;

    public ResultBean getResult() { return result;}

    public void setResult(ResultBean result) {this.result = result;}

    /**
     * All fields read 0, or null for updateTime, until set.
     */
    public static class ResultBean {
        /**
         * audioAuthState : 音频审核
         * audioPrice :    音频价格
         * audioSwitch :   音频开关
         * defaultType :   音频/视频标识
         * videoAuthState :  视频审核
         * videoPrice :    视频价格
         * videoSwitch :     视频开关
         */

        private int    audioAuthState;
        /**
         * Prices here are ints, while RespSingleLiveBean.ChatWith keeps them as longs.
         */
        private int    audioPrice;
        private int    audioSwitch;
        private int    defaultType;
        /**
         * uid and updateTime are not covered by the field notes above; updateTime is kept as a
         * String and not parsed.
         */
        private int    uid;
        private String updateTime;
        private int    videoAuthState;
        private int    videoPrice;
        private int    videoSwitch;

        public int getAudioAuthState() {return audioAuthState;}

        public void setAudioAuthState(int audioAuthState) {this.audioAuthState = audioAuthState;}

        public int getAudioPrice() {return audioPrice;}

        public void setAudioPrice(int audioPrice) {this.audioPrice = audioPrice;}

        public int getAudioSwitch() {return audioSwitch;}

        public void setAudioSwitch(int audioSwitch) {this.audioSwitch = audioSwitch;}

        public int getDefaultType() {return defaultType;}

        public void setDefaultType(int defaultType) {this.defaultType = defaultType;}

        public int getUid() {return uid;}

        public void setUid(int uid) {this.uid = uid;}

        public String getUpdateTime() {return updateTime;}

        public void setUpdateTime(String updateTime) {this.updateTime = updateTime;}

        public int getVideoAuthState() {return videoAuthState;}

        public void setVideoAuthState(int videoAuthState) {this.videoAuthState = videoAuthState;}

        public int getVideoPrice() {return videoPrice;}

        public void setVideoPrice(int videoPrice) {this.videoPrice = videoPrice;}

        public int getVideoSwitch() {return videoSwitch;}

        public void setVideoSwitch(int videoSwitch) {this.videoSwitch = videoSwitch;}
    }
}
