/*
 * Declares the MVP parts of the dew screen. The model fetches the account by uid and submits an
 * exchange of a point amount together with an md5 value, and the view receives each result. The
 * presenter adds no members beyond BasePresenter.
 */
package com.ixnetor.community.ui.biz.dew.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.dew.DewEntity;
import com.ixnetor.community.entity.dew.DewExchangeEntity;

public interface DewContract {

    interface Model extends BaseModel{

        ObservableWrapper<DewEntity> requestDewAccount(final String uid);

        ObservableWrapper<DewExchangeEntity> requestExchangeDew(long point,String md5);
    }

    interface View extends BaseView{

        void dewAccountResult(DewEntity bean);

        void exchangeResult(DewExchangeEntity baen);

    }


    abstract class Presenter extends BasePresenter<Model, View> {

    }

}
