/*
 * Holds an ArrayList of RecommendEntity items in a private field named list, exposed through
 * getAnchorList and setAnchorList.
 */
package com.ixnetor.community.entity.net;

import com.ixnetor.common.base.BaseBean;

import java.util.ArrayList;

@SuppressWarnings("serial")
/**
 * <p>Description: 主播推荐好友</p>
 */
public class NotifyReconmmendAnchorEntity extends BaseBean {

    /**
     * The accessors say anchorList but the stored field is list, which is the name any field-based
     * mapping sees.
     */
    private ArrayList<HomePageRoomDataBean.RecommendEntity> list;

    public ArrayList<HomePageRoomDataBean.RecommendEntity> getAnchorList() {
        return list;
    }

    public void setAnchorList(ArrayList<HomePageRoomDataBean.RecommendEntity> anchorList) {
        this.list = anchorList;
    }
}
