// The rank part of the game-centre API replacement (GameApiServer): the rank tab's tables and each
// table's games, ranked from the games GamePart keeps: "hot" by downloads (the most downloaded
// first), "new" by id (the newest, the highest id, first). While GamePart is down, these calls
// answer its error too.
package stubs.show.api;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RankPart implements GameApiServer.Part {

    private final GamePart gamePart;

    public RankPart(GamePart gamePart) {
        this.gamePart = gamePart;
    }

    private static Map<String, Object> table(String id, String name) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("rankId", id);
        m.put("rankName", name);
        return m;
    }

    @Override
    public Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        if (!call.path.equals("rank/tables") && !call.path.equals("rank/games")) return null;
        if (gamePart.down != null) return GameApiServer.error(503, gamePart.down);
        if (call.path.equals("rank/tables")) {
            List<Object> tables = new ArrayList<>();
            tables.add(table("hot", "热门榜"));
            tables.add(table("new", "新游榜"));
            return GameApiServer.ok(tables);
        }
        // rank/games: one page (pageNum from 1, pageSize) of the table's games, each with its place
        List<GamePart.Game> ranked = gamePart.games();
        String rankId = call.string("rankId");
        if ("hot".equals(rankId)) {
            ranked.sort(Comparator.comparingInt((GamePart.Game g) -> g.downloads).reversed());
        } else if ("new".equals(rankId)) {
            ranked.sort(Comparator.comparingLong((GamePart.Game g) -> g.id).reversed());
        } else {
            return GameApiServer.error(404, "no such rank table: " + rankId);
        }
        int size = (int) Math.max(1, call.number("pageSize", 20));
        int from = (int) (Math.max(1, call.number("pageNum", 1)) - 1) * size;
        List<Object> list = new ArrayList<>();
        for (int i = from; i < Math.min(ranked.size(), from + size); i++) {
            GamePart.Game g = ranked.get(i);
            Map<String, Object> m = gamePart.gameInfo(g);
            m.put("sortNum", i + 1);
            m.put("tagList", g.tags);
            list.add(m);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("dataList", list);
        data.put("end", from + size >= ranked.size());
        data.put("total", ranked.size());
        return GameApiServer.ok(data);
    }
}
