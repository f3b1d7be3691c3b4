/*
 * Red packet record: the sender's nickname and face, a status, a packet count and a send time.
 */
package com.ixnetor.community.entity.net.room;

import com.ixnetor.common.base.BaseBean;

public class RespRedPacket extends BaseBean
{
    public String nickname;     //昵称
    public String face;         //头像
    public int status;
    public int num;             //红包数量
    public long time;           //红包发送时间
}
