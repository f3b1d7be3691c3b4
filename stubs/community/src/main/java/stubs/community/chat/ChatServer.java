// Small working replacement of the chat server behind the Hyphenate (Easemob) SDK, which the
// community app's private chat (SingleChatUtils) talks to through the com.hyphenate.* replacement in
// this module. A TCP server on 127.0.0.1, a free port, speaking one JSON object per line (see
// ChatConnection). It keeps in memory: each account's IM password (given out by the app's API
// server, as the real app server registers its users with the chat service), each account's block
// list (set by the API server's friend calls), and every message sent; it reports each send to its
// sender (stored, or refused), delivers the message to the addressee's connection when it is
// logged in (else at its next login), and passes read receipts back to the sender (with the
// message read).
package stubs.community.chat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class ChatServer {

    /** Send refused: the addressee has blocked the sender (the SDK's USER_PERMISSION_DENIED). */
    public static final int BLOCKED = 210;
    /** Login refused: unknown account or wrong password (USER_AUTHENTICATION_FAILED). */
    public static final int AUTH_FAILED = 202;
    /** Not logged in on this connection (USER_NOT_LOGIN). */
    public static final int NOT_LOGGED_IN = 201;

    /** One stored message: the JSON the sender sent, with its sender and delivery/read state. */
    public static class Stored {
        public final JsonObject message;
        public boolean delivered;
        public boolean read;

        Stored(JsonObject message) {
            this.message = message;
        }

        public String id() {
            return message.get("id").getAsString();
        }

        public String from() {
            return message.get("from").getAsString();
        }

        public String to() {
            return message.get("to").getAsString();
        }
    }

    private final Gson gson = new Gson();
    private final Map<String, String> passwords = new HashMap<>();
    private final Map<String, Set<String>> blocked = new HashMap<>();
    private final List<Stored> messages = new ArrayList<>();
    private final Map<String, Session> online = new HashMap<>();
    private ServerSocket serverSocket;

    public synchronized ChatServer start() throws IOException {
        serverSocket = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread acceptor = new Thread(this::accept, "chat-server");
        acceptor.setDaemon(true);
        acceptor.start();
        return this;
    }

    /** "127.0.0.1:PORT": the address the SDK replacement is pointed at. */
    public String address() {
        return "127.0.0.1:" + serverSocket.getLocalPort();
    }

    /** The account's IM password, made the first time it is asked for (the API server gives it out). */
    public synchronized String password(String user) {
        return passwords.computeIfAbsent(user, u -> UUID.randomUUID().toString().replace("-", ""));
    }

    /** The owner's block list gains or loses the other account. */
    public synchronized void setBlocked(String owner, String other, boolean block) {
        Set<String> set = blocked.computeIfAbsent(owner, o -> new HashSet<>());
        if (block) {
            set.add(other);
        } else {
            set.remove(other);
        }
    }

    /** The messages stored between the two accounts, oldest first. */
    public synchronized List<Stored> conversation(String a, String b) {
        List<Stored> list = new ArrayList<>();
        for (Stored s : messages) {
            if (s.from().equals(a) && s.to().equals(b) || s.from().equals(b) && s.to().equals(a)) {
                list.add(s);
            }
        }
        return list;
    }

    /** How many messages to the account from the other one it has not read yet. */
    public synchronized int unread(String user, String from) {
        int n = 0;
        for (Stored s : conversation(user, from)) {
            if (s.to().equals(user) && !s.read) {
                n++;
            }
        }
        return n;
    }

    private void accept() {
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                Thread t = new Thread(new Session(socket), "chat-session");
                t.setDaemon(true);
                t.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One client connection: at most one logged-in account. */
    private class Session implements Runnable {
        private final Socket socket;
        private Writer out;
        private String user;

        Session(Socket socket) {
            this.socket = socket;
        }

        @Override
        public void run() {
            try (Socket s = socket) {
                out = new OutputStreamWriter(s.getOutputStream(), StandardCharsets.UTF_8);
                BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.UTF_8));
                String line;
                while ((line = in.readLine()) != null) {
                    handle(gson.fromJson(line, JsonObject.class));
                }
            } catch (IOException | RuntimeException e) {
                // The connection is gone.
            } finally {
                synchronized (ChatServer.this) {
                    if (user != null && online.get(user) == this) {
                        online.remove(user);
                    }
                }
            }
        }

        private void handle(JsonObject call) {
            String op = call.get("op").getAsString();
            synchronized (ChatServer.this) {
                switch (op) {
                    case "login":
                        login(call.get("user").getAsString(), call.get("pwd").getAsString());
                        break;
                    case "logout":
                        if (user != null && online.get(user) == this) {
                            online.remove(user);
                        }
                        user = null;
                        break;
                    case "send":
                        send(call.getAsJsonObject("msg"));
                        break;
                    case "read":
                        read(call.get("to").getAsString(), call.get("id").getAsString());
                        break;
                    default:
                        break;
                }
            }
        }

        private void login(String name, String pwd) {
            JsonObject r = reply("login");
            if (!pwd.equals(passwords.get(name))) {
                r.addProperty("code", AUTH_FAILED);
                write(r);
                return;
            }
            user = name;
            Session old = online.put(name, this);
            if (old != null && old != this) {
                old.user = null;
            }
            r.addProperty("code", 0);
            write(r);
            // Messages that arrived while the account was away.
            for (Stored s : messages) {
                if (s.to().equals(name) && !s.delivered) {
                    deliver(s);
                }
            }
        }

        private void send(JsonObject msg) {
            JsonObject r = reply("sent");
            r.add("id", msg.get("id"));
            if (user == null) {
                r.addProperty("code", NOT_LOGGED_IN);
                write(r);
                return;
            }
            String to = msg.get("to").getAsString();
            if (blocked.getOrDefault(to, new HashSet<>()).contains(user)) {
                r.addProperty("code", BLOCKED);
                write(r);
                return;
            }
            msg.addProperty("from", user);
            msg.addProperty("time", System.currentTimeMillis());
            Stored stored = new Stored(msg);
            messages.add(stored);
            r.addProperty("code", 0);
            write(r);
            if (online.containsKey(to)) {
                deliver(stored);
            }
        }

        private void read(String sender, String id) {
            if (user == null) {
                return;
            }
            for (Stored s : messages) {
                if (s.id().equals(id) && s.to().equals(user) && s.from().equals(sender)) {
                    s.read = true;
                    Session other = online.get(sender);
                    if (other != null) {
                        JsonObject r = reply("read");
                        r.add("msg", s.message);
                        other.write(r);
                    }
                }
            }
        }

        private void write(JsonObject o) {
            try {
                out.write(gson.toJson(o) + "\n");
                out.flush();
            } catch (IOException e) {
                // The peer has gone; its reader ends the session.
            }
        }
    }

    private void deliver(Stored s) {
        Session to = online.get(s.to());
        if (to == null) {
            return;
        }
        JsonObject r = reply("msg");
        r.add("msg", s.message);
        to.write(r);
        s.delivered = true;
    }

    private static JsonObject reply(String op) {
        JsonObject r = new JsonObject();
        r.addProperty("op", op);
        return r;
    }
}
