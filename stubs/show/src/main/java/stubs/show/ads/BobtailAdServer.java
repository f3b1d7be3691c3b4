// Plain stand-in for the bobtail ad server (an ad service, not rebuilt): a JDK HTTP server on
// 127.0.0.1, free port. It answers the ad SDK's requests (POST ad/video, POST ad/splash, JSON
// {"unitId": ...}) with {"data": ad} only when a test gave AdStock a creative for that unit
// (network "bobtail", format "reward/<unit>", "fullscreen/<unit>" or "splash/<unit>"), else with
// {"data": null} (no fill); the ad's file is then served under media/<n>. Nothing is fetched.
package stubs.show.ads;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class BobtailAdServer {

    /** Media types the SDK reads: reward video 0, full-screen video 3. */
    private static final int REWARD = 0;
    private static final int FULL_SCREEN = 3;
    /** How long a served ad stays valid, ms. */
    private static final long EFFECTIVE_TIME = 30 * 60 * 1000L;

    private final HttpServer server;
    private final List<File> media = new CopyOnWriteArrayList<>();

    public BobtailAdServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::handle);
    }

    public BobtailAdServer start() {
        server.start();
        return this;
    }

    /** The address the SDK's server setting takes, ending in "/". */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/media/")) {
                int n = Integer.parseInt(path.substring("/media/".length()));
                if (n < 0 || n >= media.size()) {
                    send(exchange, 404, "text/plain", new byte[0]);
                } else {
                    send(exchange, 200, "application/octet-stream", Files.readAllBytes(media.get(n).toPath()));
                }
                return;
            }
            String unitId = new JSONObject(read(exchange.getRequestBody())).optString("unitId");
            Object ad;
            if (path.equals("/ad/video")) {
                File reward = AdStock.take("bobtail", "reward/" + unitId);
                File fullScreen = reward == null ? AdStock.take("bobtail", "fullscreen/" + unitId) : null;
                ad = reward != null ? ad(unitId, REWARD, reward) : fullScreen != null ? ad(unitId, FULL_SCREEN, fullScreen) : JSONObject.NULL;
            } else if (path.equals("/ad/splash")) {
                File image = AdStock.take("bobtail", "splash/" + unitId);
                ad = image == null ? JSONObject.NULL : ad(unitId, 0, image);
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            send(exchange, 200, "application/json", new JSONObject().put("data", ad).toString().getBytes(StandardCharsets.UTF_8));
        } catch (JSONException | NumberFormatException e) {
            send(exchange, 400, "text/plain", new byte[0]);
        }
    }

    private JSONObject ad(String unitId, int mediaType, File file) throws JSONException {
        media.add(file);
        int n = media.size() - 1;
        return new JSONObject()
                .put("id", String.valueOf(n))
                .put("unitId", unitId)
                .put("dspId", "bobtail")
                .put("requestId", UUID.randomUUID().toString())
                .put("effectiveTime", EFFECTIVE_TIME)
                .put("mediaType", mediaType)
                .put("mediaUrl", url() + "media/" + n);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int r;
        while ((r = in.read(buffer)) > 0) out.write(buffer, 0, r);
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
