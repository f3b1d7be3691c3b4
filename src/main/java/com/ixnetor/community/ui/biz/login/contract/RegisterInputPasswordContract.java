package com.ixnetor.community.ui.biz.login.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;

/**
 * Contract for the password step of registration; the presenter takes Object as its view type.
 */
public interface RegisterInputPasswordContract {




    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<Model, Object> {



    }
}
