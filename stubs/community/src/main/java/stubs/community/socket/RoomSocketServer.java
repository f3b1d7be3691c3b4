// Small working replacement of the community app's own socket server (the TCP peer of
// com.ixnetor.community.socket.SocketClient / MySocketService), for the tests and the start on this
// machine: a plain java.net server on 127.0.0.1, a free port. Frames are the app's: the magic bytes
// 0x59 0x5a, then pid, version, cid, sid, json length (ints), uid, timer (longs), extend1, appversion
// (ints) and the UTF-8 json. It keeps each authenticated connection (cid 1000, checked against the
// API server's login tokens), answers heartbeats (cid 0), registers a connection in a room (cid 5555,
// room id in extend1) and tells the room logic who entered; the API server's live part pushes room
// messages (chat, enter, gift, red packet, live ended ...) to a room's members or to one user through it.
package stubs.community.socket;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoomSocketServer {

    /** What the server asks of the API side. */
    public interface Hooks {
        /** Whether the token is the account's current login token. */
        boolean authorized(long uid, String token);

        /** A connection of this user registered in the room (first time since it connected or changed rooms). */
        void entered(long uid, int roomId);
    }

    /** One frame of the app's protocol. */
    public static class Frame {
        public int pid = 1;
        public int version = 1;
        public int cid;
        public int sid;
        public long uid;
        public long timer = System.currentTimeMillis();
        public int extend1;
        public int appversion;
        public String json = "";

        public Frame() {
        }

        public Frame(int cid, int extend1, String json) {
            this.cid = cid;
            this.extend1 = extend1;
            this.json = json;
        }

        /** Reads one frame, skipping bytes until the magic bytes. */
        public static Frame read(DataInputStream in) throws IOException {
            int b = in.readUnsignedByte();
            while (true) {
                int next = in.readUnsignedByte();
                if (b == 0x59 && next == 0x5a) {
                    break;
                }
                b = next;
            }
            Frame f = new Frame();
            f.pid = in.readInt();
            f.version = in.readInt();
            f.cid = in.readInt();
            f.sid = in.readInt();
            int length = in.readInt();
            f.uid = in.readLong();
            f.timer = in.readLong();
            f.extend1 = in.readInt();
            f.appversion = in.readInt();
            byte[] json = new byte[Math.max(length, 0)];
            in.readFully(json);
            f.json = new String(json, StandardCharsets.UTF_8);
            return f;
        }

        public void write(DataOutputStream out) throws IOException {
            byte[] body = json == null ? new byte[0] : json.getBytes(StandardCharsets.UTF_8);
            out.writeByte(0x59);
            out.writeByte(0x5a);
            out.writeInt(pid);
            out.writeInt(version);
            out.writeInt(cid);
            out.writeInt(sid);
            out.writeInt(body.length);
            out.writeLong(uid);
            out.writeLong(timer);
            out.writeInt(extend1);
            out.writeInt(appversion);
            out.write(body);
            out.flush();
        }
    }

    private class Connection implements Runnable {
        final Socket socket;
        final DataOutputStream out;
        long uid = -1;
        int roomId = -1;

        Connection(Socket socket) throws IOException {
            this.socket = socket;
            out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
        }

        synchronized void send(Frame f) {
            try {
                f.write(out);
            } catch (IOException e) {
                close();
            }
        }

        void close() {
            connections.remove(this);
            try {
                socket.close();
            } catch (IOException ignored) {
                // already closed
            }
        }

        @Override
        public void run() {
            try (DataInputStream in = new DataInputStream(new BufferedInputStream(socket.getInputStream()))) {
                while (true) {
                    handle(this, Frame.read(in));
                }
            } catch (IOException e) {
                close();
            }
        }
    }

    private final Hooks hooks;
    private final List<Connection> connections = new CopyOnWriteArrayList<>();
    private ServerSocket server;

    public RoomSocketServer(Hooks hooks) {
        this.hooks = hooks;
    }

    public RoomSocketServer start() throws IOException {
        server = new ServerSocket(0, 50, InetAddress.getLoopbackAddress());
        Thread accept = new Thread(() -> {
            while (!server.isClosed()) {
                try {
                    Connection c = new Connection(server.accept());
                    Thread t = new Thread(c, "community-socket-stub");
                    t.setDaemon(true);
                    t.start();
                } catch (IOException e) {
                    return;
                }
            }
        }, "community-socket-accept");
        accept.setDaemon(true);
        accept.start();
        return this;
    }

    public String host() {
        return "127.0.0.1";
    }

    public int port() {
        return server.getLocalPort();
    }

    private void handle(Connection c, Frame f) {
        switch (f.cid) {
            case 0:
                // Heartbeat: answered, so the client's reader stays busy.
                c.send(new Frame(0, 0, "{}"));
                break;
            case 1000: {
                boolean ok = hooks.authorized(f.uid, jsonString(f.json, "token"));
                if (ok) {
                    c.uid = f.uid;
                    connections.add(c);
                }
                c.send(new Frame(1000, 0, ok ? "{\"code\":1}" : "{\"code\":-1,\"msg\":\"auth failed\"}"));
                break;
            }
            case 5555: {
                if (c.uid < 0) {
                    break;
                }
                boolean entered = c.roomId != f.extend1;
                c.roomId = f.extend1;
                c.send(new Frame(5555, f.extend1, "{\"code\":1}"));
                if (entered) {
                    hooks.entered(c.uid, f.extend1);
                }
                break;
            }
            default:
                // 1002 (ready after login), 1003 (receipts) and the rest need no answer.
                break;
        }
    }

    /** The users whose connections are registered in the room. */
    public List<Long> members(int roomId) {
        List<Long> uids = new ArrayList<>();
        for (Connection c : connections) {
            if (c.roomId == roomId && !uids.contains(c.uid)) {
                uids.add(c.uid);
            }
        }
        return uids;
    }

    /** Takes the user's connections out of the room (they left it). */
    public void leaveRoom(long uid, int roomId) {
        for (Connection c : connections) {
            if (c.uid == uid && c.roomId == roomId) {
                c.roomId = -1;
            }
        }
    }

    /** Sends a room message to every member of the room except one user (-1: none). */
    public void toRoom(int roomId, int cid, String json, long exceptUid) {
        for (Connection c : connections) {
            if (c.roomId == roomId && c.uid != exceptUid) {
                c.send(new Frame(cid, roomId, json));
            }
        }
    }

    /** Sends a message to each connection of one user. */
    public void toUser(long uid, int cid, int extend1, String json) {
        for (Connection c : connections) {
            if (c.uid == uid) {
                c.send(new Frame(cid, extend1, json));
            }
        }
    }

    /** Whether the user has an authenticated connection. */
    public boolean online(long uid) {
        for (Connection c : connections) {
            if (c.uid == uid) {
                return true;
            }
        }
        return false;
    }

    private static String jsonString(String json, String key) {
        String quoted = "\"" + key + "\":\"";
        int i = json == null ? -1 : json.indexOf(quoted);
        if (i < 0) {
            return null;
        }
        int start = i + quoted.length();
        int end = json.indexOf('"', start);
        return end < 0 ? null : json.substring(start, end);
    }
}
