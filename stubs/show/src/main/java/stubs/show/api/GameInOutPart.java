// The card and in/out game detail pages' part of the game-centre API replacement (GameApiServer):
// game/inout pages the games such a page swipes through, computed from the games GamePart keeps:
// the asked game first, then the others, those sharing a tag with it first (as recommend/related
// orders them); from "index", "size" games (0 or less: 5), each with its info, its cover as an
// image and the page's request id, with the next index and whether it is the end. An unknown game
// is an error; while GamePart is down, this call answers its error too.
package stubs.show.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameInOutPart implements GameApiServer.Part {

    private final GamePart gamePart;

    public GameInOutPart(GamePart gamePart) {
        this.gamePart = gamePart;
    }

    @Override
    public Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        if (!call.path.equals("game/inout")) return null;
        if (gamePart.down != null) return GameApiServer.error(503, gamePart.down);
        GamePart.Game source = gamePart.game(call.number("gameId", -1));
        if (source == null) return GameApiServer.error(404, "游戏不存在");
        List<GamePart.Game> pages = new ArrayList<>();
        pages.add(source);
        pages.addAll(gamePart.related(source));
        int index = (int) Math.max(0, call.number("index", 0));
        int size = (int) call.number("size", 0);
        if (size <= 0) size = 5;
        int end = Math.min(pages.size(), index + size);
        String reqId = "inout-" + source.id + "-" + index;
        List<Object> items = new ArrayList<>();
        for (int i = index; i < end; i++) {
            GamePart.Game g = pages.get(i);
            Map<String, Object> m = gamePart.appInfo(g);
            Map<String, Object> cover = new LinkedHashMap<>();
            cover.put("url", gamePart.fileUrl(g, "cover"));
            cover.put("width", 96);
            cover.put("height", 54);
            List<Object> images = new ArrayList<>();
            images.add(cover);
            m.put("images", images);
            m.put("reqId", reqId);
            items.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("items", items);
        data.put("hasRec", items.isEmpty() ? 0 : 1);
        data.put("nextOffset", Math.max(index, end));
        data.put("isEnd", end >= pages.size());
        data.put("reqId", reqId);
        return GameApiServer.ok(data);
    }
}
