/*
 * Paged heat ranking response whose page data is ranklist, alongside a hotResult entry.
 */
package com.ixnetor.community.biz_rank_list.entity;

import java.util.List;

public class HeatRankListBean extends BaseNextPageEntity {
    public HeatRank hotResult;

    public List<RankListEntity> ranklist;

    @Override
    public List getPageData() {
        return ranklist;
    }
}
