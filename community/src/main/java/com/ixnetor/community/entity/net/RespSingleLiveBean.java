/*
 * Holds one page of ResultsBean entries plus a page marker and page size, all private behind
 * getters and setters. Each ResultsBean describes one user with profile fields, live and video
 * state, and a nested ChatWith holding prices, switches, auth states and ratings. getCoverImg,
 * getLevStr and getAvgLevelStr add derived reads on top of the plain accessors.
 */
package com.ixnetor.community.entity.net;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RespSingleLiveBean extends BaseBean {

    /**
     * page is kept as a String while pageSize is an int; the class does no conversion between
     * them.
     */
    private String page;
    private int    pageSize;
    /**
     * results is null until set, and getResults returns the same list reference.
     */
    private List<ResultsBean> results;

    public String getPage() {
        return page;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public List<ResultsBean> getResults() {
        return results;
    }

    public void setResults(List<ResultsBean> results) {
        this.results = results;
    }

    public static class ResultsBean {
        private String addr;
        private int                age;
        private ChatWith chatWith;
        private String coverImg;
        private String face;
        private int    lev;
        private int    level;
        private int    liveState;
        private String nickName;
        /**
         * offlineTime is kept as a String and never parsed here.
         */
        private String offlineTime;
        private int    sex;
        private int    uid;
        /**
         * liveState and videoState are ints with no meaning given to their values in this class.
         */
        private int    videoState;

        public String getAddr() {
            return addr;
        }

        public void setAddr(String addr) {
            this.addr = addr;
        }

        public String getOfflineTime() {
            return offlineTime;
        }

        public void setOfflineTime(String offlineTime) {
            this.offlineTime = offlineTime;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        /**
         * nickName is camel-cased here, unlike the nickname fields in the other beans.
         */
        public String getNickName() {
            return nickName;
        }

        public int getLiveState() {
            return liveState;
        }

        public void setLiveState(int liveState) {
            this.liveState = liveState;
        }

        public int getVideoState() {
            return videoState;
        }

        public void setVideoState(int videoState) {
            this.videoState = videoState;
        }

        // falls back to the avatar when no cover image is set
        public String getCoverImg() {
            // The fallback writes face into coverImg, so once it fires the field keeps that avatar
            // and a later setFace does not change the cover; only setCoverImg does. When
            // StringUtils.isEmpty reports the cover as not empty, it is returned unchanged.
            if (StringUtils.isEmpty(coverImg)){
                coverImg=face;
            }
            return coverImg;
        }

        public void setCoverImg(String coverImg) {
            this.coverImg = coverImg;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getFace() {
            return face;
        }

        public void setFace(String face) {
            this.face = face;
        }

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public int getLev() {
            return lev;
        }

        /**
         * Concatenation turns the int into its decimal text, so lev 12 gives "12" and the default
         * 0 gives "0".
         */
        public String getLevStr() {
            return lev+"";
        }
        public void setLev(int lev) {
            this.lev = lev;
        }

        public int getLevel() {
            return level;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public ChatWith getChatWith() {
            return chatWith;
        }

        public void setChatWith(ChatWith chatWith) {
            this.chatWith = chatWith;
        }

        /**
         * Prices and auth states are longs here, unlike the int fields of
         * RespSingleLiveSettingBean.ResultBean.
         */
        public static class ChatWith {
            private int  videoSwitch;
            private long videoPrice;
            private long audioPrice;
            /**
             * avgLevel and succRatio are floats, and the class does not bound them to any range.
             */
            private float avgLevel;
            private long videoAuthState;
            private float succRatio;
            private long audioAuthState;

            public int getVideoSwitch() {
                return videoSwitch;
            }

            public void setVideoSwitch(int videoSwitch) {
                this.videoSwitch = videoSwitch;
            }

            public long getVideoPrice() {
                return videoPrice;
            }

            public void setVideoPrice(long videoPrice) {
                this.videoPrice = videoPrice;
            }



            public long getVideoAuthState() {
                return videoAuthState;
            }

            public void setVideoAuthState(long videoAuthState) {
                this.videoAuthState = videoAuthState;
            }


            public long getAudioPrice() {
                return audioPrice;
            }

            public void setAudioPrice(long audioPrice) {
                this.audioPrice = audioPrice;
            }


            public float getAvgLevel() {
                return avgLevel;
            }

            public String getAvgLevelStr() {
                // Float concatenation prints the decimal form, so 4.5f gives "4.5" and 4f gives
                // "4.0".
                return avgLevel+"";
            }
            public void setAvgLevel(float avgLevel) {
                this.avgLevel = avgLevel;
            }


            public float getSuccRatio() {
                return succRatio;
            }

            public void setSuccRatio(float succRatio) {
                this.succRatio = succRatio;
            }


            public long getAudioAuthState() {
                return audioAuthState;
            }

            public void setAudioAuthState(long audioAuthState) {
                this.audioAuthState = audioAuthState;
            }


        }
    }
}
