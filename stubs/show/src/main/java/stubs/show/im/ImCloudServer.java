// Small working replacement of the IM cloud server (a hosted, RongCloud-like IM service) for the
// start and the tests on this machine: a TCP server on 127.0.0.1, a free port, speaking one JSON
// object per line. A client connects with an account's IM token (the token the game-centre API
// replacement hands out at sign-in; the resolver given here says whose it is) and then asks
// (each request carries an "id", its answer the same "re") or is told (answers without "re":
// "message", "typing", "read"). The server keeps in memory every message it is sent and, per
// account and conversation, the pin, the read time, the clear time and what was deleted; the
// conversation lists, unread counts and read state are computed from that. A message to an account
// is stored and, while that account is connected, pushed to it; a chat-room message goes to the
// room's members.
package stubs.show.im;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

public class ImCloudServer {

    /** One stored message. For a private message, {@code to} is the other account; for a room, the room. */
    static final class Msg {
        String id;
        String type;
        String from;
        String to;
        Map<String, Object> fields;
        long sentTime;
        /** The server clock's value when stored: pins, clears and removals are ordered against it. */
        long seq;
        /** Set for a message inserted into one account's own store only. */
        String owner;
        final Set<String> deletedFor = new HashSet<>();
        int receivedFlag;
    }

    /** One account's own state of one conversation. */
    static final class Conv {
        boolean top;
        long removedAt = -1;
        long readTime;
        long clearedAt = -1;
    }

    private static final Gson GSON = new Gson();

    private final Function<String, String> tokenOwner;
    private final List<Msg> messages = new ArrayList<>();
    private final Map<String, Conv> convs = new HashMap<>();
    private final Map<String, Set<String>> rooms = new HashMap<>();
    private final Map<String, List<Session>> sessions = new HashMap<>();
    private final List<Socket> sockets = new CopyOnWriteArrayList<>();
    private final Set<Session> live = java.util.concurrent.ConcurrentHashMap.newKeySet();
    private ServerSocket server;
    private long clock;
    private int nextId = 1;

    /** @param tokenOwner the account id an IM token belongs to, or null for an unknown token */
    public ImCloudServer(Function<String, String> tokenOwner) {
        this.tokenOwner = tokenOwner;
    }

