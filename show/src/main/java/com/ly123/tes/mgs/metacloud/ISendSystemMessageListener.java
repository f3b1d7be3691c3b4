package com.ly123.tes.mgs.metacloud;

import com.ly123.tes.mgs.metacloud.model.Message;

/**
 * Used by insertIncomingMessage. onError gets a code and reason but not the message.
 */
public interface ISendSystemMessageListener {

    /**
     * 发送消息成功
     */
    public void onSuccess(Message message);

    /**
     * 发送消息失败
     *
     * @param errorCode 错误码
     * @param msg       失败原因
     */
    public void onError(int errorCode, String msg);
}
