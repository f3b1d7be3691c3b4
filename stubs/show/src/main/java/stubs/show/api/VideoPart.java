// The video part of the game-centre API replacement (GameApiServer): the video feed, one video per
// game of GamePart that has a clip (its `videoTitle`), and the accounts' likes of them. The feed
// comes in pages (pageNum from 1, pageSize), the asked game's video first; each video carries its
// like count and whether the calling account (the `uuid` header) likes it. While GamePart is down,
// these calls answer its error too.
package stubs.show.api;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class VideoPart implements GameApiServer.Part {

    private final GamePart gamePart;
    /** Per video (game id): the uuids of the accounts that like it ("" signed out). */
    private final Map<Long, Set<String>> likes = new LinkedHashMap<>();

    public VideoPart(GamePart gamePart) {
        this.gamePart = gamePart;
    }

    public synchronized int likes(long itemId) {
        return likes.getOrDefault(itemId, new HashSet<>()).size();
    }

    @Override
    public synchronized Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        if (!call.path.equals("video/feed") && !call.path.equals("video/like")) return null;
        if (gamePart.down != null) return GameApiServer.error(503, gamePart.down);
        String uuid = call.account == null ? "" : call.account.uuid;
        if (call.path.equals("video/like")) {
            long itemId = call.number("itemId", -1);
            GamePart.Game g = gamePart.game(itemId);
            if (g == null || g.videoTitle == null) return GameApiServer.error(404, "视频不存在");
            Set<String> who = likes.computeIfAbsent(itemId, k -> new HashSet<>());
            if ("true".equals(call.string("like"))) who.add(uuid); else who.remove(uuid);
            return GameApiServer.ok(true);
        }
        List<GamePart.Game> videos = new ArrayList<>();
        long first = call.number("gameId", -1);
        for (GamePart.Game g : gamePart.games()) {
            if (g.videoTitle != null) {
                if (g.id == first) videos.add(0, g); else videos.add(g);
            }
        }
        int size = (int) Math.max(1, call.number("pageSize", 10));
        int pageNum = (int) Math.max(1, call.number("pageNum", 1));
        int from = (pageNum - 1) * size;
        List<Object> list = new ArrayList<>();
        for (int i = from; i < Math.min(videos.size(), from + size); i++) list.add(item(videos.get(i), uuid, pageNum));
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("dataList", list);
        page.put("first", pageNum == 1);
        page.put("end", from + size >= videos.size());
        page.put("pageNum", pageNum);
        page.put("pageSize", size);
        page.put("total", videos.size());
        page.put("reqId", "video-" + pageNum);
        return GameApiServer.ok(page);
    }

    private Map<String, Object> item(GamePart.Game g, String uuid, int pageNum) {
        Map<String, Object> video = gamePart.video(g);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itemId", g.id);
        Set<String> who = likes.getOrDefault(g.id, new HashSet<>());
        m.put("likeCnt", who.size());
        m.put("isLike", who.contains(uuid) ? 1 : 0);
        m.put("commentCnt", 0);
        m.put("authorName", g.name);
        m.put("authorPotrait", gamePart.fileUrl(g, "icon"));
        m.put("description", g.videoTitle);
        Map<String, Object> cover = new LinkedHashMap<>();
        cover.put("url", video.get("cover"));
        cover.put("height", video.get("height"));
        cover.put("width", video.get("width"));
        m.put("cover", cover);
        Map<String, Object> file = new LinkedHashMap<>(cover);
        file.put("url", video.get("url"));
        m.put("video", file);
        m.put("cdnUrl", gamePart.fileUrl(g, "json"));
        Map<String, Object> game = new LinkedHashMap<>();
        game.put("id", g.id);
        game.put("pkg", g.packageName);
        game.put("iconUrl", gamePart.fileUrl(g, "icon"));
        game.put("displayName", g.name);
        List<Object> tags = new ArrayList<>();
        for (String t : g.tags) {
            Map<String, Object> tag = new LinkedHashMap<>();
            tag.put("tag", t);
            tags.add(tag);
        }
        game.put("tags", tags);
        game.put("fileSize", g.apk.length);
        game.put("apkUrl", gamePart.fileUrl(g, "apk"));
        if (g.installEnvStatus != null) game.put("installEnvStatus", g.installEnvStatus);
        m.put("game", game);
        m.put("reqId", "video-" + pageNum);
        return m;
    }
}
