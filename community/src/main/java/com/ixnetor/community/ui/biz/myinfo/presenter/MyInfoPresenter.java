/*
 * Presenter for the personal info page: it subscribes to the model's requests, routes each outcome
 * to the view and formats the fans/follow unread badge. A response whose body reports failure is
 * shown through toastDetail and not passed to the view. Exceptions and failure codes both end in
 * getDataFail.
 */
package com.ixnetor.community.ui.biz.myinfo.presenter;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.MyZoneHomePageDataEntity;
import com.ixnetor.community.entity.net.zone.RespZonePersonalInfoEntityV1;
import com.ixnetor.community.helper.FansFollowManager;
import com.ixnetor.community.ui.biz.myinfo.contract.MyInfoContract;

public class MyInfoPresenter extends MyInfoContract.Presenter {
    /**
     * When loading ends, onComplete finishes the refresh layout's refresh. An exception passes an
     * empty message to the view, while onFailed passes on the server's message.
     */
    public void getMyInfoData() {
        model.getMyInfoPageData().subscribeUiHttpRequest(new RxCallbackSubscriber<MyZoneHomePageDataEntity>() {
            @Override
            public void onSuccess(MyZoneHomePageDataEntity result) {
                if (result.httpRequestSuccess()) {
                    view.getDataSuc(result);
                } else {
                    result.toastDetail();
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.getDataFail("");
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.getDataFail(msg);
            }

            @Override
            public void onComplete() {
                view.getRefreshLayout().finishRefresh();
            }
        });
    }

    /**
     * Uses the same callback routing as getMyInfoData but reports success through getOtherDataSuc.
     * It has no onComplete override, so it never touches the refresh layout, and its failures
     * share getDataFail with the main page load.
     */
    public void getOtherInfoData(String uid) {
        model.getZoneOtherData(uid).subscribeUiHttpRequest(new RxCallbackSubscriber<RespZonePersonalInfoEntityV1>() {
            @Override
            public void onSuccess(RespZonePersonalInfoEntityV1 result) {
                if (result.httpRequestSuccess()) {
                    view.getOtherDataSuc(result);
                } else {
                    result.toastDetail();
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.getDataFail("");
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.getDataFail(msg);
            }
        });
    }

    public void getFansFollowUnReadNum() {
        // Reads the count from the FansFollowManager singleton; for example, 5 becomes "+5", while
        // 0 or a negative count clears the badge with "".
        int unRead = FansFollowManager.getInstance().getFansFollowUnReadNum();
        view.setFansFollowUnReadNum(unRead > 0 ? "+" + unRead : "");
    }

    public void setFansFollowUnReadNum(int unReadNum) {
        // Applies the same formatting to a count passed in by the caller instead of one read from
        // the manager.
        String s = unReadNum > 0 ? "+" + unReadNum : "";
        view.setFansFollowUnReadNum(s);
    }
}
