/*
 * Loads the online-level ranking, either as the paged full list or as the current user's own rank,
 * and passes results to the view. setMyRank sets the mode and getData dispatches on it. mPage is
 * shared between calls: it goes up after each successful list page and refresh resets it to 1. The
 * current uid is read once at construction and used for both requests and to find the user in a
 * list.
 */
package com.ixnetor.community.ui.biz.zone.presenter;

import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;
import com.ixnetor.community.ui.biz.zone.contract.OnLineLevelRankContract;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

public class OnLineLevelRankPresenter extends OnLineLevelRankContract.OnLineLevelRankPresenter {
    /**
     * Next page to request; starts at 1.
     */
    private int mPage = 1;
    private boolean isMyRank = false;
    /**
     * Server code that getMyRank handles apart from others, whether it arrives in a delivered body
     * or as a failure code.
     */
    private final int IN_CURRENT_LIST_CODE = -7003;
    private String mUserID;

    public OnLineLevelRankPresenter() {
        mUserID = AccountInfoUtils.getCurrentUid();
    }

    public void setMyRank(boolean myRank) {
        isMyRank = myRank;
    }

    public void setmPage(int mPage) {
        this.mPage = mPage;
    }

    public int getmPage() {
        return mPage;
    }

    public void getData() {
        if (isMyRank) {
            getMyRank();
        } else {
            getOnLineLevelAndRankList();
        }
    }

    public void refresh() {
        mPage = 1;
        getData();
    }

    public void getMyRank() {
        // In a delivered body, success shows the rank, IN_CURRENT_LIST_CODE calls inCurrentList,
        // and anything else toasts the message. The same code as a failure calls getMyRankOnList
        // instead.
        model.requestMyRankList(mUserID).subscribeUiHttpRequest(new RxCallbackSubscriber<MyOnLineRankEntity>() {
            @Override
            public void onSuccess(MyOnLineRankEntity result) {
                if (result.httpRequestSuccess()) {
                    view.getMyRankSuc(result);
                } else if(IN_CURRENT_LIST_CODE == result.code){
                    view.inCurrentList();
                }
                else{
                    YzToastUtils.show(result.getMsg());
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                if (code == IN_CURRENT_LIST_CODE){
                    view.getMyRankOnList();
                } else {
                    view.getMyRankFail(msg);
                }
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.getMyRankFail(null);
            }
        });

    }

    public void getOnLineLevelAndRankList() {
        // Page 1 only delivers data; later pages also report loadMoreSuc, or noMoreData when the
        // ranklist is empty. Example: after refresh mPage is 1, and a good reply shows data and
        // sets it to 2. The next getData asks for page 2, where an empty list calls noMoreData and
        // still moves mPage to 3.
        model.requestOnLineLevelAndRankList(mUserID, mPage).subscribeUiHttpRequest(new RxCallbackSubscriber<OnLineLevelRankEntity>() {
            @Override
            public void onSuccess(OnLineLevelRankEntity result) {
                if (result.httpRequestSuccess()) {
                    view.getOnLineLevelDataSuc(result);
                    if (1 != mPage) {
                        if (result.getRanklist().size() != 0) {
                            view.loadMoreSuc();
                        } else {
                            view.noMoreData();
                        }
                    }
                    mPage++;
                } else {
                    // A failed body, a server failure or an exception all leave mPage as it is and
                    // end the load-more state.
                    YzToastUtils.show(result.getMsg());
                    view.loadMoreFail();
                }
            }

            @Override
            public void onFailed(int code, String msg) {
                super.onFailed(code, msg);
                view.getOnLineLevelDataFail(msg);
                view.loadMoreFail();
            }

            @Override
            public void onException(Throwable e) {
                super.onException(e);
                view.getOnLineLevelDataFail(null);
                view.loadMoreFail();
            }
        });
    }

    /**
     * Returns the index of the first entry whose uid equals the current uid parsed as an int, so
     * mUserID must parse as an int. A missing user also yields 0, the same as first place.
     */
    public int findSelfRankPosition(List<OnLineLevelRankEntity.RanklistEntity> mDataList) {
        int position = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            OnLineLevelRankEntity.RanklistEntity value = mDataList.get(i);
            if (value.getUid() == Integer.parseInt(mUserID)) {
                position = i;
                return position;
            }
        }
        return 0;
    }
}
