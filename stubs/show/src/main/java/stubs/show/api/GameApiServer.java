// Small working replacement of the game-centre HTTP API behind com.meta.box.data.MetaRepository, for
// the start and the tests on this machine: a JDK com.sun.net.httpserver server on 127.0.0.1, a free
// port. MetaRepository posts each call's parameters as JSON to base URL + path; every answer is the
// program's ApiResult shape ({"code": 200, "message": "", "data": ...}; any other code is an error
// with its message). The server keeps what it is sent in memory: the accounts (the caller is the
// account whose uuid the request's "uuid" header names, the one HttpInit's common params carry) and
// whatever each part of the program stores through it. Each part's calls are handlers in a file of
// their own, registered with register(); a path no part answers gets HTTP 404.
package stubs.show.api;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GameApiServer {

    /** One account of the game centre. */
    public static class Account {
        public final String uuid = UUID.randomUUID().toString().replace("-", "");
        public String phone;
        public String account;
        public String password;
        public String nickname;
        public String avatar;
        public int gender;
        public String birth;
        /** The short number users see and search by. */
        public String metaNumber;
        /** True until the first-sign-in profile steps have saved a profile. */
        public boolean newUser = true;
        /** The token the IM cloud replacement accepts for this account. */
        public final String imToken = UUID.randomUUID().toString();
        public final Map<String, Object> extra = new LinkedHashMap<>();
    }

    /** One call as the server received it. */
    public static final class Call {
        public final String path;
        /** The query string's parameters (MetaRepository puts a few there, e.g. "index"). */
        public final Map<String, String> query;
        /** The JSON body (an empty object when there is none or it is not an object). */
        public final JsonObject body;
        /** The signed-in account the "uuid" header names, or null. */
        public final Account account;

        Call(String path, Map<String, String> query, JsonObject body, Account account) {
            this.path = path;
            this.query = query;
            this.body = body;
            this.account = account;
        }

        /** A body field as text, or null. */
        public String string(String name) {
            JsonElement e = body.get(name);
            return e == null || e instanceof JsonNull ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        /** A body field as a number, or the default. */
        public long number(String name, long def) {
            try {
                String s = string(name);
                return s == null ? def : Long.parseLong(s);
            } catch (NumberFormatException e) {
                return def;
            }
        }
    }

    /**
     * The calls of one part of the program. Called under the server's lock; answers with
     * {@link #ok(Object)} / {@link #error(int, String)}, or null for a path that is not its own.
     */
    public interface Part {
        Map<String, Object> answer(GameApiServer api, Call call);
    }

    public static final int OK = 200;

    private final Gson gson = new Gson();
    private final List<Part> parts = new ArrayList<>();
    private final List<Account> accounts = new ArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    public synchronized GameApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "show-api-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    /** "http://127.0.0.1:PORT/": the value for the program's API base URL setting. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Serves the paths under [prefix] with a handler of a part's own (e.g. the files it serves). */
    public synchronized GameApiServer serve(String prefix, HttpHandler handler) {
        server.createContext(prefix, handler);
        return this;
    }

    /** Registers a part's handlers. */
    public synchronized GameApiServer register(Part part) {
        parts.add(part);
        return this;
    }

    /** The registered part of that type, or null. */
    public synchronized <T extends Part> T part(Class<T> type) {
        for (Part p : parts) {
            if (type.isInstance(p)) {
                return type.cast(p);
            }
        }
        return null;
    }

    public synchronized List<Account> accounts() {
        return accounts;
    }

    /** A new stored account. */
    public synchronized Account newAccount() {
        Account a = new Account();
        accounts.add(a);
        return a;
    }

    public synchronized Account accountByUuid(String uuid) {
        for (Account a : accounts) {
            if (a.uuid.equals(uuid)) {
                return a;
            }
        }
        return null;
    }

    public synchronized Account accountByPhone(String phone) {
        for (Account a : accounts) {
            if (phone != null && phone.equals(a.phone)) {
                return a;
            }
        }
        return null;
    }

    public static Map<String, Object> ok(Object data) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", OK);
        r.put("message", "");
        r.put("data", data);
        return r;
    }

    public static Map<String, Object> error(int code, String message) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("message", message);
        r.put("data", null);
        return r;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        Map<String, String> query = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        JsonObject body = new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8));
            if (e != null && e.isJsonObject()) {
                body = e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // not JSON: an empty body
        }
        Map<String, Object> answer = null;
        synchronized (this) {
            Call call = new Call(path, query, body, accountByUuid(exchange.getRequestHeaders().getFirst("uuid")));
            for (Part p : parts) {
                answer = p.answer(this, call);
                if (answer != null) {
                    break;
                }
            }
        }
        byte[] out;
        int status;
        if (answer == null) {
            status = 404;
            out = ("no such call: " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            status = 200;
            out = gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
