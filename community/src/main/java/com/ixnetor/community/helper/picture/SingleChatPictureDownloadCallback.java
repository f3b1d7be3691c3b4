/*
 * Stores and shows the result of a full-picture download for one chat message. Success and failure
 * both set state 1024, save the message through ChatMessageManager by fromUid and msgid, and call
 * notifyChanged. onSmallPictureSuccess acts on the message the receiver passes in, and onFailed
 * acts on the one given to the constructor.
 */
package com.ixnetor.community.helper.picture;

import com.ixnetor.community.db.manager.ChatMessageManager;
import com.ixnetor.community.entity.biz.im.singlechat.SinglePictureMessage;

public class SingleChatPictureDownloadCallback implements PictureMessageReceiver.PictureDownloadCallback {
    private SinglePictureMessage message;

    public SingleChatPictureDownloadCallback(SinglePictureMessage message) {
        this.message = message;
    }
    @Override
    public void onSmallPictureSuccess(SinglePictureMessage message) {
        //修改数据和界面状态
        message.state = 1024;
        ChatMessageManager.getInstance().updateByMsgid(message.fromUid,message.msgid,message);
        message.notifyChanged();
    }

    @Override
    public void onFailed() {
        //修改数据和界面状态
        message.state = 1024;
        ChatMessageManager.getInstance().updateByMsgid(message.fromUid,message.msgid,message);
        message.notifyChanged();
    }

}
