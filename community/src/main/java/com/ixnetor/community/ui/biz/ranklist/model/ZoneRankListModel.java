/*
 * Model for the zone rank-list contract. It forwards the key id and page to HttpUtils' live-watch
 * rank request and returns that observable.
 */
package com.ixnetor.community.ui.biz.ranklist.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.contract.ZoneRankListContract;

public class ZoneRankListModel implements ZoneRankListContract.Model {
    @Override
    public ObservableWrapper<OnLineRankListBean> getLiveWatchRankList(String keyid, int page) {
        return HttpUtils.getLiveWatchRankList(keyid,page);
    }
}
