package com.ly123.tes.mgs.metacloud;

import com.ly123.tes.mgs.metacloud.model.Conversation;
import com.ly123.tes.mgs.metacloud.model.TypingStatus;

import java.util.Collection;

/**
 * The whole current status collection for one conversation is delivered on each change.
 */
public interface ITypingStatusListener {


    /**
     * 实现该接口,监听正在输入状态
     * @param type 会话类型
     * @param targetId 目标id
     * @param typingStatusSet 状态集合
     */
    public void onTypingStatusChanged(Conversation.ConversationType type, String targetId, Collection<TypingStatus> typingStatusSet);

}
