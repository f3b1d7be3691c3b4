package com.ixnetor.community.ui.biz.chat.contract;

import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;

/**
 * The chat page has no view contract, so the view type is Object.
 */
public interface SingleChatContract {


    interface Model extends BaseModel {

    }

    abstract class Presenter extends BasePresenter<Model, Object> {

    }
}
