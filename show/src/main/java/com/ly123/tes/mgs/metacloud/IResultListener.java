package com.ly123.tes.mgs.metacloud;

import com.ly123.tes.mgs.metacloud.model.Message;

import java.util.List;

/**
 * Used by getHistoryMessages and getRemoteHistoryMessages. Errors arrive as text only, with no
 * error code.
 */
public interface IResultListener {
    /**
     * 消息回调成功
     *
     * @param messages 消息列表
     */
    void onSuccess(final List<? extends Message> messages);


    /**
     * 消息回调失败
     *
     * @param errorMessage 失败消息
     */
    void onError(final String errorMessage);
}
