package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * Contract for the password step of registration; the presenter takes the plain BaseView as its view type.
 */
public interface RegisterInputPasswordContract {




    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<Model, BaseView> {



    }
}
