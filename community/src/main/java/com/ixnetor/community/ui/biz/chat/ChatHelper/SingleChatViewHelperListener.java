/*
 * Declares the callbacks through which a single-chat helper reports back to its view: call and
 * wallet checks, failed settings loads, message send, removal and loading, notices, incoming
 * messages and user info sync.
 */
package com.ixnetor.community.ui.biz.chat.ChatHelper;

import com.ixnetor.community.entity.biz.ChatUserInfoEntity;
import com.ixnetor.community.entity.biz.im.singlechat.BaseSingleMessage;

import java.util.List;

public interface SingleChatViewHelperListener {
    void readyCallVideo();

    void notSetupVoice();

    void notSetupVideo();

    void dismissDialog();

    void getWalletNotEnough();

    /**
     * Carries both a price and a coin amount, while the voice variant below carries only a price.
     */
    void getWalletEnoughToVideo(int price, int coin);

    void getWalletEnoughToVoice(int price);

    void getSetDataFail(String message);

    void onPreSendMessage(int type);

    void onSendMessageResult(boolean send, BaseSingleMessage message, String errMsg);

    void onRemoveMessageResult(boolean send, BaseSingleMessage message, String errMsg);

    void onLoadMessagesResult(boolean refresh, List<BaseSingleMessage> messageList);

    void onLoadNotice(BaseSingleMessage message);

    void onReceiveMessage(BaseSingleMessage message);

    void onSyncUserInfoResult(boolean send, ChatUserInfoEntity signUserEntity);
}
