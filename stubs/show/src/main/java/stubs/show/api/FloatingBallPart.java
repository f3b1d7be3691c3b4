// The in-game part of the game-centre API replacement (GameApiServer): the games the recommend
// floating ball's panel offers beside the game being played, computed from the games GamePart
// keeps: the others, those sharing a tag with the played game first, a page from "offset" on.
package stubs.show.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FloatingBallPart implements GameApiServer.Part {

    private final GamePart gamePart;

    public FloatingBallPart(GamePart gamePart) {
        this.gamePart = gamePart;
    }

    @Override
    public Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        if (!call.path.equals("recommend/floating/related")) return null;
        if (gamePart.down != null) return GameApiServer.error(503, gamePart.down);
        String pkg = call.string("pkg");
        GamePart.Game source = gamePart.game(call.number("id", -1));
        List<GamePart.Game> related = new ArrayList<>();
        for (GamePart.Game g : gamePart.games()) {
            if (!g.packageName.equals(pkg) && g != source && source != null
                    && g.tags.stream().anyMatch(source.tags::contains)) related.add(g);
        }
        for (GamePart.Game g : gamePart.games()) {
            if (!g.packageName.equals(pkg) && g != source && !related.contains(g)) related.add(g);
        }
        int offset = (int) Math.max(0, call.number("offset", 0));
        int end = (int) Math.min(related.size(), offset + Math.max(0, call.number("size", related.size())));
        List<Object> items = new ArrayList<>();
        for (int i = offset; i < end; i++) {
            Map<String, Object> m = gamePart.gameInfo(related.get(i));
            m.put("isCache", false);
            m.put("cacheType", 0);
            m.put("hasRec", 1);
            items.add(m);
        }
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("items", items);
        page.put("nextIndex", end);
        page.put("isEnd", end >= related.size());
        page.put("reqId", "floating-" + offset);
        return GameApiServer.ok(page);
    }
}
