/*
 * Response wrapping the list of region options in langVos, exposed only through a getter.
 */
package com.ixnetor.community.biz_rank_list.entity;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class RankListRegionEntity extends BaseBean {
    private List<RankListRegionBean> langVos;

    public List<RankListRegionBean> getLangVos() {
        return langVos;
    }

}
