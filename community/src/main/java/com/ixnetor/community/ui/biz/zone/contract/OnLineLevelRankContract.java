/*
 * Defines the MVP contract for an online level ranking: the model pages the ranking list for a
 * user and fetches that user's own rank, and the view is told whether each request succeeded,
 * about load-more results and the end of data, and whether the user's rank appears in the list.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.MyOnLineRankEntity;
import com.ixnetor.community.entity.net.OnLineLevelRankEntity;

public interface OnLineLevelRankContract {
    interface Model extends BaseModel {
        ObservableWrapper requestOnLineLevelAndRankList(String userId, int page);

        ObservableWrapper requestMyRankList(String userId);
    }

    interface View extends BaseView {
        void getOnLineLevelDataFail(String message);
        void getOnLineLevelDataSuc(OnLineLevelRankEntity entity);
        void getMyRankSuc(MyOnLineRankEntity entity);
        void getMyRankFail(String message);
        void loadMoreSuc();
        void loadMoreFail();
        void getMyRankOnList();
        void noMoreData();
        void inCurrentList();
    }

    abstract class OnLineLevelRankPresenter extends BasePresenter<Model, View> {
    }
}
