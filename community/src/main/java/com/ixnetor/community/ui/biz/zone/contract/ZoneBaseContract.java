/*
 * Provides generic base Model, View and Presenter types; Model and Presenter are package-private,
 * so only this package can extend them.
 */
package com.ixnetor.community.ui.biz.zone.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

public  class ZoneBaseContract {
    interface Model extends BaseModel {
    }


    public interface View extends BaseView {
    }

    abstract static class Presenter<M extends Model, T extends View> extends BasePresenter<M, T> {
    }
}
