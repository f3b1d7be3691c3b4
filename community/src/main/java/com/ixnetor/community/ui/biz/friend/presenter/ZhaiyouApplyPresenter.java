package com.ixnetor.community.ui.biz.friend.presenter;

import android.os.Bundle;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.RespFriendApplyList;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.friend.contract.ZhaiyouApplyContract;

/**
 * 好友申请: pages through the friend applications (page 1 on load and refresh, the next page on
 * load-more until the last page) and deletes one.
 */
public class ZhaiyouApplyPresenter extends ZhaiyouApplyContract.Presenter {

    private int page = 1;
    private int totalPage = 1;

    @Override
    public void onCreate(Bundle args, Bundle savedInstance) {
        super.onCreate(args, savedInstance);
        loadApplies();
    }

    public void loadApplies() {
        model.getApplies(1).subscribeUiHttpRequest(new RxCallbackSubscriber<RespFriendApplyList>() {
            @Override
            public void onSuccess(RespFriendApplyList result) {
                page = 1;
                totalPage = result.totalPage;
                view.onRefresh(true, result, null);
            }

            @Override
            public void onFailed(int code, String msg) {
                view.onRefresh(false, null, msg);
            }

            @Override
            public void onException(Throwable throwable) {
                view.refreshException();
            }
        });
    }

    public void loadMore() {
        if (page >= totalPage) {
            view.noMoreData();
            return;
        }
        model.getApplies(page + 1).subscribeUiHttpRequest(new RxCallbackSubscriber<RespFriendApplyList>() {
            @Override
            public void onSuccess(RespFriendApplyList result) {
                page++;
                totalPage = result.totalPage;
                view.onLoadMoreResult(true, result, null);
            }

            @Override
            public void onFailed(int code, String msg) {
                view.onLoadMoreResult(false, null, msg);
            }

            @Override
            public void onException(Throwable throwable) {
                super.onException(throwable);
                view.onLoadMoreResult(false, null, null);
            }
        });
    }

    public void deleteFriendApplyItem(String fid, final int position) {
        HttpUtils.requestFriendApplyListDeleteItem(fid).subscribeUiHttpRequest(new RxCallbackSubscriber<BaseBean>() {
            @Override
            public void onSuccess(BaseBean result) {
                view.deleteItem(position);
            }
        });
    }
}
