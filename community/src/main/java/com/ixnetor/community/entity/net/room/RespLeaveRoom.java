/*
 * Reply to leaving a room. transToEndLive merges its result with the earlier join-room reply into
 * one EndLive entity.
 */
package com.ixnetor.community.entity.net.room;

import android.graphics.Bitmap;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.entity.im.room.EndLive;

public class RespLeaveRoom extends BaseBean
{


    public ResultBean result;

    public static class ResultBean
    {
        public String vdoid; //录制视频的id
        public int looknum; //观看人数
        public int likenum; //点赞人数
        public int bonds;
        public int chipnum;
        public int cause; //直播原因
        public String msg;
        public int times; //直播时长（秒）
    }


    /**
     * result must be non-null, or the first field read throws. roomData is optional: when it or
     * its room is null, roomId, nickname and face keep their EndLive defaults. code is inherited
     * from BaseBean.
     */
    public EndLive transToEndLive(RespJoinRoom roomData, Bitmap loadingbitmap)
    {
        EndLive entity = new EndLive();
        entity.code = code;
        entity.times = result.times;//直播时间
        entity.bonds = result.bonds;
        entity.looknum = result.looknum;
        entity.likenum = result.likenum;//点赞数
        entity.cause = result.cause;
        entity.msg = result.msg;
        entity.chipnum = result.chipnum;
        if (roomData != null && roomData.room != null)
        {
            //从进房间的接口里面取
            entity.roomId = roomData.room.roomId;
            entity.nickname = roomData.room.nickName;
            entity.face = roomData.room.face;
        }

        entity.loadingbitmap = loadingbitmap;
        return entity;
    }

}
