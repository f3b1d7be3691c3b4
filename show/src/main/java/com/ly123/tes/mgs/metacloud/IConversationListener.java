/*
 * One argument-free callback signalling that conversation entries changed.
 */
package com.ly123.tes.mgs.metacloud;

public interface IConversationListener {
    /**
     * 对话条目数据变更
     */
    void onConversationChanged();

}
