/*
 * Groups the View, Presenter and Model roles of the care-anchor screen so its fragment, presenter
 * and model types match each other.
 */
package com.ixnetor.community.ui.biz.other.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface CareAnchorContract {
	interface View extends BaseView {

	}

	abstract class Presenter extends BasePresenter<Model, View> {

	}

	interface Model extends BaseModel {

	}
}
