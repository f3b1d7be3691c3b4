/*
 * Rank list MVP contract: a view with callbacks for each outcome of refresh and load-more, a
 * marker model type, and an abstract presenter base typed on both.
 */
package com.ixnetor.community.biz_rank_list.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

import java.util.List;

public interface RankListBaseContract {
    /**
     * T is the row type handed over on refresh success and on load-more success.
     */
    interface View<T> extends BaseView {

        void displayRefreshData(List<T> data);

        void displayEmptyData();

        void displayNetError();

        void displayRefreshComplete();

        void displayLoadMoreSuccess(List<T> data);

        void displayLoadMoreComlete();

        void displayLoadMoreEmptyData();

        void displayLoadMoreFaile();
    }

    interface Model extends BaseModel {

    }

    abstract class AbstractPresenter<M extends Model,V extends RankListBaseContract.View> extends BasePresenter<M,V>{

    }
}
