/*
 * Public-field holder extending BaseBean with a config part and a user part. Account keeps one
 * instance and hands out both parts. AccountInfoUtils reads user fields such as roomId, diamond,
 * bonds and phone, edits the balance fields in place, and then re-saves the whole account set.
 */
package com.ixnetor.common.entity;

import com.ixnetor.common.base.BaseBean;

public class RespSyncMe extends BaseBean {

    public static class ConfigEntity {
        public int compress;
        public int level;
    }

    public static class Vehicle {

        public String mname;
        public int mid;
        public String shopresources;
        public int periods;
        public String color;
        public String resource;
        public String makewords;
    }


    public static class UserEntity {
        public String addr;
        /**
         * face and birth start as empty strings, so they are non-null unless deserialization sets
         * null.
         */
        public String face = "";
        public int age;
        public int uid;
        public int sex;
        public String nickname;
        public String sign;
        public int roomId;
        public int level;
        public int lev;
        public String birth = "";
        public String phone;
        public String constellation;
        public int diamond;
        public int bonds;
        /**
         * chip and rich are boxed Longs and may be null, so unboxing them into a long throws
         * NullPointerException.
         */
        public Long chip;
        public Long rich;
        public int onlineTime;
        public int showTime;
        public int firefly;
        public float money;
        public int isnew;
        public int showNearby; //是否显示附近人，显示：1 隐藏：0
        public String countrycode;//用户国家码
        public long activebonds;//活动虚拟金币
        public Vehicle vehicle;//座驾
        public Privilege privilege;//权限
    }

    public ConfigEntity config;
    public UserEntity user;

}
