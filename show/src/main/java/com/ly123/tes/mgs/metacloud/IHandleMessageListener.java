package com.ly123.tes.mgs.metacloud;

import com.ly123.tes.mgs.metacloud.model.Message;

/**
 * The result is a plain int, passed together with the message it refers to.
 */
public interface IHandleMessageListener {
    /**
     * 消息处理结果回调
     *
     * @param message 消息对象
     * @param result  处理结果
     */
    void onHandleResult(Message message, int result);
}
