/*
 * Declares the three roles behind a paged single-live list. The model fetches a page of results
 * filtered by type, page index, count, sex and a column value. The presenter starts refreshes and
 * further pages and handles item clicks. It also maps an item's state code to a color, text and
 * animation, and maps item fields to view visibilities. The view receives the outcome of each load
 * through its callbacks.
 */
package com.ixnetor.community.ui.biz.singlelive.base.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.RespSingleLiveBean;

public interface SingleLiveContract {
    interface Model<T extends BaseBean> extends BaseModel {
        /**
         * Pages are fetched by type and page index; sex follows the filter values -1, 0 and 1 used
         * by the sex filter dialog.
         */
        ObservableWrapper<T> getDataByType(int requestType, int requestPage, int requestDataCount, int sex, int lightColunm);
    }

    interface View extends BaseView {

        void refreshDataSuc(RespSingleLiveBean result);

        void refreshDataFail(String msg);

        void refreshException(String msg);

        void loadMoreSuc(RespSingleLiveBean result);

        void loadMoreFail(String msg);

        void noMoreData();

        void itemClick(int position);
    }

    /**
     * Model is used here as a raw type, so its T falls back to the BaseBean bound for every
     * presenter.
     */
    abstract class Presenter extends BasePresenter<Model, View> {

        public abstract int getType();

        /**
         * getStateColor, getStateText and getStateAnim all take the same item state code.
         */
        public abstract int getStateColor(int state);

        public abstract String getStateText(int state);


        public abstract int getVerifyVisible(RespSingleLiveBean.ResultsBean data);

        public int getCityIconVisible(RespSingleLiveBean.ResultsBean data) {
            // A null item or an empty address both hide the city icon.
            return  data!=null && StringUtils.isNotEmpty(data.getAddr()) ? android.view.View.VISIBLE : android.view.View.GONE;
        }

        public abstract int getSingleLiveType();

        /**
         * Always visible unless a subclass overrides it.
         */
        public int getCityShadowLayoutVisible(RespSingleLiveBean.ResultsBean data) {
            return android.view.View.VISIBLE;
        }

        public abstract void refreshData();

        public abstract void loadMoreData();

        public abstract void itemClick(int position);

        public abstract int getStateAnim(int state);
    }
}
