// Client of the IM cloud service (a hosted, RongCloud-like IM server and its client SDK; no registry
// here serves the SDK) that the program's MetaCloud layer (CloudIm) talks to. It talks to the
// server its navigation setting names, here the loopback replacement ImCloudServer: one socket,
// one JSON object per line. connect() signs in with the account's IM token; each other call is a
// request answered by the server from what it stored, and what the server tells on its own
// (a message for this account, the other side typing or reading) goes to the Receiver. Without a
// server setting, or while not connected, every call is refused as NOT_CONNECTED and the lists
// are empty.
package stubs.show.im;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public final class ImCloudService {

    /** The result codes of a request. */
    public static final int OK = 0;
    public static final int NOT_CONNECTED = 30001;
    public static final int TOKEN_INCORRECT = 31004;
    public static final int REJECTED = 405;
    public static final int NOT_IN_CHATROOM = 23406;
    public static final int NO_SUCH_MESSAGE = 20604;

    /** Told how a connection attempt ended. */
    public interface ConnectCallback {
        void onConnected(String userId);

        void onError(int errorCode, String errorMessage);
    }

    /** Told what the server says on its own: "message", "typing" or "read", with its record. */
    public interface Receiver {
        void onPush(String kind, Map<String, Object> data);

        /** The connection to the server ended. */
        void onClosed();
    }

    private static final ImCloudService INSTANCE = new ImCloudService();
    private static final Gson GSON = new Gson();
    private static final long TIMEOUT_S = 10;

    private final AtomicInteger nextId = new AtomicInteger(1);
    private final Map<Integer, BlockingQueue<Map<String, Object>>> waiting = new ConcurrentHashMap<>();
    private String appKey;
    private String navi;
    private volatile Socket socket;
    private Writer out;
    private volatile String userId;
    private volatile long deltaTime;
    private volatile Receiver receiver;

    /** A client of its own (another account on the same device, as a test plays it); the program uses {@link #getInstance()}. */
    public ImCloudService() {
    }

    public static ImCloudService getInstance() {
        return INSTANCE;
    }

    /** Keeps the app key and the navigation server ("host:port") the client connects through. */
    public void init(Context context, String appKey, String navi) {
        this.appKey = appKey;
        this.navi = navi;
    }

    public void setReceiver(Receiver receiver) {
        this.receiver = receiver;
    }

    /** Connects with the user's IM token; the callback is told on the calling thread. */
    public void connect(String token, ConnectCallback callback) {
        disconnect();
        if (navi == null || !navi.contains(":")) {
            callback.onError(NOT_CONNECTED, "no IM server");
            return;
        }
        try {
            int colon = navi.lastIndexOf(':');
            Socket s = new Socket(navi.substring(0, colon), Integer.parseInt(navi.substring(colon + 1)));
            synchronized (this) {
                socket = s;
                out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
            }
            Thread reader = new Thread(() -> read(s), "im-client-reader");
            reader.setDaemon(true);
            reader.start();
        } catch (IOException | RuntimeException e) {
            callback.onError(NOT_CONNECTED, String.valueOf(e.getMessage()));
            return;
        }
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("op", "connect");
        req.put("token", token);
        req.put("appKey", appKey);
        Map<String, Object> answer = call(req);
        int code = code(answer);
        if (code == OK) {
            userId = (String) answer.get("userId");
            deltaTime = ((Number) answer.get("time")).longValue() - System.currentTimeMillis();
            callback.onConnected(userId);
        } else {
            disconnect();
            callback.onError(code, "connect refused");
        }
    }

    public boolean isConnected() {
        return userId != null && socket != null && !socket.isClosed();
    }

    /** The signed-in account, or null. */
    public String getUserId() {
        return userId;
    }

    public void disconnect() {
        Socket s;
        synchronized (this) {
            s = socket;
            socket = null;
            userId = null;
        }
        if (s != null) {
            try {
                s.close();
            } catch (IOException ignored) {
                // already closed
            }
        }
    }

    /** The difference between the server's clock and this device's, in ms. */
    public long getDeltaTime() {
        return deltaTime;
    }

    /**
     * Up to {@code count} conversations of the type, each a record of the server's fields
     * (targetId, unreadCount, top, receivedTime, sentTime, latestMessageId, latest), pinned ones
     * first, then newest first, after the one {@code startId} names.
     */
    public List<Map<String, Object>> getConversations(String type, String startId, int count) {
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("op", "conversations");
        req.put("convType", type);
        req.put("startId", startId);
        req.put("count", count);
        return list(call(req));
    }

    /**
     * Up to {@code count} messages of a conversation older than {@code beforeMessageId} (the newest
     * when null), newest first; each a record of the server's fields. All history is kept on the
     * server, so {@code remote} asks the same store.
     */
    public List<Map<String, Object>> getMessages(String type, String targetId, String beforeMessageId, int count, boolean remote) {
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("op", "messages");
        req.put("convType", type);
        req.put("targetId", targetId);
        req.put("before", beforeMessageId);
        req.put("count", count);
        return list(call(req));
    }

    /** The unread messages of one conversation, or of all when {@code targetId} is null. */
    public int getUnreadCount(String type, String targetId) {
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("op", "unread");
        req.put("convType", type);
        req.put("targetId", targetId);
        Object count = call(req).get("count");
        return count instanceof Number ? ((Number) count).intValue() : 0;
    }

    /**
     * Asks the server to do {@code action} (top, removeConversation, clearUnread, syncRead,
     * readReceipt, typing, clearMessages, deleteMessage, receivedStatus, joinChatRoom,
     * quitChatRoom) on a conversation with the given fields; answers {@link #OK} or an error code.
     */
    public int request(String action, String type, String targetId, Map<String, Object> fields) {
        return code(action(action, type, targetId, fields));
    }

    /**
     * Sends a message (its fields: kind, text, ...) or, with {@code insertIncoming}, stores one in
     * this account's own conversation only; the stored message's record, or null when refused
     * ({@code error[0]} then holds the code).
     */
    public Map<String, Object> send(String action, String type, String targetId, Map<String, Object> fields, int[] error) {
        Map<String, Object> answer = action(action, type, targetId, fields);
        error[0] = code(answer);
        @SuppressWarnings("unchecked")
        Map<String, Object> message = error[0] == OK ? (Map<String, Object>) answer.get("message") : null;
        return message;
    }

    private Map<String, Object> action(String action, String type, String targetId, Map<String, Object> fields) {
        Map<String, Object> req = new LinkedHashMap<>();
        req.put("op", "action");
        req.put("action", action);
        req.put("convType", type);
        req.put("targetId", targetId);
        req.put("fields", fields == null ? Collections.emptyMap() : fields);
        return call(req);
    }

    private static int code(Map<String, Object> answer) {
        Object code = answer.get("code");
        return code instanceof Number ? ((Number) code).intValue() : NOT_CONNECTED;
    }

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> list(Map<String, Object> answer) {
        Object list = answer.get("list");
        return list instanceof List ? (List<Map<String, Object>>) list : Collections.emptyList();
    }

    /** Sends the request and waits for its answer; not connected: an answer with NOT_CONNECTED. */
    private Map<String, Object> call(Map<String, Object> req) {
        Map<String, Object> refused = new HashMap<>();
        refused.put("code", NOT_CONNECTED);
        if (socket == null || (userId == null && !"connect".equals(req.get("op")))) {
            return refused;
        }
        int id = nextId.getAndIncrement();
        req.put("id", id);
        BlockingQueue<Map<String, Object>> answer = new LinkedBlockingQueue<>();
        waiting.put(id, answer);
        try {
            synchronized (this) {
                if (out == null) {
                    return refused;
                }
                out.write(GSON.toJson(req));
                out.write('\n');
                out.flush();
            }
            Map<String, Object> a = answer.poll(TIMEOUT_S, TimeUnit.SECONDS);
            return a == null ? refused : a;
        } catch (IOException | InterruptedException e) {
            return refused;
        } finally {
            waiting.remove(id);
        }
    }

    @SuppressWarnings("unchecked")
    private void read(Socket s) {
        try (BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8))) {
            String line;
            while ((line = in.readLine()) != null) {
                Map<String, Object> frame = GSON.fromJson(line, new TypeToken<Map<String, Object>>() {}.getType());
                Object re = frame.get("re");
                if (re instanceof Number) {
                    BlockingQueue<Map<String, Object>> q = waiting.get(((Number) re).intValue());
                    if (q != null) {
                        q.add(frame);
                    }
                } else if (frame.get("push") != null && receiver != null) {
                    receiver.onPush((String) frame.get("push"), (Map<String, Object>) frame.get("data"));
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // the connection ended
        }
        boolean wasCurrent;
        synchronized (this) {
            wasCurrent = socket == s;
            if (wasCurrent) {
                socket = null;
                userId = null;
            }
        }
        if (wasCurrent && receiver != null) {
            receiver.onClosed();
        }
    }
}
