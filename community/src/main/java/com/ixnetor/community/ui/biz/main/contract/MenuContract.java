package com.ixnetor.community.ui.biz.main.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * The home page's left menu with the logged-in user's data.
 */
public interface MenuContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {
        /** The user's data is there to show (success) or could not be had (msg says why). */
        void onLoadDataResult(boolean success, String msg);
    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }
}
