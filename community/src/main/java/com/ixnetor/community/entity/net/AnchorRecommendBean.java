/*
 * Holds a private list of recommend entries that reuses HomePageRoomDataBean's RecommendEntity
 * type, read and replaced whole through a plain getter and setter.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.List;

public class AnchorRecommendBean extends BaseBean{

    private List<HomePageRoomDataBean.RecommendEntity> recommend;


    public List<HomePageRoomDataBean.RecommendEntity> getRecommend() {
        return recommend;
    }

    public void setRecommend(List<HomePageRoomDataBean.RecommendEntity> recommend) {
        this.recommend = recommend;
    }


}
