/*
 * Ties together the model, view and presenter types of the city-location screen. The view receives
 * the parsed city list through loadDataResult, and the presenter is typed to both.
 */
package com.ixnetor.community.ui.biz.location.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.entity.CityEntity;

import java.util.List;

public interface LocationContract {

    interface Model extends BaseModel {
    }

    interface View extends BaseView {

        void loadDataResult(List<CityEntity> cityEntities);

    }

    abstract class Presenter extends BasePresenter<Model, View> {
    }

}
