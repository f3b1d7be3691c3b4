/*
 * Plain data holder for typing state in one conversation: its type and target, plus one entry per
 * typing user with sender id, send time and voice or text kind.
 */
package com.meta.box.ui.im.entity;

import io.rong.imlib.model.Conversation;

import java.util.List;

public class TypingInfo {
    public Conversation.ConversationType conversationType;
    public String targetId;
    public List<Typing> typingList;

    public static class Typing {
        public long sendTime;
        public Type type;
        public String userId;

        public enum Type {
            voice,
            text
        }
    }
}
