/*
 * Reply to joining a room: the entered room, a stream pull URL, and an end-of-live result.
 * EndliveResult can be turned into an EndLive entity for the end-of-live display.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.im.room.EndLive;
import com.ixnetor.community.entity.im.room.EnterRoomResult;

public class RespJoinRoom extends BaseBean {

    public EnterRoomResult room;
    public String pullFlowUrl;
    public EndliveResult result;

    public static class EndliveResult extends BaseBean {


        public int looknum;
        public boolean liked;
        public String nickname;
        public String face;
        public int cause;
        public long times;


        /**
         * Copies the result fields into a new EndLive. roomId must come from the caller because
         * the result does not hold it. msg is inherited from BaseBean.
         */
        public EndLive transToEndLive(int roomId) {
            EndLive entity = new EndLive();
            entity.liked = liked;//是否点赞
            entity.looknum = looknum;//观看人数
            entity.nickname = nickname;//昵称
            entity.face = face;
            entity.cause = cause;//直播原因
            entity.roomId = roomId;
            //转化一次，把roomId传过去
            entity.msg = msg;
            entity.times = times;
            return entity;
        }

    }
}
