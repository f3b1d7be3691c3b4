package com.ixnetor.community.ui.biz.singlelive.base.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;

public interface BaseContainerContract {
    interface Model extends BaseModel {
        //本类不需要向Model层去获取数据 留空
    }

    /**
     * Binds the view type to Object, so this presenter places no contract on the view it drives.
     */
    abstract class Presenter extends BasePresenter<Model,Object> {
    }
}
