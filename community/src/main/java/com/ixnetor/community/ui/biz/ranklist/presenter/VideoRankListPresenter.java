/*
 * Loads video month and week rank lists for the region RankListRegionHelper holds, both through
 * VideoCallBack, which replaces dataList and otherDataList with each non-empty result. currentPage
 * is never changed in this class, so the callback's first-page checks depend only on what callers
 * set. isGettingData is set per request and cleared in onComplete.
 */
package com.ixnetor.community.ui.biz.ranklist.presenter;

import com.ixnetor.common.rx.RxNetCacheCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.biz_rank_list.entity.FamilyRankListBean;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.biz_rank_list.entity.RankOtherEntity;
import com.ixnetor.community.biz_rank_list.utils.RankListRegionHelper;
import com.ixnetor.community.helper.RankListHelper;
import com.ixnetor.community.ui.biz.ranklist.contract.VideoRankListMainContract;

import java.util.ArrayList;
import java.util.List;

public class VideoRankListPresenter extends VideoRankListMainContract.Presenter {
    public int currentPage;
    public boolean isGettingData;
    public boolean visible;
    public List<RankListEntity> dataList = new ArrayList<>();
    /**
     * Replaced only when a result has a non-null rankOther.
     */
    public List<RankOtherEntity> otherDataList = new ArrayList<>();
    public List<FamilyRankListBean.RanklistEntity> familyDataList = new ArrayList<>();
    public boolean isThisWeek = true;//当前没有使用表示本周或上周

    @Override
    public void onVisibleChanged(boolean visible) {
        super.onVisibleChanged(visible);
        this.visible = visible;
    }

    /**
     * isSelect and type are passed unchanged to the model with the current region; no page number
     * is sent.
     */
    public void getVideoMonthList(boolean isSelect,int type) {
        isGettingData = true;
        model.getVideoMonthList(isSelect,type, RankListRegionHelper.getInstance().getRegion()).subscribeUiHttpRequest(new VideoCallBack());
    }

    public void getVideoWeekList(boolean isSelect,int type) {
        isGettingData = true;
        model.getVideoWeekList(isSelect,type, RankListRegionHelper.getInstance().getRegion()).subscribeUiHttpRequest(new VideoCallBack());
    }

    /**
     * Each non-empty result replaces dataList whole, so a cached result followed by a network
     * result shows only the latter rows; myrank is stored in RankListHelper first.
     */
    private class VideoCallBack extends RxNetCacheCallbackSubscriber<OnLineRankListBean> {
        @Override
        public void onRequestAndCache(boolean isCache, OnLineRankListBean result) {
            if (result.httpRequestHasData()) {
                RankListHelper.getInstance().setMyRankId(result.getMyrank());
                if (currentPage == 0) {
                    dataList.clear();
                }
                // An empty ranklist keeps the existing rows unless currentPage is 0, then notifies
                // the view and reports no data.
                if (CollectionsUtils.isEmpty(result.ranklist)) {
                    view.notifyDataSetChanged();
                    view.refreshNoData();
                } else {
                    view.loadMoreSuccess();
                    dataList.clear();
                    dataList.addAll(result.ranklist);
                    if (result.rankOther != null) {
                        otherDataList.clear();
                        otherDataList.addAll(result.rankOther);
                    }
                    view.notifyDataSetChanged();
                }
            } else {
                if (currentPage == 0) {
                    dataList.clear();
                    view.notifyDataSetChanged();
                }
                view.refreshNoData();
            }
        }

        @Override
        public void onFailed(int errCode, String failString) {
            super.onFailed(errCode, failString);
            // Unlike RankListPresenter's callbacks, failures here clear the rows only while
            // currentPage is 0, so loaded rows survive a failed request on a later page.
            if (currentPage == 0) {
                dataList.clear();
                view.notifyDataSetChanged();
            }
            view.refreshNoData();
        }

        @Override
        public void onException(Throwable e) {
            if (currentPage == 0) {
                dataList.clear();
                view.notifyDataSetChanged();
            }
            view.loadMoreFailed();
        }

        @Override
        public void onComplete() {
            isGettingData = false;
        }
    }

}
