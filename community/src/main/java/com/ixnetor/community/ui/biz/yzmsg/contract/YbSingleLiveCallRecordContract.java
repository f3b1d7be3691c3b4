/*
 * Declares the roles for a paged call-record ranking screen: the model fetches one page of records
 * by page number, and the view exposes its refresh layout and adapter so the presenter can drive
 * both directly.
 */
package com.ixnetor.community.ui.biz.yzmsg.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseRecyclerAdapter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.im.msgpush.SingleLiveCallRecordBean;

public interface YbSingleLiveCallRecordContract {
	interface Model extends BaseModel {
		/**
		 * 获取通话排行榜
		 */
		ObservableWrapper<SingleLiveCallRecordBean> getSingleLiveCallRecordRankList(int page);
	}

	interface View extends BaseView {
		/**
		 * This is the layout whose refresh state the presenter can end once a page arrives.
		 */
		TwinklingRefreshLayout getTwinklingRefreshLayout();

		/**
		 * The adapter is typed to CallListEntity, so the presenter can fill it without knowing the
		 * concrete adapter class.
		 */
		BaseRecyclerAdapter<SingleLiveCallRecordBean.CallListEntity> getAdapter();
	}

	abstract class Presenter extends BasePresenter<YbSingleLiveCallRecordContract.Model, YbSingleLiveCallRecordContract.View> {
	}
}
