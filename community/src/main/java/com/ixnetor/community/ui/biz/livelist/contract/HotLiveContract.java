/*
 * Hot-list contract that adds nothing to the shared live-list model and view, with its presenter
 * built on CommonPresenter.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.community.ui.biz.livelist.presenter.CommonPresenter;

public interface HotLiveContract {
	interface Model extends LiveCommonContract.ConmmonModel {

	}

	interface View extends LiveCommonContract.CommonView {

	}

	abstract class Presenter extends CommonPresenter<Model, View> {

	}
}
