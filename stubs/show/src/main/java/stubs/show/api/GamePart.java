// The games part of the game-centre API replacement (GameApiServer): it keeps the games it is given
// (id, name, package, a one-line intro, tags, an icon and a cover placeholder and an APK file it
// serves itself, and its info file as the CDN keeps it) and answers the home, search and game calls of com.meta.box.data.MetaRepository
// from them and from what the app sent: the home recommendation in pages, the search box's words,
// a game's info and related games, the games an account played and the downloads of each game. While `down` holds a
// message, every call of this part answers an error with it (the server is down for maintenance).
package stubs.show.api;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

public class GamePart implements GameApiServer.Part {

    /** One game of the game centre. */
    public static class Game {
        public final long id;
        public final String name;
        public final String packageName;
        public final String intro;
        public final List<String> tags = new ArrayList<>();
        /** The APK file the server serves for it. */
        public final byte[] apk;
        /** How many times its APK was downloaded. */
        public int downloads;
        /** Where it is installed: "ANDROID_SYSTEM" on the system, null in the app's game engine. */
        public String installEnvStatus;
        /** Non-null: the game has a video clip with this title (a video card at home, a page of the video feed). */
        public String videoTitle;
        /** Flags: 0x1 an MGS game (its players meet in rooms, MgsPart). */
        public long gameFlag;

        public Game(long id, String name, String packageName, String intro, String... tags) {
            this.id = id;
            this.name = name;
            this.packageName = packageName;
            this.intro = intro;
            for (String t : tags) this.tags.add(t);
            this.apk = apkFile(packageName);
        }
    }

    /** How many games one home page holds. */
    public static final int HOME_PAGE_SIZE = 10;

    private final List<Game> games = new ArrayList<>();
    /** Per account uuid (or "" when signed out): game ids, the last played first. */
    private final Map<String, List<Long>> played = new LinkedHashMap<>();
    private String baseUrl = "";
    /** Non-null: the server is down, every call of this part answers an error with this message. */
    public volatile String down;

    /** Gives the server these games in place of those it had; no one has played any yet. */
    public synchronized GamePart setGames(Game... given) {
        games.clear();
        played.clear();
        for (Game g : given) games.add(g);
        down = null;
        return this;
    }

    /** Serves the games' APK files and icon/cover placeholders from the server (call once, after start). */
    public GamePart serveFiles(GameApiServer api) {
        baseUrl = api.baseUrl();
        api.serve("/files/", this::serveFile);
        return this;
    }

    public synchronized List<Game> games() {
        return new ArrayList<>(games);
    }

    public synchronized Game game(long id) {
        for (Game g : games) {
            if (g.id == id) return g;
        }
        return null;
    }

    /** Records that the account (null: signed out) played the game, as the program reports it. */
    public synchronized void played(GameApiServer.Account account, long gameId) {
        List<Long> list = played.computeIfAbsent(account == null ? "" : account.uuid, k -> new ArrayList<>());
        list.remove(gameId);
        list.add(0, gameId);
    }

