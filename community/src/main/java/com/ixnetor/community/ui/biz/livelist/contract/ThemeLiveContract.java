/*
 * Topic-list contract kept apart from the shared one. Its view repeats the common callbacks, but
 * its model and presenter extend the base types directly, so CommonPresenter is not involved.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import android.graphics.Bitmap;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;

public interface ThemeLiveContract {

	interface Model extends BaseModel {

		/**
		 * Pages rooms for one topic, given by topicId, instead of by room type and zone.
		 */
		ObservableWrapper<HomePageRoomDataBean> requestThemeRoomList(boolean isRefresh, String extra,int pageNum,
		                                                             int pageSize ,int topicId);
	}

	interface View extends BaseView {

		void onReFreshSuccess(HomePageRoomDataBean homePageRoomDataBean);

		void onReFreshFail(String error);

		void onReFreshException();

		void noMoreData();

		void onLoadMoreFail(String e);

		void onLoadMoreSuccess(HomePageRoomDataBean homePageRoomDataBean);

		void onItemClick(android.view.View view, int position, Bitmap bitmap);

	}

	abstract class Presenter extends BasePresenter<Model, View> {

	}
}
