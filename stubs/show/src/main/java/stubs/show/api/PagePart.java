// The game-centre API replacement's H5 page configuration (see GameApiServer): the agreement pages
// the program opens in its web screen (user agreement, privacy policy, children's privacy policy,
// complaints guide, disclaimers), each with its code, title and the url this server serves it at
// (/h5/html/<code>.html, a plain page with its title).
package stubs.show.api;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PagePart implements GameApiServer.Part {

    /** The pages by code (H5PageConfigItem's codes). */
    private final Map<Long, String> titles = new LinkedHashMap<>();
    private String baseUrl;

    public PagePart() {
        titles.put(27L, "用户协议");
        titles.put(28L, "隐私政策");
        titles.put(29L, "儿童隐私政策");
        titles.put(30L, "投诉指南");
        titles.put(31L, "免责声明");
    }

    /** Serves the pages from this server; call once it is started. */
    public PagePart servePages(GameApiServer api) {
        baseUrl = api.baseUrl();
        api.serve("/h5/html/", this::servePage);
        return this;
    }

    /** The url page [code] is served at. */
    public String url(long code) {
        return baseUrl + "h5/html/" + code + ".html";
    }

    @Override
    public Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        if (!call.path.equals("h5/page/config")) {
            return null;
        }
        List<Map<String, Object>> pages = new ArrayList<>();
        for (Map.Entry<Long, String> e : titles.entrySet()) {
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("code", e.getKey());
            page.put("title", e.getValue());
            page.put("url", url(e.getKey()));
            pages.add(page);
        }
        return GameApiServer.ok(pages);
    }

    private void servePage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().replaceFirst("^/h5/html/", "").replaceFirst("\\.html$", "");
        String title = null;
        try {
            title = titles.get(Long.parseLong(name));
        } catch (NumberFormatException ignored) {
            // not a page code
        }
        byte[] out = (title == null ? "no such page" : "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(title == null ? 404 : 200, out.length);
        try (OutputStream o = exchange.getResponseBody()) {
            o.write(out);
        }
    }
}
