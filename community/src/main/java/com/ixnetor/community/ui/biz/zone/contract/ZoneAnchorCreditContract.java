/*
 * Defines the MVP contract for an anchor's single-live rating screen: the model fetches comment
 * details for a user id and pages comment records, while the view exposes its refresh layout and
 * shows totals, the average score, a connection rate, an empty state and a progress value for each
 * star level.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespAnchorSingleLiveCommentDetails;
import com.ixnetor.community.entity.net.RespSingleLiveCommentRecordBean;

public interface ZoneAnchorCreditContract {
    interface View extends BaseView {

        TwinklingRefreshLayout getTwinkRefreshLayout();

        void setHeadView();

        void setCommentTotal(int commentTotal);

        void setAvgEvaluateScore(float avgEvaluateScore);

        void setSingleLiveConnectionRate(float singleLiveConnectionRate);

        /**
         * The flag tells the view whether the empty state comes from a network error.
         */
        void setEmptyView(boolean isNetError);

        void setFiveStarProgressView(float progress);

        void setFourStarProgressView(float progress);

        void setThreeStarProgressView(float progress);

        void setTwoStarProgressView(float progress);

        void setOneStarProgressView(float progress);
    }

    interface Model extends BaseModel {
        ObservableWrapper<RespAnchorSingleLiveCommentDetails> getAnchorSingleLiveCommentDetails(String toUid);

        /**
         * Paging is keyed by lastId and pageSize rather than by a page number.
         */
        ObservableWrapper<RespSingleLiveCommentRecordBean> getAnchorSingleLiveCommentRecordList(int lastId, int pageSize, String toUid);
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
