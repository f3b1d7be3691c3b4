/*
 * Contract for the followed-rooms list: its model adds a paged care-room request to the shared
 * model, and its presenter builds on CommonPresenter.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public interface CareAboutLiveContract {
	interface Model extends LiveCommonContract.ConmmonModel {
		ObservableWrapper getCareRoomList(boolean isRefresh, String extra, int pagenum, int pageSize);
	}

	interface View extends LiveCommonContract.CommonView {

	}


	abstract class Presenter extends CommonPresenter<Model, View> {

	}

}