    public ImCloudServer start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Socket s = server.accept();
                    sockets.add(s);
                    Thread t = new Thread(() -> serve(s), "im-stub-session");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "im-stub-accept");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public void stop() throws IOException {
        server.close();
        for (Socket s : sockets) {
            s.close();
        }
    }

    /** "127.0.0.1:PORT": the value for the program's IM server setting. */
    public String address() {
        return "127.0.0.1:" + server.getLocalPort();
    }

    /** How many messages the server holds. */
    /** Whether the account has a client connected (its presence, which the friend lists show). */
    public boolean isOnline(String user) {
        // read without the server's lock (the API server asks it under its own)
        for (Session s : live) {
            if (user.equals(s.user)) return true;
        }
        return false;
    }

    public synchronized int messageCount() {
        return messages.size();
    }

    /** The text of the last message {@code from} sent to {@code to}, or null. */
    public synchronized String lastText(String from, String to) {
        for (int i = messages.size() - 1; i >= 0; i--) {
            Msg m = messages.get(i);
            if (m.owner == null && from.equals(m.from) && to.equals(m.to)) {
                Object text = m.fields.get("text");
                return text == null ? null : text.toString();
            }
        }
        return null;
    }

    private final class Session {
        final Writer out;
        String user;

        Session(Writer out) {
            this.out = out;
        }

        void send(Map<String, Object> frame) {
            synchronized (out) {
                try {
                    out.write(GSON.toJson(frame));
                    out.write('\n');
                    out.flush();
                } catch (IOException ignored) {
                    // the client went away; its reader ends the session
                }
            }
        }
    }

    private void serve(Socket socket) {
        Session session = null;
        try (BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8))) {
            session = new Session(new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                Map<String, Object> req = GSON.fromJson(line, new TypeToken<Map<String, Object>>() {}.getType());
                Map<String, Object> answer = new LinkedHashMap<>();
                List<Runnable> pushes = new ArrayList<>();
                synchronized (this) {
                    answer(session, req, answer, pushes);
                }
                answer.put("re", req.get("id"));
                session.send(answer);
                for (Runnable p : pushes) {
                    p.run();
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // connection closed or a frame that is not JSON: the session ends
        } finally {
            if (session != null && session.user != null) {
                synchronized (this) {
                    List<Session> list = sessions.get(session.user);
                    if (list != null) {
                        list.remove(session);
                    }
                    live.remove(session);
                }
            }
            sockets.remove(socket);
        }
    }

    private static String str(Map<String, Object> m, String key) {
        Object v = m.get(key);
        return v == null ? null : v.toString();
    }

    private static long num(Map<String, Object> m, String key, long def) {
        Object v = m.get(key);
        return v instanceof Number ? ((Number) v).longValue() : def;
    }

    @SuppressWarnings("unchecked")
    private void answer(Session session, Map<String, Object> req, Map<String, Object> answer, List<Runnable> pushes) {
        String op = str(req, "op");
        if ("connect".equals(op)) {
            String user = tokenOwner.apply(str(req, "token"));
            if (user == null) {
                answer.put("code", ImCloudService.TOKEN_INCORRECT);
                return;
            }
            session.user = user;
            sessions.computeIfAbsent(user, k -> new ArrayList<>()).add(session);
            live.add(session);
            answer.put("code", ImCloudService.OK);
            answer.put("userId", user);
            answer.put("time", System.currentTimeMillis());
            return;
        }
        String me = session.user;
        if (me == null) {
            answer.put("code", ImCloudService.NOT_CONNECTED);
            return;
        }
        String type = str(req, "convType");
        String target = str(req, "targetId");
        Map<String, Object> fields = req.get("fields") instanceof Map ? (Map<String, Object>) req.get("fields") : new HashMap<>();
        answer.put("code", ImCloudService.OK);
        switch (op) {
            case "conversations":
                answer.put("list", conversations(me, type, str(req, "startId"), (int) num(req, "count", Integer.MAX_VALUE)));
                return;
            case "messages":
                answer.put("list", history(me, type, target, str(req, "before"), (int) num(req, "count", 10)));
                return;
            case "unread":
                answer.put("count", target == null ? totalUnread(me) : unread(me, type, target));
                return;
            default:
                break;
        }
        Conv conv = type == null || target == null ? null : conv(me, type, target);
        switch (str(req, "action")) {
            case "send": {
                if (!"CHATROOM".equals(type) && target.equals(me)) {
                    answer.put("code", ImCloudService.REJECTED);
                    return;
                }
                if ("CHATROOM".equals(type) && !rooms.getOrDefault(target, new HashSet<>()).contains(me)) {
                    answer.put("code", ImCloudService.NOT_IN_CHATROOM);
                    return;
                }
                Msg m = store(type, me, target, fields, null);
                answer.put("message", record(m, me));
                Set<String> to = "CHATROOM".equals(type) ? new HashSet<>(rooms.get(target)) : new HashSet<>(Set.of(target));
                to.remove(me);
                for (String user : to) {
                    Map<String, Object> frame = frame("message", record(m, user));
                    pushTo(user, frame, pushes);
                }
                return;
            }
            case "insertIncoming": {
                Map<String, Object> f = new HashMap<>(fields);
                Msg m = store(type, str(fields, "senderUserId"), target, f, me);
                answer.put("message", record(m, me));
                return;
            }
            case "top":
                conv.top = Boolean.TRUE.equals(fields.get("top"));
                return;
            case "removeConversation":
                conv.removedAt = ++clock;
                return;
            case "clearUnread":
            case "syncRead": {
                long before = conv.readTime;
                conv.readTime = Math.max(conv.readTime, "syncRead".equals(str(req, "action")) ? num(fields, "sentTime", 0) : latestTime(me, type, target));
                if (conv.readTime != before && "PRIVATE".equals(type)) {
                    Map<String, Object> data = new LinkedHashMap<>();
                    data.put("convType", type);
                    data.put("targetId", me);
                    data.put("readTime", conv.readTime);
                    pushTo(target, frame("read", data), pushes);
                }
                return;
            }
            case "readReceipt": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("convType", type);
                data.put("targetId", me);
                data.put("readTime", conv.readTime);
                pushTo(target, frame("read", data), pushes);
                return;
            }
            case "typing": {
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("convType", type);
                data.put("targetId", me);
                data.put("userId", me);
                data.put("type", fields.get("type"));
                data.put("sentTime", System.currentTimeMillis());
                pushTo(target, frame("typing", data), pushes);
                return;
            }
            case "clearMessages":
                conv.clearedAt = ++clock;
                return;
            case "deleteMessage": {
                Msg m = byId(str(fields, "messageId"));
                if (m == null) {
                    answer.put("code", ImCloudService.NO_SUCH_MESSAGE);
                } else {
                    m.deletedFor.add(me);
                }
                return;
            }
            case "receivedStatus": {
                Msg m = byId(str(fields, "messageId"));
                if (m == null) {
                    answer.put("code", ImCloudService.NO_SUCH_MESSAGE);
                } else {
                    m.receivedFlag = (int) num(fields, "flag", 0);
                }
                return;
            }
            case "joinChatRoom":
                rooms.computeIfAbsent(target, k -> new HashSet<>()).add(me);
                return;
            case "quitChatRoom":
                Set<String> members = rooms.get(target);
                if (members != null) {
                    members.remove(me);
                }
                return;
            default:
                answer.put("code", ImCloudService.REJECTED);
        }
    }

    private Map<String, Object> frame(String push, Map<String, Object> data) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("push", push);
        frame.put("data", data);
        return frame;
    }

    private void pushTo(String user, Map<String, Object> frame, List<Runnable> pushes) {
        for (Session s : new ArrayList<>(sessions.getOrDefault(user, new ArrayList<>()))) {
            pushes.add(() -> s.send(frame));
        }
    }

    private Msg store(String type, String from, String to, Map<String, Object> fields, String owner) {
        Msg m = new Msg();
        m.id = String.valueOf(nextId++);
        m.type = type;
        m.from = from;
        m.to = to;
        m.fields = fields;
        m.owner = owner;
        m.sentTime = Math.max(System.currentTimeMillis(), lastSentTime() + 1);
        m.seq = ++clock;
        messages.add(m);
        return m;
    }

    private long lastSentTime() {
        return messages.isEmpty() ? 0 : messages.get(messages.size() - 1).sentTime;
    }

    private Msg byId(String id) {
        for (Msg m : messages) {
            if (m.id.equals(id)) {
                return m;
            }
        }
        return null;
    }

    private Conv conv(String user, String type, String target) {
        return convs.computeIfAbsent(user + "|" + type + "|" + target, k -> new Conv());
    }

    /** The conversation of {@code user} the message belongs to (its other side, or the room), or null. */
    private String convTarget(Msg m, String user) {
        if (m.owner != null) {
            return m.owner.equals(user) ? m.to : null;
        }
        if ("CHATROOM".equals(m.type)) {
            return m.to;
        }
        if (user.equals(m.from)) {
            return m.to;
        }
        return user.equals(m.to) ? m.from : null;
    }

    /** The messages of one conversation as {@code user} sees them, oldest first. */
    private List<Msg> thread(String user, String type, String target) {
        Conv conv = conv(user, type, target);
        List<Msg> list = new ArrayList<>();
        for (Msg m : messages) {
            if (type.equals(m.type) && target.equals(convTarget(m, user)) && !m.deletedFor.contains(user)
                    && m.seq > conv.clearedAt) {
                list.add(m);
            }
        }
        return list;
    }

    private long latestTime(String user, String type, String target) {
        List<Msg> t = thread(user, type, target);
        return t.isEmpty() ? 0 : t.get(t.size() - 1).sentTime;
    }

    private int unread(String user, String type, String target) {
        Conv conv = conv(user, type, target);
        int n = 0;
        for (Msg m : thread(user, type, target)) {
            if (!user.equals(m.from) && m.owner == null && m.sentTime > conv.readTime) {
                n++;
            }
        }
        return n;
    }

    private int totalUnread(String user) {
        int n = 0;
        for (Map<String, Object> c : conversations(user, "PRIVATE", null, Integer.MAX_VALUE)) {
            n += ((Number) c.get("unreadCount")).intValue();
        }
        return n;
    }

    private List<Map<String, Object>> conversations(String user, String type, String startId, int count) {
        Map<String, Msg> latest = new LinkedHashMap<>();
        for (Msg m : messages) {
            String target = convTarget(m, user);
            if (target != null && type.equals(m.type) && !m.deletedFor.contains(user)) {
                latest.put(target, m);
            }
        }
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<String, Msg> e : latest.entrySet()) {
            Conv conv = conv(user, type, e.getKey());
            if (e.getValue().seq < conv.removedAt) {
                continue;
            }
            List<Msg> thread = thread(user, type, e.getKey());
            Msg last = thread.isEmpty() ? null : thread.get(thread.size() - 1);
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("targetId", e.getKey());
            c.put("unreadCount", unread(user, type, e.getKey()));
            c.put("top", conv.top);
            c.put("sentTime", e.getValue().sentTime);
            c.put("receivedTime", e.getValue().sentTime);
            c.put("latestMessageId", last == null ? null : last.id);
            c.put("latest", last == null ? null : record(last, user));
            list.add(c);
        }
        list.sort((a, b) -> {
            int top = Boolean.compare((Boolean) b.get("top"), (Boolean) a.get("top"));
            return top != 0 ? top : Long.compare((Long) b.get("sentTime"), (Long) a.get("sentTime"));
        });
        int from = 0;
        if (startId != null && !startId.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                if (startId.equals(list.get(i).get("targetId"))) {
                    from = i + 1;
                }
            }
        }
        from = Math.min(from, list.size());
        return new ArrayList<>(list.subList(from, (int) Math.min(list.size(), (long) from + count)));
    }

    /** Up to {@code count} messages older than {@code before} (all when null), newest first. */
    private List<Map<String, Object>> history(String user, String type, String target, String before, int count) {
        List<Msg> thread = thread(user, type, target);
        List<Map<String, Object>> list = new ArrayList<>();
        boolean older = before == null || before.isEmpty() || "0".equals(before);
        for (int i = thread.size() - 1; i >= 0 && list.size() < count; i--) {
            Msg m = thread.get(i);
            if (older) {
                list.add(record(m, user));
            } else if (m.id.equals(before)) {
                older = true;
            }
        }
        return list;
    }

    /** The message as {@code user}'s client gets it. */
    private Map<String, Object> record(Msg m, String user) {
        Map<String, Object> r = new LinkedHashMap<>(m.fields);
        r.put("messageId", m.id);
        r.put("convType", m.type);
        r.put("targetId", convTarget(m, user));
        r.put("senderUserId", m.from);
        r.put("sentTime", m.sentTime);
        r.put("receivedTime", m.sentTime);
        r.put("receivedFlag", m.receivedFlag);
        if ("PRIVATE".equals(m.type) && user.equals(m.from) && m.owner == null) {
            r.put("read", conv(m.to, m.type, m.from).readTime >= m.sentTime);
        }
        return r;
    }
}
