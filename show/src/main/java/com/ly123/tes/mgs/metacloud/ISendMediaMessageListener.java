package com.ly123.tes.mgs.metacloud;

import com.ly123.tes.mgs.metacloud.model.Message;
import com.ly123.tes.mgs.metacloud.model.SentMessageErrorCode;

/**
 * Used by sendImageMessage and sendImages. onStartSend fires before any progress, and onSuccess or
 * onSendError ends a send. Unlike the text listener, failures carry a SentMessageErrorCode.
 */
public interface ISendMediaMessageListener {
    /**
     * 即将开始发送消息
     * @param message 消息对象
     */
    void onStartSend(Message message);


    /**
     * 消息发送进度
     *
     * @param progress 进度
     */
    void onSend(Message message, int progress);

    /**
     * 消息确认成功的回调
     *
     * @param message 消息对象
     */
    void onSuccess(Message message);

    /**
     * 消息发送失败的回调
     */
    void onSendError(Message message, SentMessageErrorCode errorCode, String msg);

    /**
     * 消息更新
     */
    void onSendUpdate(Message message);
}
