/*
 * One row of a user ranking: rank position, user identity and profile, score, follow and live or
 * video state, plus nested chat statistics and privilege data. Name colors are looked up from
 * level through the shared LevelHotDataUiUpdateUtils instance, so rows of equal level get the same
 * color.
 */
package com.ixnetor.community.biz_rank_list.entity;

import com.ixnetor.community.lib_level_util.LevelHotDataUiUpdateUtils;

public class RankListEntity {


    /**
     * rankId : 1
     * uid : 20
     * level : 40
     * score : 7579648
     * lev : 0
     * chatWith : {"videoSwitch":0,"avgLevel":0,"succRatio":"0"}
     * privilege : {"richPower":500000000}
     */


    public int  rankId;
    public int  uid;
    public int  num;
    public String    nickname;
    public String    face;
    public int       level;
    public int       sex;
    public int       age;
    public int       score;
    public int       lev;
    public int       isFollow;
    public int       liveState;
    public int       videoState;
    public ChatWithBean chatWith;
    public PrivilegeBean privilege;

    /**
     * isFollow is the only field with a setter, so it is the one value changed through a method
     * after the row is built.
     */
    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getLevel() {
        return level;
    }

    public String getNickname() {
        return nickname;
    }

    public int getRankId() {
        return rankId;
    }

    public int getScore() {
        return score;
    }

    public int getUid() {
        return uid;
    }

    public int getNameColor(){
       return LevelHotDataUiUpdateUtils.getInstance().getColorByLevel(level,false);
    }

    /**
     * Same level lookup as getNameColor, differing only in passing true as the second argument
     * instead of false.
     */
    public int getWhiteBgNameColor(){
       return LevelHotDataUiUpdateUtils.getInstance().getColorByLevel(level,true);
    }


    public static class ChatWithBean {
        /**
         * videoSwitch : 0
         * avgLevel : 0
         * succRatio : 0
         */

        private int   videoSwitch;
        private float avgLevel;
        private float  succRatio;

        public float getAvgLevel() {
            return avgLevel;
        }

        public float getSuccRatio() {
            return succRatio;
        }

        public int getVideoSwitch() {
            return videoSwitch;
        }
    }

    public static class PrivilegeBean {
        /**
         * richPower : 500000000
         */

        public int richPower;

    }
}
