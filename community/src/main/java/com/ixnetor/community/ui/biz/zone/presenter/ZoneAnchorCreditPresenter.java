/*
 * Drives the anchor's per-live credit screen. A paged list of comment records feeds the adapter
 * made in onCreate, and a separate details request fills the view's star-ratio bars, connection
 * rate, average score, comment total and empty state. requestAnchorSingleLiveCommentRecordList
 * must run after onCreate, because it hands that adapter to a new PullToRefreshDataController.
 * Each refresh of that controller asks for the details again.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import android.os.Bundle;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.helper.PullToRefreshDataController;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.community.entity.net.RespAnchorSingleLiveCommentDetails;
import com.ixnetor.community.entity.net.RespSingleLiveCommentRecordBean;
import com.ixnetor.community.ui.biz.zone.adapter.ZoneAnchorCreditAdapter;
import com.ixnetor.community.ui.biz.zone.contract.ZoneAnchorCreditContract;
import com.ixnetor.community.util.YzToastUtils;

/**
 *
 *  主播单次直播信用/server
 */
public class ZoneAnchorCreditPresenter extends ZoneAnchorCreditContract.Presenter{

    private ZoneAnchorCreditAdapter zoneAnchorCreditAdapter;
    private PullToRefreshDataController<RespSingleLiveCommentRecordBean> pullToRefreshDataController;
    /**
     * Holds the last id passed to requestAnchorSingleLiveCommentDetails. The list callbacks read
     * their own final parameter, not this field.
     */
    private String userUid="";
    @Override
    public void onCreate(Bundle args, Bundle savedInstance) {
        super.onCreate(args, savedInstance);
        zoneAnchorCreditAdapter = new ZoneAnchorCreditAdapter(getContext());

    }

    public ZoneAnchorCreditAdapter getAdapter() {
        return zoneAnchorCreditAdapter;
    }

    public void requestAnchorSingleLiveCommentRecordList(final String userUid) {
        // Every call builds a fresh controller that replaces any earlier one. The two true flags
        // and the null are passed straight to the controller's constructor.
        pullToRefreshDataController = new PullToRefreshDataController<RespSingleLiveCommentRecordBean>(zoneAnchorCreditAdapter, view, view.getTwinkRefreshLayout(), true, true, null) {
            @Override
            protected ObservableWrapper<RespSingleLiveCommentRecordBean> getObserver(int currentPageNum) {
                // Pages are fetched ten records at a time, and the controller supplies
                // currentPageNum.
                return model.getAnchorSingleLiveCommentRecordList(currentPageNum,10,userUid);
            }

            @Override
            protected void setRefreshData() {
                // An empty or missing id skips the details request, so the header keeps its
                // previous values.
                if (StringUtils.isNotEmpty(userUid)) {
                    requestAnchorSingleLiveCommentDetails(userUid);
                }
            }
        };
        pullToRefreshDataController.initData();
    }
public void requestAnchorSingleLiveCommentDetails(String userUid){
    this.userUid=userUid;
    model.getAnchorSingleLiveCommentDetails(userUid).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<RespAnchorSingleLiveCommentDetails>() {
        @Override
        public void onSuccess(RespAnchorSingleLiveCommentDetails bean) {
            if (bean.httpRequestSuccess()){
                // The five star bars are set only when the ratio object exists. The other header
                // fields are still read from getData().
                if (bean.getData().getLevelRatio() != null) {
                    view.setFiveStarProgressView(bean.getData().getLevelRatio().getLevelFive());
                    view.setFourStarProgressView(bean.getData().getLevelRatio().getLevelFour());
                    view.setOneStarProgressView(bean.getData().getLevelRatio().getLevelOne());
                    view.setThreeStarProgressView(bean.getData().getLevelRatio().getLevelThree());
                    view.setTwoStarProgressView(bean.getData().getLevelRatio().getLevelTwo());
                }
                view.setSingleLiveConnectionRate(bean.getData().getSuccRatio());
                view.setAvgEvaluateScore(bean.getData().getAvgLevel());
                view.setCommentTotal(bean.getData().getCommentTotal());
                // The empty view shows when the total is zero or less. For example, commentTotal 0
                // gives setEmptyView(true), and 3 gives false.
                view.setEmptyView(bean.getData().getCommentTotal()<=0);
                view.setHeadView();
            }else {
                // A non-success response shows the server's detail message and leaves the header
                // untouched.
                bean.toastDetail();
            }
        }

        @Override
        public void onFailed(Throwable e) {
            YzToastUtils.showNetWorkError();
        }
    });
}

}
