/*
 * Shared model and view contract for the paged live-room lists. The model fetches a page of rooms,
 * and the view receives refresh, load-more, no-more-data and item-click outcomes.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import android.graphics.Bitmap;
import android.view.View;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.net.HomePageRoomDataBean;

public class LiveCommonContract {
	public interface ConmmonModel extends BaseModel {
		/**
		 * Each request yields one HomePageRoomDataBean page, wrapped as an observable, with the
		 * room flag and zone id passed along with the paging values.
		 */
		ObservableWrapper<HomePageRoomDataBean> requestHomePageHouseByType(boolean isRefresh, String extra, int
				pageNumber, int pageSize, int roomFlag, String zoneId);
	}

	public interface CommonView extends BaseView {
		void onReFreshSuccess(HomePageRoomDataBean homePageRoomDataBean);

		void onReFreshFail(String error);

		void onReFreshException();

		void noMoreData();

		void onLoadMoreFail(String e);

		void onLoadMoreSuccess(HomePageRoomDataBean homePageRoomDataBean);

		void onItemClick(View view, int position, Bitmap bitmap);
	}
}
