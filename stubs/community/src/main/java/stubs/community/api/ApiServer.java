// Small working replacement of the community app's HTTP API server (the one behind
// com.ixnetor.community.net.HttpUtils), for the tests and the start on this machine: a JDK
// com.sun.net.httpserver server on 127.0.0.1, a free port. It keeps what it is sent in memory
// (accounts, the SMS codes it "sent", login tokens, the devices accounts were registered from) and
// answers the calls of the start, register, login and home-tab jobs in the shape the program's beans
// read (BaseBean code/msg/detail, code 1 = success, plus the bean's own fields). The live rooms are
// its LivePart's, friendships its ChatPart's, profiles (zone, uploads, reports) its ProfilePart's, balances (firefly, VIP, dew) its WalletPart's, ranks, levels and vehicles its RankPart's; it hosts no broadcasts, releases or ads, so those lists are empty; the app's
// statistics and logs are accepted and dropped. Each answer is the JSON URL-encoded and then
// passed through the response encoder the caller hands in (the program's own ObfuseTableBase64),
// which is what YzNetUtils undoes. A call whose "cert" parameter is not the encoded MD5 that
// NetParamHelper signs is refused (code -100). A multipart body (an upload) is read by Multipart:
// its fields join the parameters, its files go to the answering part (uploads()); files a part
// stores are served back at their path. Paths no call answers go to the web pages (Page: WebPart's);
// unknown paths answer HTTP 404.
package stubs.community.api;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;

public class ApiServer {

    /** One stored account. */
    public static class Account {
        public int uid;
        public String countrycode;
        public String phone;
        public String pwd;
        public String nickname;
        public String face = "";
        public int sex;
        public String birth = "";
        public String sign = "";
        public String token;
        /** The device ("driverid") the account was registered from. */
        public String driverid;
        /** The privacy setting: 0 shows the account's location, 1 hides it. */
        public int locatstate;
    }

    /**
     * The calls of one part of the program (live, chat, profile ...), each part's handlers in a
     * file of its own. Called under the server's lock, after the cert check, for the paths the
     * server itself does not serve; null means "not mine".
     */
    public interface Part {
        Map<String, Object> answer(ApiServer api, String path, Map<String, String> p);

        /** Adds the part's fields of the account's own user info (/sync/me.html). */
        default void userFields(Account a, Map<String, Object> user) {
        }
    }

    private final List<Part> parts = new ArrayList<>();

    private static final List<String> SERVED = Arrays.asList("/update/server.html", "/user/getRegcap.html",
            "/account/phoneRegister.html", "/user/login.html", "/user/yaboidLogin.html", "/sync/me.html",
            "/user/modifyInfo.html", "/user/loginout.html", "/sync/driverisreg.html", "/setting/config.html",
            "/update/yz", "/sync/radio.html", "/stat/log", "/stat/operateLog.html", "/data/statistics.html",
            "/third/getaccount.html", "/sync/getalldata.html", "/setting/getbitrateconfig.html",
            "/setting/banner.html");

    private final Function<String, String> encoder;
    private final Gson gson = new Gson();
    private final Random random = new Random();
    private final Map<String, Account> accountsByPhone = new HashMap<>();
    private final Map<Integer, Account> accountsByUid = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private int nextUid = 100001;
    private HttpServer server;
    private ExecutorService executor;

    /** @param encoder the response codec's encode step (String in, encoded String out) */
    public ApiServer(Function<String, String> encoder) {
        this.encoder = encoder;
    }