    @Override
    public synchronized Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        Map<String, Object> answer = answerGames(call);
        if (answer != null && down != null) return GameApiServer.error(503, down);
        return answer;
    }

    private Map<String, Object> answerGames(GameApiServer.Call call) {
        switch (call.path) {
            case "recommend/home/list": {
                int index = parseInt(call.query.get("index"), 0);
                int end = Math.min(games.size(), index + HOME_PAGE_SIZE);
                List<Object> items = new ArrayList<>();
                for (int i = index; i < end; i++) items.add(recommendItem(games.get(i)));
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("items", items);
                page.put("isEnd", end >= games.size());
                page.put("nextIndex", end);
                page.put("reqId", "home-" + call.number("reqCount", 0) + "-" + index);
                return GameApiServer.ok(page);
            }
            case "search/ad/list": {
                List<Object> words = new ArrayList<>();
                for (Game g : games) {
                    Map<String, Object> w = new LinkedHashMap<>();
                    w.put("gameId", g.id);
                    w.put("shadeTips", g.name);
                    words.add(w);
                }
                return GameApiServer.ok(words);
            }
            case "game/info": {
                Game g = game(call.number("gameId", -1));
                return g == null ? GameApiServer.error(404, "游戏不存在") : GameApiServer.ok(appInfo(g));
            }
            case "game/cdn": {
                // where the CDN keeps the game's info
                Game g = game(call.number("gameId", -1));
                return g == null ? GameApiServer.error(404, "游戏不存在") : GameApiServer.ok(fileUrl(g, "json"));
            }
            case "recommend/related": {
                // the other games, those sharing a tag with the game first, at most "count"
                Game source = game(call.number("gameId", -1));
                if (source == null) return GameApiServer.error(404, "游戏不存在");
                List<Game> related = related(source);
                int count = (int) call.number("count", related.size());
                List<Object> items = new ArrayList<>();
                for (Game g : related.subList(0, Math.min(count, related.size()))) items.add(gameInfo(g));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("hasRec", items.isEmpty() ? 0 : 1);
                data.put("nextIndex", items.size());
                data.put("isEnd", true);
                data.put("items", items);
                data.put("source", gameInfo(source));
                return GameApiServer.ok(data);
            }
            case "game/super/info": {
                Game g = game(call.number("gameId", -1));
                if (g == null) return GameApiServer.error(404, "游戏不存在");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", g.id);
                info.put("displayName", g.name);
                info.put("iconUrl", fileUrl(g, "icon"));
                info.put("packageName", g.packageName);
                info.put("rating", 0.0);
                info.put("tagList", g.tags);
                return GameApiServer.ok(info);
            }
            case "game/played/history":
            case "game/played/list": {
                List<Long> ids = played.getOrDefault(call.account == null ? "" : call.account.uuid, new ArrayList<>());
                int size = (int) call.number("pageSize", Integer.MAX_VALUE);
                List<Object> list = new ArrayList<>();
                for (Long id : ids) {
                    Game g = game(id);
                    if (g != null && list.size() < size) list.add(myGame(g));
                }
                return GameApiServer.ok(list);
            }
            case "search/hot": {
                // the hot words: the games' names, the most downloaded first; the hot tags: the
                // games' tags
                List<Game> byDownloads = new ArrayList<>(games);
                byDownloads.sort((a, b) -> b.downloads - a.downloads);
                List<Object> words = new ArrayList<>();
                for (Game g : byDownloads) words.add(searchTag(g.id, g.name, g.downloads));
                List<Object> tags = new ArrayList<>();
                List<String> seen = new ArrayList<>();
                for (Game g : games) {
                    for (String t : g.tags) {
                        if (!seen.contains(t)) {
                            seen.add(t);
                            tags.add(searchTag(seen.size(), t, 0));
                        }
                    }
                }
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("popularSearch", words);
                data.put("popularTags", tags);
                return GameApiServer.ok(data);
            }
            case "search/game":
            case "search/related": {
                // the games whose name or a tag holds the keyword (any case), one page from 0
                String keyword = call.string("keyword");
                if (keyword == null || keyword.trim().isEmpty()) return GameApiServer.error(400, "keyword is empty");
                String k = keyword.trim().toLowerCase(Locale.ROOT);
                List<Game> found = new ArrayList<>();
                for (Game g : games) {
                    boolean match = g.name.toLowerCase(Locale.ROOT).contains(k);
                    for (String t : g.tags) match |= t.toLowerCase(Locale.ROOT).contains(k);
                    if (match) found.add(g);
                }
                int size = (int) call.number("pageSize", 20);
                int from = (int) call.number("page", 0) * size;
                List<Object> items = new ArrayList<>();
                for (int i = from; i < Math.min(found.size(), from + size); i++) items.add(searchItem(found.get(i)));
                Map<String, Object> data = new LinkedHashMap<>();
                data.put("searchReqId", "search-" + k + "-" + from);
                data.put("items", items);
                return GameApiServer.ok(data);
            }
            case "search/recommend": {
                List<Object> items = new ArrayList<>();
                for (Game g : games) {
                    Map<String, Object> m = recommendItem(g);
                    m.put("briefIntro", g.intro);
                    m.put("tags", g.tags);
                    items.add(m);
                }
                Map<String, Object> page = new LinkedHashMap<>();
                page.put("items", items);
                page.put("isEnd", true);
                page.put("reqId", "search-recommend");
                return GameApiServer.ok(page);
            }
            case "invite/success/popup":
                // no invites are kept here: nothing to show
                return GameApiServer.ok(null);
            case "recommend/edge":
                return GameApiServer.ok(true);
            default:
                return null;
        }
    }

    /** The games other than [source], those sharing a tag with it first. */
    synchronized List<Game> related(Game source) {
        List<Game> related = new ArrayList<>();
        for (Game g : games) {
            if (g != source && g.tags.stream().anyMatch(source.tags::contains)) related.add(g);
        }
        for (Game g : games) {
            if (g != source && !related.contains(g)) related.add(g);
        }
        return related;
    }

    Map<String, Object> gameInfo(Game g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", g.id);
        m.put("packageName", g.packageName);
        m.put("displayName", g.name);
        m.put("iconUrl", fileUrl(g, "icon"));
        m.put("cdnUrl", fileUrl(g, "json"));
        m.put("fileSize", g.apk.length);
        m.put("gameFlag", g.gameFlag);
        return m;
    }

    private Map<String, Object> recommendItem(Game g) {
        Map<String, Object> m = gameInfo(g);
        m.put("isCache", false);
        m.put("cacheType", 0);
        m.put("hasRec", 1);
        Map<String, Object> picture = new LinkedHashMap<>();
        picture.put("url", fileUrl(g, "cover"));
        m.put("bigPicture", picture);
        if (g.videoTitle != null) {
            // a video card (type 1) with the game's clip
            m.put("type", 1);
            m.put("video", video(g));
        }
        return m;
    }

    /** The game's video clip: its file and cover on this server. */
    Map<String, Object> video(Game g) {
        Map<String, Object> v = new LinkedHashMap<>();
        v.put("id", String.valueOf(g.id));
        v.put("url", fileUrl(g, "mp4"));
        v.put("cover", fileUrl(g, "cover"));
        v.put("height", 54);
        v.put("width", 96);
        return v;
    }

    Map<String, Object> appInfo(Game g) {
        Map<String, Object> m = gameInfo(g);
        m.put("appName", g.name);
        m.put("apkUrl", fileUrl(g, "apk"));
        m.put("appDownCount", g.downloads);
        if (g.installEnvStatus != null) m.put("installEnvStatus", g.installEnvStatus);
        m.put("briefIntro", g.intro);
        m.put("description", g.intro);
        List<String> images = new ArrayList<>();
        images.add(fileUrl(g, "cover"));
        m.put("imageUrls", images);
        List<Object> tags = new ArrayList<>();
        for (String t : g.tags) {
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("name", t);
            tags.add(tag);
        }
        m.put("tagVos", tags);
        return m;
    }

    private static Map<String, Object> searchTag(long id, String keyword, int weight) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("keyword", keyword);
        m.put("redirect", "");
        m.put("weight", weight);
        return m;
    }

    private Map<String, Object> searchItem(Game g) {
        Map<String, Object> m = gameInfo(g);
        m.put("description", g.intro);
        m.put("tagsHighLight", String.join("/", g.tags));
        return m;
    }

    private Map<String, Object> myGame(Game g) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("gameId", g.id);
        m.put("name", g.name);
        m.put("iconUrl", fileUrl(g, "icon"));
        m.put("packageName", g.packageName);
        m.put("briefIntro", g.intro);
        m.put("fileSize", g.apk.length);
        m.put("cdnUrl", fileUrl(g, "json"));
        m.put("appDownCount", g.downloads);
        return m;
    }

    public String fileUrl(Game g, String kind) {
        return baseUrl + "files/" + g.id + "." + kind;
    }

    // GET files/<id>.apk|json|icon|cover: the APK file (counted as a download), the game's info as
    // the CDN keeps it, or a placeholder PNG
    private void serveFile(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/files/".length());
        int dot = name.indexOf('.');
        byte[] out = null;
        String type = "image/png";
        synchronized (this) {
            Game g = dot > 0 ? game(parseInt(name.substring(0, dot), -1)) : null;
            String kind = dot > 0 ? name.substring(dot + 1) : "";
            if (g != null && down == null) {
                if (kind.equals("apk")) {
                    out = g.apk;
                    type = "application/vnd.android.package-archive";
                    if (!"HEAD".equals(exchange.getRequestMethod())) g.downloads++;
                } else if (kind.equals("json")) {
                    out = new Gson().toJson(appInfo(g)).getBytes(StandardCharsets.UTF_8);
                    type = "application/json";
                } else if (kind.equals("icon") || kind.equals("cover")) {
                    out = placeholder(g, kind.equals("icon"));
                } else if (kind.equals("mp4") && g.videoTitle != null) {
                    // the clip's file: its title in an MP4 box, no frames (nothing decodes video here)
                    out = clip(g);
                    type = "video/mp4";
                }
            }
        }
        if (out == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        boolean head = "HEAD".equals(exchange.getRequestMethod());
        exchange.sendResponseHeaders(200, head ? -1 : out.length);
        if (!head) {
            try (OutputStream o = exchange.getResponseBody()) {
                o.write(out);
            }
        }
        exchange.close();
    }

    private static byte[] clip(Game g) {
        byte[] title = g.videoTitle.getBytes(StandardCharsets.UTF_8);
        java.nio.ByteBuffer box = java.nio.ByteBuffer.allocate(8 + title.length);
        box.putInt(8 + title.length).put("free".getBytes(StandardCharsets.US_ASCII)).put(title);
        return box.array();
    }

    /** A solid square (icon) or a wide solid block (cover), its colour from the game's id. */
    private static byte[] placeholder(Game g, boolean icon) throws IOException {
        BufferedImage image = new BufferedImage(icon ? 48 : 96, icon ? 48 : 54, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((g.id * 0.137f) % 1f, 0.5f, icon ? 0.8f : 0.6f);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) image.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    /** A small APK-shaped zip: a manifest entry naming the package. */
    private static byte[] apkFile(String packageName) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
                zip.write(("<manifest package=\"" + packageName + "\"/>").getBytes("UTF-8"));
                zip.closeEntry();
            }
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static int parseInt(String s, int def) {
        try {
            return s == null ? def : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return def;
        }
    }
}
