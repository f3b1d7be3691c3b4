// Plain stand-in for the IM cloud service (a hosted, RongCloud-like IM server and its client SDK)
// that the program's MetaCloud layer talks to. No IM server runs on this machine and no registry
// here serves its client SDK, so: connecting never succeeds (it reports NOT_CONNECTED),
// every conversation and message list is empty, unread counts are 0, and every change or send is
// refused as not connected. It holds no canned data.
package stubs.show.im;

import android.content.Context;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ImCloudService {

    /** The result codes of a request: done, or refused because no connection is up. */
    public static final int OK = 0;
    public static final int NOT_CONNECTED = 30001;

    /** Told how a connection attempt ended. */
    public interface ConnectCallback {
        void onConnected(String userId);

        void onError(int errorCode, String errorMessage);
    }

    private static final ImCloudService INSTANCE = new ImCloudService();

    private String appKey;

    private ImCloudService() {
    }

    public static ImCloudService getInstance() {
        return INSTANCE;
    }

    /** Keeps the app key and the navigation server the client would connect through. */
    public void init(Context context, String appKey, String navi) {
        this.appKey = appKey;
    }

    /** Connects with the user's IM token; there is no server, so it ends in NOT_CONNECTED. */
    public void connect(String token, ConnectCallback callback) {
        callback.onError(NOT_CONNECTED, "no IM server");
    }

    public boolean isConnected() {
        return false;
    }

    public void disconnect() {
    }

    /** The difference between the server's clock and this device's, in ms. */
    public long getDeltaTime() {
        return 0L;
    }

    /**
     * Up to {@code count} conversations of the type, each a record of the server's fields
     * (targetId, unreadCount, top, receivedTime, sentTime, latestMessageId), newest first after
     * the one {@code startId} names.
     */
    public List<Map<String, Object>> getConversations(String type, String startId, int count) {
        return Collections.emptyList();
    }

    /**
     * Up to {@code count} messages of a conversation older than {@code beforeMessageId}, from the
     * local store or, with {@code remote}, from the server; each a record of the server's fields.
     */
    public List<Map<String, Object>> getMessages(String type, String targetId, String beforeMessageId, int count, boolean remote) {
        return Collections.emptyList();
    }

    /** The unread messages of one conversation, or of all when {@code targetId} is null. */
    public int getUnreadCount(String type, String targetId) {
        return 0;
    }

    /**
     * Asks the server to do {@code action} (top, remove, clear unread, send, ...) on a
     * conversation with the given fields; answers {@link #OK} or an error code.
     */
    public int request(String action, String type, String targetId, Map<String, Object> fields) {
        return NOT_CONNECTED;
    }
}
