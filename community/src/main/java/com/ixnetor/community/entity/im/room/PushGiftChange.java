/*
 * Room push with gold, bonds and chip totals, a bonds change, guard counts by month, week and day,
 * an Act progress block, heat-rank data and the gift id.
 */
package com.ixnetor.community.entity.im.room;

import com.ixnetor.common.entity.RoomPacket;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;

public class PushGiftChange extends RoomPacket {
    public int gold;//乐币
    public int bonds;//邦邦
    public int changebonds;
    public int guard;
    public int monGuard;//	月守护
    public int weekGuard;//周守护
    public int dayGuard;//日守护
    public double chip;//筹码
    public Act act;
    public HeatRank hotResult;//观众榜前数据

    public int gift;//礼物id

    /**
     * Progress counters, as described by the comments on the fields; processcode is kept as a raw
     * int.
     */
    public static class Act {
        public int total;//总数
        public int complete;//守护已领取数
        public int processcode;
        public int num;//可领取数
    }
}
