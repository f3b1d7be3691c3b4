// The game assistant's part of the game-centre API replacement (GameApiServer): the operator's
// assistant menu for each game and the games of each recommend shelf (operator config, which a
// test sets as the operator's console would: no menu and no shelf by default), a shelf's games a
// page at a time from the games GamePart keeps, and a game's install environment.
package stubs.show.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GameAssistantPart implements GameApiServer.Part {

    /** One entry of a game's assistant menu: type "GAME_LIST" (a shelf's games) or "H5" (a page). */
    public static final class Menu {
        public final String title;
        public final String type;
        public final String description;
        public final String url;
        public final String shelfId;

        public Menu(String title, String type, String description, String url, String shelfId) {
            this.title = title;
            this.type = type;
            this.description = description;
            this.url = url;
            this.shelfId = shelfId;
        }
    }

    private final GamePart gamePart;
    private final Map<Long, List<Menu>> menus = new LinkedHashMap<>();
    private final Map<String, List<Long>> shelves = new LinkedHashMap<>();

    public GameAssistantPart(GamePart gamePart) {
        this.gamePart = gamePart;
    }

    /** Sets the assistant menu of a game (none: the game has no menu). */
    public synchronized GameAssistantPart menu(long gameId, Menu... items) {
        menus.put(gameId, new ArrayList<>(List.of(items)));
        return this;
    }

    /** Sets the games of a recommend shelf, in their order. */
    public synchronized GameAssistantPart shelf(String shelfId, long... gameIds) {
        List<Long> ids = new ArrayList<>();
        for (long id : gameIds) ids.add(id);
        shelves.put(shelfId, ids);
        return this;
    }

    @Override
    public synchronized Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        switch (call.path) {
            case "assistant/menu/list": {
                List<Object> items = new ArrayList<>();
                for (Menu m : menus.getOrDefault(call.number("gameId", -1), List.of())) {
                    Map<String, Object> item = new LinkedHashMap<>();
                    item.put("title", m.title);
                    item.put("type", m.type);
                    item.put("description", m.description);
                    item.put("url", m.url);
                    item.put("shelfId", m.shelfId);
                    items.add(item);
                }
                return GameApiServer.ok(page(items, items.size()));
            }
            case "assistant/recommend/list": {
                if (gamePart.down != null) return GameApiServer.error(503, gamePart.down);
                List<GamePart.Game> games = new ArrayList<>();
                for (long id : shelves.getOrDefault(call.string("shelfId"), List.of())) {
                    GamePart.Game g = gamePart.game(id);
                    if (g != null) games.add(g);
                }
                int size = (int) Math.max(1, call.number("pageSize", 20));
                int from = (int) Math.max(0, (call.number("pageNum", 1) - 1) * size);
                List<Object> items = new ArrayList<>();
                for (int i = from; i < Math.min(games.size(), from + size); i++) {
                    GamePart.Game g = games.get(i);
                    Map<String, Object> m = gamePart.gameInfo(g);
                    List<Object> tags = new ArrayList<>();
                    for (String t : g.tags) tags.add(Map.of("name", t));
                    m.put("tagVos", tags);
                    items.add(m);
                }
                return GameApiServer.ok(page(items, games.size()));
            }
            case "game/install/env": {
                GamePart.Game g = gamePart.game(call.number("gameId", -1));
                if (g == null) return GameApiServer.error(404, "game not found");
                return GameApiServer.ok(g.installEnvStatus != null ? g.installEnvStatus : "VIRTUAL");
            }
            default:
                return null;
        }
    }

    private static Map<String, Object> page(List<Object> items, int total) {
        Map<String, Object> page = new LinkedHashMap<>();
        page.put("dataList", items);
        page.put("total", total);
        return page;
    }
}
