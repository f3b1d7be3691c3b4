/*
 * Loads the emoji expression list as soon as the presenter is created and hands it to the view,
 * with the model query on an IO thread and the result delivered on the main thread.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import android.os.Bundle;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.ui.biz.chat.contract.ChatEmojExpressionContract;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ChatEmojExpressionPresenter extends ChatEmojExpressionContract.Presenter {

    @Override
    public void onCreate(Bundle bundle, Bundle savedState) {
        super.onCreate(bundle, savedState);
        loadExpressions();
    }

    /**
     * The subscription is kept in manage. Success always reports true with the list, while errors
     * are only logged, so the view gets no call when loading fails.
     */
    public void loadExpressions() {
        manage.add(model.getExpressions()
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<List<EmojiBean>>() {
                    @Override
                    public void accept(List<EmojiBean> expressionEntities) {
                        view.onLoadExpresionsResult(true, expressionEntities);
                    }
                }, new ErrorConsumer<Throwable>() {
                    @Override
                    public void errorDetail(String errorMsg) {
                        LogUtils.debug(errorMsg);
                    }
                }));
    }
}
