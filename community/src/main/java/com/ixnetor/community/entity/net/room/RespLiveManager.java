/*
 * Reply listing a room's live managers. Each entry carries levels, profile, uid, privilege and an
 * isCheck flag.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.entity.Privilege;

import java.util.List;

public class RespLiveManager extends BaseBean
{
    public List<LiveManagerBean> controls;

    public static class LiveManagerBean
    {

        public int lev; //主播等级
        public String nickname; //昵称
        public String faceimg; //头像
        public int level; //等级
        public int uid; //uid
        public Privilege privilege; //特权标志
        /**
         * isCheck is the only field without a comment here, and nothing in this file sets it.
         */
        public boolean isCheck;
    }

}
