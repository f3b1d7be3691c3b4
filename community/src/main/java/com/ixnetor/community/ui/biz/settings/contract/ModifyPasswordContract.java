/*
 * Declares the MVP roles for the password change screen; View, Model and Presenter add nothing
 * beyond their base types.
 */
package com.ixnetor.community.ui.biz.settings.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface ModifyPasswordContract {

    interface View extends BaseView {

    }

    interface Model extends BaseModel {

    }

    public abstract class Presenter extends BasePresenter<Model, View> {

    }
}
