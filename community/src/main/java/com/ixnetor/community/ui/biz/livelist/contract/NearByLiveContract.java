/*
 * Nearby-list contract whose model adds a location-based paged request on top of the shared
 * type-based one.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public interface NearByLiveContract {

	interface Model extends LiveCommonContract.ConmmonModel {
		/**
		 * Takes coordinates as strings plus sex, country and city filters alongside the paging
		 * values. It yields the same room page type as the shared request.
		 */
		public ObservableWrapper<HomePageRoomDataBean> requestNearyByLive(boolean isRefresh, int pageNumber,
		                                                                  int pageSize, String latitude, String
				                                                                  longitude, int sex, String country,
		                                                                  String city);
	}

	interface View extends LiveCommonContract.CommonView {


	}

	abstract class Presenter extends CommonPresenter<Model, View> {

	}
}
