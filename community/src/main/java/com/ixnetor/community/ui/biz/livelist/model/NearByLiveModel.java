/*
 * Nearby-list model: besides the inherited by-type request, it passes the nearby request to
 * HttpUtils.requestNearByUserList with the same eight arguments in the same order, where pageSize
 * comes before uid and pageIndex comes after cityCode.
 */
package com.ixnetor.community.ui.biz.livelist.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.livelist.contract.NearByLiveContract;

public class NearByLiveModel extends CommonModelImpl implements NearByLiveContract.Model{
    @Override
    public ObservableWrapper<HomePageRoomDataBean> requestNearyByLive(boolean cache, int sex, int pageSize, String uid,
                                                                      String cityCode, int pageIndex, String location, String dataKey) {
        return HttpUtils.requestNearByUserList(cache,sex, pageSize, uid, cityCode, pageIndex, location,  dataKey);
    }
}
