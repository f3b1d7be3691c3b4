/*
 * Contract for the live-list host screen. Its view exposes only a change-icon check, and its model
 * adds nothing.
 */
package com.ixnetor.community.ui.biz.livelist.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface LiveListContract {
	interface Model extends BaseModel {

	}
	interface View extends BaseView {
        void verifyChangeIcon();
	}
	abstract class Presenter extends BasePresenter<Model, View> {

	}
}
