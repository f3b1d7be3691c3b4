/*
 * Supplies one page of applications to BaseNextPageEntity: getPageData hands back the data list
 * and totalPage() hands back the totalPage field, so paging code reads both through those
 * overrides. totalCount and page are public fields that neither override uses.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.entity.Privilege;
import com.ixnetor.community.biz_rank_list.entity.BaseNextPageEntity;

import java.util.List;

public class RespFriendApplyList extends BaseNextPageEntity<RespFriendApplyList.DataEntity> {
    public int           totalCount;
    public int           totalPage;
    public int           page;
    public List<DataEntity> data;

    /**
     * Returns the list itself, so a null data field reaches the caller as null.
     */
    @Override
    public List<DataEntity> getPageData() {
        return data;
    }

    @Override
    public int totalPage() {
        return totalPage;
    }

    public static class DataEntity {
        public int uid;
        public int from;
        public long expirestime;
        public String face;
        public String nickname;
        public int age;
        public int sex;
        public int state;
        public String reason;
        public String constellation;
        /**
         * 升级经验对应的等级
         */
        public int lev;
        /**
         * 官方认证
         */
        public int level;
        /**
         * 礼物
         */
        public String giftinfo;
        public Privilege privilege;
        
        /**
         * Uses nickname as the title text, so an entry without a nickname gives a null title.
         */
        public String getTitleText(){
            return nickname;
        }
    }
}
