/*
 * Supplies the emoji list by wrapping EmojiDao's lookup in an ObservableWrapper.
 */
package com.ixnetor.community.ui.biz.chat.model;

import com.ixtevo.rx.ObservableWrapper;
import com.ixnetor.community.ui.biz.chat.contract.ChatEmojExpressionContract;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiDao;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.List;

public class ChatEmojExpressionModel implements ChatEmojExpressionContract.Model {

    @Override
    public ObservableWrapper<List<EmojiBean>> getExpressions() {

        return ObservableWrapper.create(new ObservableOnSubscribe<List<EmojiBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<EmojiBean>> emitter) throws Exception {

                // The lookup runs at subscription time, once per subscriber, and emits a single
                // list; no scheduler is set here, so it runs on the subscribing thread.
                emitter.onNext(EmojiDao.getInstance().getEmojiBean());
            }
        });

    }
}
