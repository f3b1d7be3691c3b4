/*
 * Fetches one page of single-live call records through HttpUtils and keeps no state of its own.
 */
package com.ixnetor.community.ui.biz.yzmsg.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.im.msgpush.SingleLiveCallRecordBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.yzmsg.contract.YbSingleLiveCallRecordContract;

public class YbSingleLiveCallRecordModel implements YbSingleLiveCallRecordContract.Model {

    @Override
    public ObservableWrapper<SingleLiveCallRecordBean> getSingleLiveCallRecordRankList(int page) {
        // The page number goes to the request unchanged, and the HttpUtils observable is returned
        // as it is.
        return HttpUtils.requestSingleLiveCallRecord(page);
    }
}
