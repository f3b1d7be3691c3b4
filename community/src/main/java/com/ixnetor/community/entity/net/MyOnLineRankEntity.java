/*
 * Wraps a private ranklist that reuses OnLineLevelRankEntity's RanklistEntity type, read and
 * replaced whole through a getter and setter.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

/**
 * <p>Description:  主播排行榜BEAN</p>
 */
public class MyOnLineRankEntity extends BaseBean {

    private List<OnLineLevelRankEntity.RanklistEntity> ranklist;

    public List<OnLineLevelRankEntity.RanklistEntity> getRanklist() {
        return ranklist;
    }

    public void setRanklist(List<OnLineLevelRankEntity.RanklistEntity> ranklist) {
        this.ranklist = ranklist;
    }

}
