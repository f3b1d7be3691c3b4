/*
 * Model for the video rank-list contract. It forwards cache, page and language unchanged to the
 * month and week video requests in HttpUtils.
 */
package com.ixnetor.community.ui.biz.ranklist.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.ranklist.contract.VideoRankListMainContract;

public class VideoRankListModel implements VideoRankListMainContract.Model {

    @Override
    public ObservableWrapper<OnLineRankListBean> getVideoMonthList(boolean cache, int page, int rankLang) {
        return HttpUtils.getVideoMonthList(cache,page,rankLang);
    }

    @Override
    public ObservableWrapper<OnLineRankListBean> getVideoWeekList(boolean cache, int page, int rankLang) {
        return HttpUtils.getVideoWeekList(cache,page,rankLang);
    }

}
