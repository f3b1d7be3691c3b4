// Working replacement of the Hyphenate (Easemob) chat SDK's chat manager, written from this
// program's callers: sends through the client's connection to the chat server replacement
// (stubs.community.chat.ChatServer), which stores the message and reports it sent or refused
// (EMError.USER_PERMISSION_DENIED when the addressee has blocked the sender); hands received
// messages and read receipts to the message listeners.
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;
import com.hyphenate.exceptions.HyphenateException;

import java.io.IOException;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.community.chat.ChatConnection;

public class EMChatManager {
    private final List<EMMessageListener> messageListeners = new CopyOnWriteArrayList<>();
    private final EMClient client;

    EMChatManager(EMClient client) {
        this.client = client;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (!messageListeners.contains(listener)) {
            messageListeners.add(listener);
        }
    }

    /** Sends the message; its status callback hears whether the server stored it. */
    public void sendMessage(EMMessage message) {
        ChatConnection c = client.connection();
        if (c == null || !c.isOpen()) {
            message.fail(EMError.USER_NOT_LOGIN, "user has not logged in");
            return;
        }
        try {
            c.send(message.toJson(), code -> {
                if (code == 0) {
                    message.succeed();
                } else {
                    message.fail(code, "message not sent");
                }
            });
        } catch (IOException e) {
            message.fail(EMError.SERVER_NOT_REACHABLE, "server not reachable");
        }
    }

    /** Tells the sender of the message that it was read. */
    public void ackMessageRead(String to, String messageId) throws HyphenateException {
        ChatConnection c = client.connection();
        if (c == null || !c.isOpen()) {
            throw new HyphenateException(EMError.USER_NOT_LOGIN, "user has not logged in");
        }
        try {
            c.read(to, messageId);
        } catch (IOException e) {
            throw new HyphenateException(EMError.SERVER_NOT_REACHABLE, "server not reachable");
        }
    }

    void received(EMMessage message) {
        List<EMMessage> list = Collections.singletonList(message);
        for (EMMessageListener l : messageListeners) {
            // A listener's failure is its own: the connection goes on delivering.
            try {
                if (message.getType() == EMMessage.Type.CMD) {
                    l.onCmdMessageReceived(list);
                } else {
                    l.onMessageReceived(list);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    void read(EMMessage message) {
        for (EMMessageListener l : messageListeners) {
            try {
                l.onMessageRead(Collections.singletonList(message));
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }
}
