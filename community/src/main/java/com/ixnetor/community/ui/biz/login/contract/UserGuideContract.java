/*
 * Declares an empty view, model and presenter contract for the user guide screen, with no methods
 * of its own.
 */
package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface UserGuideContract {

    interface View extends BaseView {

    }

    interface Model extends BaseModel {
    }

    public abstract class Presenter extends BasePresenter<Model, View> {

    }

}
