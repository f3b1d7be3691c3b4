/*
 * Fetches one page of single-live data by passing page index, page size, list type, live type and
 * sex filter unchanged to HttpUtils, and returns its wrapped observable for the presenter to
 * subscribe to.
 */
package com.ixnetor.community.ui.biz.singlelive.base.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.singlelive.base.contract.SingleLiveContract;

public class SingleLiveBaseModel implements SingleLiveContract.Model {
    @Override
    public ObservableWrapper<RespSingleLiveBean> getDataByType(int pageIndex, int pageSize, int type,int liveType,int sexFilter) {
        return HttpUtils.getSingleLiveDataByType(pageIndex, pageSize, type,liveType,sexFilter);
    }
}
