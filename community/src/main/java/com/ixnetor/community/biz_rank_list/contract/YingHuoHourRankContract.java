package com.ixnetor.community.biz_rank_list.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.biz_rank_list.entity.OnLineRankListBean;
import com.ixnetor.community.biz_rank_list.presenter.RankListBasePresenter;

public interface YingHuoHourRankContract {
    interface Model extends RankListBaseContract.Model{
        /**
         * page and pageSize select which slice of the hourly list to fetch.
         */
        ObservableWrapper<OnLineRankListBean> getYinghuoHourList(int page, int pageSize);
    }

    /**
     * The view is the rank list base view of T rows; T is the item type.
     */
    abstract class Presenter<T> extends RankListBasePresenter<Model, RankListBaseContract.View<T>, T>{

    }
}
