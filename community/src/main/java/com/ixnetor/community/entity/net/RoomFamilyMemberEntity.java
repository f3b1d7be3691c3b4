package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * 家族房间坐席实体类
 *
 */

public class RoomFamilyMemberEntity extends BaseBean {

    /**
     * Members occupying the family room seats.
     */
    public List<UserEntity> list;

    public static class UserEntity {
        /**
         * live : 主播是否开播 1开播
         * face : 头像
         * lev : 等级
         * level : 级别
         * nickname : 昵称
         * uid : 用户id
         * 用户的角色或权利
         * 10, "房主",
         * 11, "管理员",
         * 12, "成员",
         * 13, "普通、主播",
         * 14, "副班长",
         * 15, "班长",
         * 16, "族长",
         * 17, "群主",
         * <p>
         * 20, "普通HR",
         * 21, "主管HR",
         * 22, "经理HR",
         * 23, "超级HR",
         * 24, "黄金HR",
         * 25, "顶级HR",
         * <p>
         * 30, "普通、节目",
         * 31, "总主播",
         * 32, "引荐主播",
         * 33, "场控主播",
         * 34, "潜力主播",
         * 35, "渣男",
         * <p>
         * 90, "黑名单",
         * 99, "搜索用户"
         */
        public int boss;
        /**
         * Values beyond 0 and 1 are treated as unknown.
         */
        public int sex; // 0女 1 男 2 未知
        public String streamUrl;
        public int live;
        public String face;
        public int lev;
        public int level;
        public String nickname;
        public int uid;

        /**
         * Argument order differs from field order. The uid comes first and the streamUrl last.
         */
        public UserEntity(int uid, String face, int lev, int level, String nickname, int boss, int live, int sex, String streamUrl) {
            this.uid = uid;
            this.face = face;
            this.lev = lev;
            this.level = level;
            this.nickname = nickname;
            this.boss = boss;
            this.live = live;
            this.sex = sex;
            this.streamUrl = streamUrl;
        }
    }
}
