package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;

/**
 * The chat page has no view contract, so the view type is the plain BaseView.
 */
public interface SingleChatContract {


    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<Model, BaseView> {

    }
}
