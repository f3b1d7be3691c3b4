/*
 * Online ranking response with the ranking rows, extra reward entries, a lock flag, a rank time,
 * and myrank and myscore, which start at 0.
 */
package com.ixnetor.community.biz_rank_list.entity;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class OnLineRankListBean extends BaseBean {

    public int  rankIsLock = 0;
    public long myscore    = 0l;
    public int  myrank     = 0;

    public List<RankListEntity> ranklist;
    public List<RankOtherEntity> rankOther;

    public long rankTime;
    public int getMyrank() {
        return myrank;
    }

    public long getMyscore() {
        return myscore;
    }

    public List<RankListEntity> getRanklist() {
        return ranklist;
    }
}
