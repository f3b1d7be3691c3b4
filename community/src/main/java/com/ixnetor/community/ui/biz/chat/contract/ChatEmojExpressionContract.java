/*
 * Declares the emoji panel contract. The Model loads a list of EmojiBean through an
 * ObservableWrapper, and the View receives that list with a success flag.
 * ChatEmojExpressionFragment implements the View.
 */
package com.ixnetor.community.ui.biz.chat.contract;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.common.base.BaseModel;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;

import java.util.List;

public interface ChatEmojExpressionContract {

    interface View extends BaseView {

        void onLoadExpresionsResult(boolean result, List<EmojiBean> data);
    }

    interface Model extends BaseModel {

        ObservableWrapper<List<EmojiBean>> getExpressions();
    }

    abstract class Presenter extends BasePresenter<Model, View> {

    }
}
