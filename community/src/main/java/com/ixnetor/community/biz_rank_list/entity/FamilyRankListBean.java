/*
 * Response holding a family ranking list; each RanklistEntity row carries a family's rank and rank
 * change, identity, room type, level, leader details and several counters as public fields.
 */
package com.ixnetor.community.biz_rank_list.entity;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class FamilyRankListBean extends BaseBean {

    public List<RanklistEntity> ranklist;

    public static class RanklistEntity {

        public int    comrank;//综合排名
        public int    fid;//家族id
        public String fname;//家族名字
        public int    num;//排名变化
        public int    ftype;//房间类型"2=语音,1=视频"
        public int    lev;//家族等级
        public int    uid;//族长uid
        public String logo;//族长头像
        public String statdate;
        public int    mictime;//主播时长
        public String mname;
        public int    fans;
        public int    rank;
        public int    level;
        public int    bondsDay;


        /**
         * Prints all fifteen fields, though not in declaration order; the four String fields are
         * wrapped in single quotes, so a null one prints as 'null'.
         */
        @Override
        public String toString() {
            return "RanklistEntity{" +
                           "fid=" + fid +
                           ", fname='" + fname + '\'' +
                           ", comrank=" + comrank +
                           ", num=" + num +
                           ", mictime=" + mictime +
                           ", mname='" + mname + '\'' +
                           ", fans=" + fans +
                           ", uid=" + uid +
                           ", ftype=" + ftype +
                           ", statdate='" + statdate + '\'' +
                           ", logo='" + logo + '\'' +
                           ", rank=" + rank +
                           ", bondsDay=" + bondsDay +
                           ", level=" + level +
                           ", lev=" + lev +
                           '}';
        }
    }
}
