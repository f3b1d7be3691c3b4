// Plain stand-in for the Hyphenate (Easemob) chat SDK, which needs its native library (Android ABIs
// only) and a chat server; written from this program's callers.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    /** No connection: the message fails and its status callback (if any) is told. */
    public void sendMessage(EMMessage message) {
        message.fail(EMError.SERVER_NOT_REACHABLE, "server not reachable");
    }

    /** Read receipts need a logged-in session, which never exists here. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        throw new HyphenateException(EMError.USER_NOT_LOGIN, "user has not logged in");
    }
}
