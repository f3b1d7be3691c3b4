// Working replacement of the Hyphenate (Easemob) chat SDK's client (the served SDK needs its native
// library, Android ABIs only), written from this program's callers. It talks to the chat server
// replacement (stubs.community.chat.ChatServer) through a ChatConnection. Where that server is,
// is the SDK's own setting: the "im_server" entry ("host:port") of its "hyphenate_im"
// SharedPreferences, read at init. With no server set, a login reports SERVER_NOT_REACHABLE.
// Send results are reported on the connection's thread, received messages and read receipts on
// the SDK's callback thread (one with a looper), in the order they arrive.
package com.hyphenate.chat;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;

import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.exceptions.HyphenateException;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubs.community.chat.ChatConnection;

public class EMClient {
    /** The SDK's settings store and the entry naming its chat server. */
    public static final String SETTINGS = "hyphenate_im";
    public static final String IM_SERVER = "im_server";

    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<>();
    private EMOptions options;
    private String appKey;
    private boolean debugMode;
    private String server;
    private File folder;
    private volatile ChatConnection connection;
    private volatile String currentUser;
    private Handler callbacks;

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public void init(Context context, EMOptions options) {
        this.options = options;
        server = context.getSharedPreferences(SETTINGS, Context.MODE_PRIVATE).getString(IM_SERVER, null);
        folder = new File(context.getFilesDir(), "hyphenate");
    }

    public void changeAppkey(String appKey) throws HyphenateException {
        this.appKey = appKey;
    }

    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (!connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /** Connects and logs in on a thread of its own; the callback hears the outcome. */
    public void login(String userName, String password, EMCallBack callback) {
        if (server == null) {
            callback.onError(EMError.SERVER_NOT_REACHABLE, "server not reachable");
            return;
        }
        new Thread(() -> {
            ChatConnection c;
            int code;
            try {
                c = new ChatConnection(server, new Listener());
                code = c.login(userName, password);
            } catch (IOException e) {
                callback.onError(EMError.SERVER_NOT_REACHABLE, "server not reachable");
                return;
            } catch (InterruptedException e) {
                callback.onError(EMError.SERVER_NOT_REACHABLE, "interrupted");
                return;
            }
            if (code != 0) {
                c.close();
                callback.onError(code == -1 ? EMError.SERVER_NOT_REACHABLE : code, "login failed");
                return;
            }
            ChatConnection old = connection;
            connection = c;
            currentUser = userName;
            if (old != null) {
                old.close();
            }
            for (EMConnectionListener l : connectionListeners) {
                l.onConnected();
            }
            callback.onSuccess();
        }, "hyphenate-login").start();
    }

    /** Logs the local session out; returns the error code (0: none). */
    public int logout(boolean unbindToken) {
        ChatConnection c = connection;
        connection = null;
        currentUser = null;
        if (c != null) {
            c.close();
        }
        return 0;
    }

    public void logout(boolean unbindToken, EMCallBack callback) {
        logout(unbindToken);
        callback.onSuccess();
    }

    public boolean isConnected() {
        ChatConnection c = connection;
        return c != null && c.isOpen();
    }

    ChatConnection connection() {
        return connection;
    }

    String currentUser() {
        return currentUser;
    }

    /** The SDK's callback thread (with a looper), where received messages are handed on in order. */
    private synchronized Handler callbacks() {
        if (callbacks == null) {
            HandlerThread thread = new HandlerThread("hyphenate-callbacks");
            thread.start();
            callbacks = new Handler(thread.getLooper());
        }
        return callbacks;
    }

    /** What the server pushes on the current connection. */
    private class Listener implements ChatConnection.Listener {
        @Override
        public void onMessage(JsonObject msg) {
            callbacks().post(() -> {
                try {
                    chatManager.received(EMMessage.fromJson(msg, folder));
                } catch (IOException e) {
                    // The file could not be saved; the message is dropped.
                }
            });
        }

        @Override
        public void onRead(JsonObject msg) {
            callbacks().post(() -> {
                try {
                    chatManager.read(EMMessage.fromJson(msg, folder));
                } catch (IOException e) {
                    // Not reached: a read message's file is not saved again.
                }
            });
        }

        @Override
        public void onClosed() {
            // A connection this client closed itself (logout, a new login) is no news.
            if (connection != null && !connection.isOpen()) {
                connection = null;
                for (EMConnectionListener l : connectionListeners) {
                    l.onDisconnected(EMError.SERVER_NOT_REACHABLE);
                }
            }
        }
    }
}
