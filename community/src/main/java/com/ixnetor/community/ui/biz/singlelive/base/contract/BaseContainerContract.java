package com.ixnetor.community.ui.biz.singlelive.base.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public interface BaseContainerContract {
    interface Model extends BaseModel {
        //本类不需要向Model层去获取数据 留空
    }

    /**
     * Binds the view type to the plain BaseView, so this presenter places no contract of its own on
     * the view it drives.
     */
    abstract class Presenter extends BasePresenter<Model,BaseView> {
    }
}
