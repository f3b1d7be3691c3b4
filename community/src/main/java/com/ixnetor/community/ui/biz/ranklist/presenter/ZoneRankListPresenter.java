/*
 * Loads the live watch rank list page by page and appends each page to dataList. onCreate asks the
 * view for data at once. getLiveWatchRankList sends the caller's datakey and page, and
 * LoadMoreCallback appends rows, advances currentPage and clears isGettingData in onComplete.
 */
package com.ixnetor.community.ui.biz.ranklist.presenter;

import android.os.Bundle;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.biz_rank_list.entity.RankListEntity;
import com.ixnetor.community.ui.biz.ranklist.contract.ZoneRankListContract;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ZoneRankListPresenter extends ZoneRankListContract.Presenter {
    public int currentPage;
    public String datakey;
    public boolean isGettingData;
    public List<RankListEntity> dataList = new ArrayList<>();

    @Override
    public void onCreate(Bundle params, Bundle savedInstanceState) {
        view.getData();
    }

    /**
     * The parameters hide the fields of the same name, so this call changes neither field; the
     * caller supplies both values.
     */
    public void getLiveWatchRankList(String datakey, int currentPage) {
        isGettingData = true;
        model.getLiveWatchRankList(datakey, currentPage).subscribeUiHttpRequest(new LoadMoreCallback());
    }

    protected class LoadMoreCallback extends RxCallbackSubscriber<OnLineRankListBean> {

        @Override
        public void onSuccess(OnLineRankListBean result) {
            // A response without data is ignored: the view hears nothing and the rows stay.
            if (result.httpRequestHasData()) {
                if (CollectionsUtils.isEmpty(result.ranklist)) {
                    view.loadMoreNoData();
                } else {
                    view.loadMoreSuccess();
                    dataList.addAll(result.ranklist);
                    // Rows are only ever appended in this class, and the page count rises by one
                    // per non-empty page.
                    currentPage++;
                    view.notifyDataSetChanged();
                }
            }
        }

        @Override
        public void onFailed(int code, String msg) {
            super.onFailed(code, msg);
            toastDetail(code, msg);
        }

        @Override
        public void onComplete() {
            isGettingData = false;
        }

        @Override
        public void onException(Throwable e) {
            // Exceptions show a generic network-error toast rather than the code-specific
            // toastDetail used for failures.
            YzToastUtils.showNetWorkError();
        }
    }
}
