/*
 * Loads the expression entities when the presenter is created and passes them to the view, with
 * the query on an IO thread and delivery on the main thread.
 */
package com.ixnetor.community.ui.biz.chat.presenter;

import android.os.Bundle;

import com.ixtevo.rx.ErrorConsumer;
import com.ixtevo.rx.RxSchedulers;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.ui.biz.chat.contract.ChatExpressionContract;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ChatExpressionPresenter extends ChatExpressionContract.Presenter {

    @Override
    public void onCreate(Bundle bundle, Bundle savedState) {
        super.onCreate(bundle, savedState);
        loadExpressions();
    }

    /**
     * Called from onCreate and callable again; each call adds a new subscription to manage. Errors
     * are only logged, so the view hears about success only.
     */
    public void loadExpressions() {
        manage.add(model.getExpressions()
                .compose(RxSchedulers.io_main())
                .subscribe(new Consumer<List<ExpressionEntity>>() {
                    @Override
                    public void accept(List<ExpressionEntity> expressionEntities) {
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
