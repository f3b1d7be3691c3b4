/*
 * Stores the result of a small-picture download from KeFuPictureMessageReceiver for one chat
 * message. Success sets state 1024 on the message passed back, saves it by fromUid and msgid and
 * calls notifyChanged. Failure sets state 2048 on the constructor's message and saves it without
 * calling notifyChanged.
 */
package com.ixnetor.community.helper.picture;

import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;

public class SingleChatPictureKeFuDownloadCallback implements KeFuPictureMessageReceiver.PictureDownloadCallback {
    private SinglePictureMessage message;

    public SingleChatPictureKeFuDownloadCallback(SinglePictureMessage message) {
        this.message = message;
    }

    @Override
    public void onSmallPictureSuccess(SinglePictureMessage message) {
        //修改数据和界面状态
        message.state = 1024;
        ChatMessageManager.getInstance().updateByMsgid(message.fromUid, message.msgid, message);
        message.notifyChanged();
    }

    @Override
    public void onFailed() {
        //修改数据状态
        message.state = 2048;
        ChatMessageManager.getInstance().updateByMsgid(message.fromUid, message.msgid, message);
    }
}
