/*
 * Response bean that adds a HeatRank hotResult and a long livetime to BaseBean.
 */
package com.ixnetor.community.entity.biz;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.community.biz_rank_list.entity.HeatRank;

public class RespStreamingStarted extends BaseBean {

    public HeatRank hotResult;
    public long livetime;
}