    public synchronized ApiServer start() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "community-api-stub");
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

    /** "http://127.0.0.1:PORT": the value for every address of the program's HostBean. */
    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The code this server "sent" by SMS to the phone, or null. */
    public synchronized String smsCode(String countrycode, String phone) {
        return smsCodes.get(countrycode + "-" + phone);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(readAll(exchange.getRequestBody()), StandardCharsets.UTF_8), params);
        }
        Multipart upload = null;
        if (type != null && type.startsWith("multipart/form-data")) {
            upload = Multipart.parse(type, readAll(exchange.getRequestBody()));
            params.putAll(upload.fields);
        }
        Map<String, Object> answer;
        boolean plain;
        String page = null;
        byte[] file;
        synchronized (this) {
            // Stored files are also the CDN's: the program asks for them under its photo base (cdn + "/comm").
            file = stored.get(path.startsWith("/comm/") ? path.substring(5) : path);
            uploads = upload == null ? new HashMap<>() : upload.files;
            answer = file != null ? null : answer(path, params);
            plain = plainPaths.contains(path);
            for (int i = 0; answer == null && page == null && i < pages.size(); i++) {
                page = pages.get(i).page(this, path, params);
            }
        }
        byte[] body;
        int status;
        if (file != null) {
            status = 200;
            body = file;
        } else if (page != null) {
            status = 200;
            body = page.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        } else if (answer == null) {
            status = 404;
            body = ("no such call: " + path).getBytes(StandardCharsets.UTF_8);
        } else {
            status = 200;
            String json = gson.toJson(answer);
            body = encoder.apply(plain ? json : URLEncoder.encode(json, "UTF-8")).getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private final java.util.Set<String> plainPaths = new java.util.HashSet<>();

    /** The path's answer skips the URL-encoding step (the program reads that call's answer without URL-decoding it). */
    public synchronized ApiServer plain(String path) {
        plainPaths.add(path);
        return this;
    }

    /**
     * The web pages of the web host (the "web" address of the server list, where the program's
     * WebView goes): asked for paths no call answers; the WebView sends no cert. Null: not mine.
     */
    public interface Page {
        String page(ApiServer api, String path, Map<String, String> p);
    }

    private final List<Page> pages = new ArrayList<>();

    public synchronized ApiServer pages(Page page) {
        pages.add(page);
        return this;
    }

    private final Map<String, byte[]> stored = new HashMap<>();
    private Map<String, Multipart.FilePart> uploads = new HashMap<>();

    /** The files of the call being answered (a multipart upload's), by field name. */
    public synchronized Map<String, Multipart.FilePart> uploads() {
        return uploads;
    }

    /** Keeps a file the server then serves at this path (what an upload stored). */
    public synchronized void store(String path, byte[] bytes) {
        stored.put(path, bytes);
    }

    /** The file stored at this path, or null. */
    public synchronized byte[] stored(String path) {
        return stored.get(path);
    }

    /** Registers a part's handlers; they answer the paths this server does not serve itself. */
    public synchronized ApiServer register(Part part) {
        parts.add(part);
        return this;
    }

    /** The answer of one call, or null for a path this server does not serve. */
    private Map<String, Object> answer(String path, Map<String, String> p) {
        if (!SERVED.contains(path)) {
            // Where several parts answer one path (the IM address: the socket's from the live
            // part, the chat password from the chat part), the first answer is completed with the
            // fields only the later ones have.
            Map<String, Object> answer = null;
            for (Part part : parts) {
                if (certOk(p)) {
                    Map<String, Object> r = part.answer(this, path, p);
                    if (r != null && answer == null) {
                        answer = r;
                    } else if (r != null) {
                        r.forEach(answer::putIfAbsent);
                    }
                }
            }
            return answer;
        }
        if (!certOk(p)) {
            return fail(-100, "非法请求");
        }
        switch (path) {
            case "/update/server.html":
                return serverList();
            case "/user/getRegcap.html":
                return sendSmsCode(p.get("countrycode"), p.get("phone"));
            case "/account/phoneRegister.html":
                return register(p);
            case "/user/login.html":
                return login(accountsByPhone.get(p.get("countrycode") + "-" + p.get("phone")), p.get("pwd"));
            case "/user/yaboidLogin.html":
                return login(accountsByUid.get(parseUid(p.get("yaboid"))), p.get("pwd"));
            case "/sync/me.html":
                return syncMe(p.get("uid"), p.get("token"));
            case "/user/modifyInfo.html":
                return modifyInfo(p);
            case "/user/loginout.html":
                return logout(p.get("uid"), p.get("token"));
            case "/sync/driverisreg.html":
                return deviceRegistered(p.get("driverid"));
            case "/setting/config.html":
                return userConfig();
            case "/update/yz":
                // No newer release is kept here: the app's "up to date" answer.
                return fail(-21, "已是最新版本");
            case "/sync/radio.html":
                return withList(ok(), "radio");
            case "/stat/log":
            case "/stat/operateLog.html":
            case "/data/statistics.html":
                return ok();
            case "/setting/getbitrateconfig.html":
                return liveConfig();
            case "/setting/banner.html":
                // No banners are kept (the home list then shows its empty banner).
                return withList(ok(), "data");
            default:
                return accountCall(path, p);
        }
    }

    /** The calls of a logged-in account (its uid and token are among the basic parameters). */
    private Map<String, Object> accountCall(String path, Map<String, String> p) {
        Account a = loggedIn(p.get("uid"), p.get("token"));
        if (a == null) {
            return fail(-7, "登录已失效，请重新登录");
        }
        switch (path) {
            case "/third/getaccount.html":
                return boundAccounts(a);
            case "/sync/getalldata.html":
                return commonInfo(a);
            default:
                return null;
        }
    }

    /**
     * Every call carries the app's basic parameters; "cert" must be the encoded MD5 (hex) of
     * cid + driverid + os + appversion.
     */
    private boolean certOk(Map<String, String> p) {
        String cert = p.get("cert");
        String signed = p.get("cid") + p.get("driverid") + p.get("os") + p.get("appversion");
        return cert != null && cert.equals(encoder.apply(md5Hex(signed)));
    }

    private static String md5Hex(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private Map<String, Object> serverList() {
        Map<String, Object> entry = new LinkedHashMap<>();
        entry.put("api", baseUrl());
        entry.put("cdn", baseUrl());
        entry.put("pay", baseUrl());
        entry.put("web", baseUrl());
        List<Object> servers = new ArrayList<>();
        servers.add(entry);
        Map<String, Object> r = ok();
        r.put("servers", servers);
        return r;
    }

    private Map<String, Object> sendSmsCode(String countrycode, String phone) {
        if (isEmpty(phone) || isEmpty(countrycode)) {
            return fail(-1, "请输入手机号码");
        }
        if (accountsByPhone.containsKey(countrycode + "-" + phone)) {
            return fail(-24, "该手机号码已注册");
        }
        smsCodes.put(countrycode + "-" + phone, String.format("%06d", random.nextInt(1000000)));
        return ok();
    }

    private Map<String, Object> register(Map<String, String> p) {
        String key = p.get("countrycode") + "-" + p.get("phone");
        if (accountsByPhone.containsKey(key)) {
            return fail(-24, "该手机号码已注册");
        }
        String code = smsCodes.get(key);
        if (code == null || !code.equals(p.get("smscode"))) {
            return fail(-3, "验证码错误");
        }
        if (isEmpty(p.get("pwd"))) {
            return fail(-4, "请输入密码");
        }
        Account a = new Account();
        a.uid = nextUid++;
        a.countrycode = p.get("countrycode");
        a.phone = p.get("phone");
        a.pwd = p.get("pwd");
        a.nickname = "user" + a.uid;
        a.token = UUID.randomUUID().toString();
        a.driverid = p.get("driverid");
        accountsByPhone.put(key, a);
        accountsByUid.put(a.uid, a);
        smsCodes.remove(key);
        Map<String, Object> r = ok();
        r.put("uid", String.valueOf(a.uid));
        r.put("token", a.token);
        r.put("bindsuccess", false);
        return r;
    }

    private Map<String, Object> login(Account a, String pwd) {
        if (a == null) {
            return fail(-5, "账号不存在");
        }
        if (!a.pwd.equals(pwd)) {
            return fail(-6, "密码错误");
        }
        a.token = UUID.randomUUID().toString();
        Map<String, Object> r = ok();
        r.put("uid", String.valueOf(a.uid));
        r.put("token", a.token);
        return r;
    }

    /** The account the uid and token name, or null when the token is not its current one. */
    public Account loggedIn(String uid, String token) {
        Account a = accountsByUid.get(parseUid(uid));
        return a == null || token == null || !token.equals(a.token) ? null : a;
    }

    private Map<String, Object> modifyInfo(Map<String, String> p) {
        Account a = loggedIn(p.get("uid"), p.get("token"));
        if (a == null) {
            return fail(-7, "登录已失效，请重新登录");
        }
        if (!isEmpty(p.get("nickname"))) {
            a.nickname = p.get("nickname");
        }
        if (p.get("faceimg") != null) {
            a.face = p.get("faceimg");
        }
        return ok();
    }

    private Map<String, Object> logout(String uid, String token) {
        Account a = loggedIn(uid, token);
        if (a != null) {
            a.token = null;
        }
        return ok();
    }

    /** isreg 1 when an account was already registered from this device (then no invite code field). */
    private Map<String, Object> deviceRegistered(String driverid) {
        int isreg = 0;
        for (Account a : accountsByUid.values()) {
            if (driverid != null && driverid.equals(a.driverid)) {
                isreg = 1;
            }
        }
        Map<String, Object> r = ok();
        r.put("isreg", isreg);
        return r;
    }

    /** The operator's 1v1 video chat switch (the config's showMedia and showMediaHome): off unless set. */
    private volatile boolean videoChat;

    /** The operator turns the 1v1 video chat product on or off (a test's own call). */
    public void videoChat(boolean on) {
        videoChat = on;
    }

    /**
     * The app switches: without the operator's 1v1 video chat the home tabs show the follow list;
     * with it, the home's second tab is the 1v1 list and the live list gets the follow tab.
     */
    private Map<String, Object> userConfig() {
        Map<String, Object> r = ok();
        r.put("showMedia", videoChat ? 1 : 0);
        r.put("showMediaHome", videoChat ? 1 : 0);
        // The 1v1 calls' ratings are served (ChatWithPart): profiles show the anchor credit.
        r.put("videoCommentSwitch", 1);
        return r;
    }

    /** The encoder settings a broadcaster starts with; no beauty filter licence is handed out. */
    private Map<String, Object> liveConfig() {
        Map<String, Object> bitrate = new LinkedHashMap<>();
        bitrate.put("fps", 20);
        bitrate.put("isbeautyfilter", 0);
        bitrate.put("resolution", 2);
        bitrate.put("maxbitrate", 900);
        bitrate.put("codecmode", 0);
        bitrate.put("autobitratemode", 0);
        bitrate.put("targetbitrate", 600);
        bitrate.put("minbitrate", 500);
        Map<String, Object> r = ok();
        r.put("bitrate", bitrate);
        return r;
    }

    /** The sign-ins bound to the account: its phone (open type 7). */
    private Map<String, Object> boundAccounts(Account a) {
        Map<String, Object> phone = new LinkedHashMap<>();
        phone.put("openType", 7);
        phone.put("facePath", a.face);
        phone.put("nickname", a.nickname);
        List<Object> accounts = new ArrayList<>();
        accounts.add(phone);
        Map<String, Object> r = ok();
        r.put("account", accounts);
        return r;
    }

    /** Not live, no agent, no inviter bound, no task prize. */
    private Map<String, Object> commonInfo(Account a) {
        Map<String, Object> livedata = new LinkedHashMap<>();
        livedata.put("livestate", 0);
        livedata.put("liveWay", 0);
        Map<String, Object> r = ok();
        r.put("livedata", livedata);
        r.put("isagent", 0);
        r.put("bindagent", 0);
        r.put("bindagenttime", 0);
        r.put("taskprize", 0);
        r.put("locatstate", a.locatstate);
        return r;
    }

    public static Map<String, Object> withList(Map<String, Object> r, String key) {
        r.put(key, new ArrayList<>());
        return r;
    }

    private Map<String, Object> syncMe(String uid, String token) {
        Account a = loggedIn(uid, token);
        if (a == null) {
            return fail(-7, "登录已失效，请重新登录");
        }
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("compress", 0);
        config.put("level", 0);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", a.uid);
        user.put("nickname", a.nickname);
        user.put("sex", a.sex);
        user.put("phone", a.phone);
        user.put("countrycode", a.countrycode);
        user.put("face", a.face);
        user.put("birth", a.birth);
        user.put("sign", a.sign);
        user.put("level", 1);
        user.put("lev", 1);
        user.put("isnew", 1);
        for (Part part : parts) {
            part.userFields(a, user);
        }
        Map<String, Object> r = ok();
        r.put("config", config);
        r.put("user", user);
        return r;
    }

    /** The account with that uid, or null. */
    public Account account(int uid) {
        return accountsByUid.get(uid);
    }

    /** Every account, in no order. */
    public java.util.Collection<Account> accounts() {
        return accountsByUid.values();
    }

    public static Map<String, Object> ok() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", 1);
        r.put("msg", "");
        r.put("detail", "");
        return r;
    }

    public static Map<String, Object> fail(int code, String text) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("code", code);
        r.put("msg", text);
        r.put("detail", text);
        return r;
    }

    public static int parseUid(String uid) {
        try {
            return Integer.parseInt(uid);
        } catch (NumberFormatException | NullPointerException e) {
            return -1;
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static void parseForm(String raw, Map<String, String> into) throws UnsupportedEncodingException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
