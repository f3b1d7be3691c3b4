// Client side of the chat server replacement (ChatServer): one TCP connection, one JSON object per
// line. Calls: {"op":"login","user","pwd"}, {"op":"send","msg":{id,to,type,body,ext}},
// {"op":"read","to":sender,"id"}, {"op":"logout"}. Answers and pushes: {"op":"login","code"},
// {"op":"sent","id","code"} (0 = stored), {"op":"msg","msg":{...,"from","time"}},
// {"op":"read","msg":{the message read}}. The com.hyphenate.chat replacement talks through it; a test
// plays another account with one of its own.
package stubs.community.chat;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.IntConsumer;

public class ChatConnection {

    /** Told, on the connection's reader thread, what the server pushes. */
    public interface Listener {
        void onMessage(JsonObject msg);

        /** The addressee has read this message (as it was sent). */
        void onRead(JsonObject msg);

        void onClosed();
    }

    private final Gson gson = new Gson();
    private final Socket socket;
    private final Writer out;
    private final Listener listener;
    private final BlockingQueue<Integer> logins = new ArrayBlockingQueue<>(1);
    private final Map<String, IntConsumer> pending = new ConcurrentHashMap<>();

    /** @param address "host:port" of the chat server */
    public ChatConnection(String address, Listener listener) throws IOException {
        int colon = address.lastIndexOf(':');
        socket = new Socket(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
        out = new OutputStreamWriter(socket.getOutputStream(), StandardCharsets.UTF_8);
        this.listener = listener;
        Thread reader = new Thread(this::read, "chat-client");
        reader.setDaemon(true);
        reader.start();
    }

    /** Logs the account in; the server's code (0 = logged in), or -1 when it does not answer. */
    public int login(String user, String pwd) throws IOException, InterruptedException {
        JsonObject call = call("login");
        call.addProperty("user", user);
        call.addProperty("pwd", pwd);
        write(call);
        Integer code = logins.poll(10, TimeUnit.SECONDS);
        return code == null ? -1 : code;
    }

    /** Sends the message (its "id" names it); the result code goes to the consumer (0 = stored). */
    public void send(JsonObject msg, IntConsumer result) throws IOException {
        pending.put(msg.get("id").getAsString(), result);
        JsonObject call = call("send");
        call.add("msg", msg);
        write(call);
    }

    /** Tells the sender (through the server) that its message was read. */
    public void read(String sender, String id) throws IOException {
        JsonObject call = call("read");
        call.addProperty("to", sender);
        call.addProperty("id", id);
        write(call);
    }

    public void close() {
        try {
            write(call("logout"));
            socket.close();
        } catch (IOException e) {
            // Already closed.
        }
    }

    public boolean isOpen() {
        return !socket.isClosed();
    }

    private synchronized void write(JsonObject o) throws IOException {
        out.write(gson.toJson(o) + "\n");
        out.flush();
    }

    private void read() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
            String line;
            while ((line = in.readLine()) != null) {
                JsonObject o = gson.fromJson(line, JsonObject.class);
                switch (o.get("op").getAsString()) {
                    case "login":
                        logins.offer(o.get("code").getAsInt());
                        break;
                    case "sent":
                        IntConsumer result = pending.remove(o.get("id").getAsString());
                        if (result != null) {
                            result.accept(o.get("code").getAsInt());
                        }
                        break;
                    case "msg":
                        listener.onMessage(o.getAsJsonObject("msg"));
                        break;
                    case "read":
                        listener.onRead(o.getAsJsonObject("msg"));
                        break;
                    default:
                        break;
                }
            }
        } catch (IOException e) {
            // Closed.
        }
        try {
            socket.close();
        } catch (IOException e) {
            // Already closed.
        }
        listener.onClosed();
    }

    private static JsonObject call(String op) {
        JsonObject o = new JsonObject();
        o.addProperty("op", op);
        return o;
    }
}
