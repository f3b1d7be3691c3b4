/*
 * Declares the expression panel contract. The Model loads ExpressionEntity lists through an
 * ObservableWrapper, and the View receives them with a success flag. ChatExpressionFragment and
 * ChatKeFuExpressionFragment both implement the View.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.entity.biz.ExpressionEntity;

import java.util.List;

public interface ChatExpressionContract {

    interface View extends BaseView {

        void onLoadExpresionsResult(boolean result, List<ExpressionEntity> data);
    }

    interface Model extends BaseModel {

        ObservableWrapper<List<ExpressionEntity>> getExpressions();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
