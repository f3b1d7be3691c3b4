/*
 * Profile reply for a user in a room. It carries follow state, rich level, mute and manager flags,
 * plus a nested User with profile and level data.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.entity.Privilege;

public class RespRoomUserInfo extends BaseBean
{
    public int ilike;
    public int like;    //用户是否关注自己，0没有关注 1关注了
    public int likeme;
    public int rich;    //用户的vip等级
    public boolean gag;         //被禁言
    public boolean liveControl; //直播管理员
    public User user;

    /**
     * Any non-zero like counts as followed, so both 1 and 2 return true.
     */
    public boolean isLike()
    {
        return like == 0 ? false : true;
    }

    @Override
    public String toString()
    {
        return "HouseUserInfo{" + "like=" + like + ", user=" + user + '}';
    }

    public static class User
    {

        public int lev;
        public int uid;
        public String face;
        public String constellation;
        public int sex;
        public String nickname;
        public int roomId;
        public int age;
        public int isfriend;
        public int setId;
        public int charm;    //魅力值
        public int level;          //直播等级
        public String sign;
        public Privilege privilege;//特权状态

        @Override
        public String toString()
        {
            return "User{" + "uid=" + uid + ", face='" + face + '\'' + ", constellation='" + constellation + '\'' + ", sex=" + sex +
                   ", nickname='" + nickname + '\'' + ", roomId=" + roomId + ", age=" + age + ", isfriend=" + isfriend + ", setId=" +
                   setId + '}';
        }
    }

}
