/*
 * Loads chat expressions only after the hot-data helper answers a request for expression data.
 * Subscribing starts that request, and its callback decides whether a list is emitted before the
 * stream completes.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.lib_level_util.HotDataUpdateHelper;
import com.ixnetor.community.lib_level_util.entity.ExpressionHotData;
import com.ixnetor.community.ui.biz.chat.contract.ChatExpressionContract;
import com.ixnetor.community.util.ExpressionUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ChatExpressionModel implements ChatExpressionContract.Model {

    @Override
    public ObservableWrapper<List<ExpressionEntity>> getExpressions() {

        return ObservableWrapper.create(new ObservableOnSubscribe<List<ExpressionEntity>>() {
            @Override
            public void subscribe(ObservableEmitter<List<ExpressionEntity>> emitter) throws Exception {

                HotDataUpdateHelper.HotDataCallback<ExpressionHotData> callback = new HotDataUpdateHelper.HotDataCallback<ExpressionHotData>() {
                    @Override
                    public void fail() {
                        // On failure the stream completes with no item, so subscribers see an
                        // empty result rather than an error.
                        emitter.onComplete();
                    }

                    @Override
                    public void success(ExpressionHotData result) {
                        // The result argument is not read; the emitted list is whatever
                        // ExpressionUtils.getExpressionEntities returns at that moment, followed
                        // by completion.
                        emitter.onNext(ExpressionUtils.getExpressionEntities());
                        emitter.onComplete();
                    }
                };
                HotDataUpdateHelper.getInstance().getHotDataObjByType(ExpressionHotData.class, HotDataUpdateHelper.HotDataType.EXPRESSION_DATA, callback);
            }
        });

    }
}
