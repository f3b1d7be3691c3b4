/*
 * Shared base model for the live-list screens: it passes the home-page rooms-by-type request to
 * HttpUtils with every argument unchanged and in the same order, and returns the wrapped
 * observable of HomePageRoomDataBean.
 */
package com.ixnetor.community.ui.biz.livelist.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.livelist.contract.LiveCommonContract;

public class CommonModelImpl implements LiveCommonContract.ConmmonModel {
    @Override
    public ObservableWrapper<HomePageRoomDataBean> requestHomePageHouseByType(boolean isCache, String cityCode, int
            pageIndex, int pageSize, int type, String dataKey) {
        return HttpUtils.requestHomepageHouseByType(isCache, cityCode, pageIndex, pageSize, type, dataKey);
    }
}
