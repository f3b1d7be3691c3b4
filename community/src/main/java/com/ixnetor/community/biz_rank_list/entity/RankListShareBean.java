/*
 * Response carrying a list of ranking rows in data.
 */
package com.ixnetor.community.biz_rank_list.entity;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RankListShareBean extends BaseBean {
    public List<RankListEntity> data;
}
