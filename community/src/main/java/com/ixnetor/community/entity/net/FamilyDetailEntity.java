/*
 * Describes one family: its name, notice, counters, a logo, a single boss record and two member
 * lists, rank and members, that share the MembersEntity shape. Each member may carry a
 * PrivilegeBean with a richPower value, reachable through public fields or through accessors.
 */
package com.ixnetor.community.entity.net;

import com.google.gson.annotations.SerializedName;
import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class FamilyDetailEntity extends BaseBean {

    public int status;
    public String fname;
    public String notice;
    public int winnum;
    public int copper;
    public int livenum;
    public String logo;
    public int silver;
    public int gold;
    public BossEntity boss;

    /**
     * rank and members use the same type, so any field added to MembersEntity appears in both
     * lists.
     */
    public List<MembersEntity> rank;
    public List<MembersEntity> members;

    public static class BossEntity {
        public String nickname;
        public int uid;
        public String face;
        public int age;
        public int sex;
        public int vest;
        public int mid;
        public String constellation;
        public String addr;
        public int level;
        public boolean signCompere;
        public boolean canPush;
        public int lev;
        public String pushToken;
        /**
         * lastUpdateTokenTime is a long, unlike the int counters around it.
         */
        public long lastUpdateTokenTime;
        public int realVest;

        public String city;
        public int cityCode;

        /**
         * The JSON key new is a Java keyword, so Gson's SerializedName maps it onto the field
         * newX.
         */
        @SerializedName("new")
        public boolean newX;

        public String nickNameWithHt;
        public String audienceFace;
        public int blocked;
        public String newFace;
        public boolean yzAuth;
        public int offtenCityCode;
        public boolean notOfftenSet ;
    }

    public static class MembersEntity {

        public int lev;
        public int charm;
        public String nickname;
        public int level;
        public int uid;
        public String face;
        /**
         * privilege stays null when absent, so check it before calling getRichPower.
         */
        public PrivilegeBean privilege;

        public PrivilegeBean getPrivilege() {
            return privilege;
        }

        public void setPrivilege(PrivilegeBean privilege) {
            this.privilege = privilege;
        }
    }

    public static class PrivilegeBean{
        public  int richPower;

        public int getRichPower() {
            return richPower;
        }

        public void setRichPower(int richPower) {
            this.richPower = richPower;
        }
    }
}
