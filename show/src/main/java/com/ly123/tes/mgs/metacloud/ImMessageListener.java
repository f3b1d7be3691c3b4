package com.ly123.tes.mgs.metacloud;

import com.ly123.tes.mgs.metacloud.message.ImMessageEvent;

/**
 * 消息接收监听器
 */
public interface ImMessageListener {
    /**
     * 收到im消息
     */
    void onReceived(ImMessageEvent messageEvent);
}
