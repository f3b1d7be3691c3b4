// The game-centre API replacement's compliance calls (see GameApiServer): parental mode (the
// password and the recharge / play-time limits each account sets, checked on the account's own
// calls, and the game categories and games each parent locked, the games also as a history); real name (the name and ID number
// each account sent, its age and birthday read from the number's date digits, shown back masked);
// youths mode (the games the operator allowed for youths, added with allowForYouths); the parents' share
// card a minor asks for (recorded as asked), a game's online flag and the real-name popup for it.
package stubs.show.api;

import com.google.gson.JsonElement;

import java.time.LocalDate;
import java.time.Period;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CompliancePart implements GameApiServer.Part {

    /** One account's parental settings. */
    public static final class Parental {
        public String password;
        public int payLimit;
        public int playTimeLimit;
        public final Set<Long> lockedTags = new LinkedHashSet<>();
        public final Set<Long> lockedGames = new LinkedHashSet<>();
    }

    private final Map<Long, String> categories = new LinkedHashMap<>();

    /** Adds a game category (tag) parents can lock (the operator's side of the category list). */
    public synchronized void addCategory(long tagId, String name) {
        categories.put(tagId, name);
    }

    /** One account's real-name record, as it was sent. */
    public static final class RealName {
        public String name;
        public String cardNo;
        public String packageName;
    }

    private final Map<String, Parental> parental = new LinkedHashMap<>();
    private final Map<String, RealName> realNames = new LinkedHashMap<>();

    private final List<Map<String, Object>> youthsGames = new ArrayList<>();

    /** Allows a game in youths mode (the operator's side of the list the youths home shows). */
    public synchronized void allowForYouths(long gameId, String displayName, String packageName, String iconUrl) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", gameId);
        g.put("displayName", displayName);
        g.put("packageName", packageName);
        g.put("iconUrl", iconUrl);
        youthsGames.add(g);
    }

    private final Set<Long> onlineGames = new LinkedHashSet<>();
    private final List<Map<String, Object>> shareCards = new ArrayList<>();

    /** Marks a game as an online game (the operator's side of the game's compliance info). */
    public synchronized void markOnline(long gameId) {
        onlineGames.add(gameId);
    }

    /** The parents' share cards asked for, in order (each with uuid, shareChannel, source, gamePackageName). */
    public synchronized List<Map<String, Object>> shareCards() {
        return new ArrayList<>(shareCards);
    }

    /** The real-name record the account sent, or null. */
    public synchronized RealName realName(GameApiServer.Account account) {
        return realNames.get(account.uuid);
    }

    /** The parental settings the account set, or null. */
    public synchronized Parental parental(GameApiServer.Account account) {
        return parental.get(account.uuid);
    }

    /** Sets the account's parental settings, as a parent did on another device. */
    public synchronized void put(GameApiServer.Account account, Parental settings) {
        parental.put(account.uuid, settings);
    }

    @Override
    public synchronized Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        if (call.path.equals("youths/games")) {
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("dataList", new ArrayList<>(youthsGames));
            return GameApiServer.ok(r);
        }
        if (call.path.startsWith("realname/")) {
            return realName(api, call);
        }
        if (!call.path.startsWith("parental/")) {
            return null;
        }
        GameApiServer.Account a = call.account;
        if (a == null) {
            return GameApiServer.error(401, "请先登录");
        }
        Parental p = parental.get(a.uuid);
        switch (call.path) {
            case "parental/open": {
                String password = call.string("passwd");
                if (password == null || !password.matches("\\d{4}")) {
                    return GameApiServer.error(400, "请设置4位数字密码");
                }
                p = new Parental();
                p.password = password;
                p.payLimit = (int) call.number("payLimit", 0);
                p.playTimeLimit = (int) call.number("playTimeLimit", 0);
                parental.put(a.uuid, p);
                return GameApiServer.ok(true);
            }
            case "parental/update":
                if (p == null) {
                    return GameApiServer.error(400, "家长模式未开启");
                }
                p.payLimit = (int) call.number("payLimit", p.payLimit);
                p.playTimeLimit = (int) call.number("playTimeLimit", p.playTimeLimit);
                return GameApiServer.ok(true);
            case "parental/query": {
                if (p == null) {
                    return GameApiServer.error(400, "家长模式未开启");
                }
                Map<String, Object> q = new LinkedHashMap<>();
                q.put("playTimeLimit", p.playTimeLimit);
                q.put("payLimit", p.payLimit);
                return GameApiServer.ok(q);
            }
            case "parental/category/list": {
                List<Object> list = new ArrayList<>();
                for (Map.Entry<Long, String> c : categories.entrySet()) {
                    Map<String, Object> tag = new LinkedHashMap<>();
                    tag.put("tagId", c.getKey());
                    tag.put("tagName", c.getValue());
                    list.add(tag);
                }
                return GameApiServer.ok(list);
            }
            case "parental/tag/lock/status":
            case "parental/game/lock/status": {
                boolean tags = call.path.startsWith("parental/tag");
                List<Long> locked = new ArrayList<>();
                JsonElement ids = call.body.get(tags ? "tagIdList" : "gameIdList");
                if (p != null && ids != null && ids.isJsonArray()) {
                    for (JsonElement id : ids.getAsJsonArray()) {
                        if ((tags ? p.lockedTags : p.lockedGames).contains(id.getAsLong())) {
                            locked.add(id.getAsLong());
                        }
                    }
                }
                return GameApiServer.ok(locked);
            }
            case "parental/tag/lock":
            case "parental/tag/unlock":
            case "parental/game/lock":
            case "parental/game/unlock": {
                if (p == null) {
                    return GameApiServer.error(400, "家长模式未开启");
                }
                boolean tags = call.path.startsWith("parental/tag");
                long id = call.number(tags ? "tagId" : "gameId", -1);
                Set<Long> locked = tags ? p.lockedTags : p.lockedGames;
                if (call.path.endsWith("/unlock")) {
                    locked.remove(id);
                } else {
                    locked.add(id);
                }
                return GameApiServer.ok("true");
            }
            case "parental/game/lock/history": {
                // the games this parent locked, the last locked first, in pages from 1
                List<Long> ids = new ArrayList<>(p == null ? Set.of() : p.lockedGames);
                java.util.Collections.reverse(ids);
                int size = (int) call.number("pageSize", 20);
                int from = ((int) call.number("pageNum", 1) - 1) * size;
                GamePart games = api.part(GamePart.class);
                List<Object> page = new ArrayList<>();
                for (int i = Math.max(0, from); i < Math.min(ids.size(), from + size); i++) {
                    GamePart.Game g = games == null ? null : games.game(ids.get(i));
                    Map<String, Object> h = new LinkedHashMap<>();
                    h.put("gameId", ids.get(i));
                    h.put("name", g == null ? "" : g.name);
                    h.put("packageName", g == null ? "" : g.packageName);
                                        h.put("isLock", true);
                    page.add(h);
                }
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("total", ids.size());
                r.put("dataList", page);
                return GameApiServer.ok(r);
            }
            case "parental/password/check":
                if (p == null) {
                    return GameApiServer.error(400, "家长模式未开启");
                }
                if (!p.password.equals(call.string("passwd"))) {
                    return GameApiServer.error(400, "密码错误");
                }
                return GameApiServer.ok(true);
            default:
                return null;
        }
    }

    private Map<String, Object> realName(GameApiServer api, GameApiServer.Call call) {
        GameApiServer.Account a = call.account;
        if (call.path.equals("realname/config")) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("durationMessage", null);
            c.put("rechargeMessage", null);
            c.put("edit", false);
            return GameApiServer.ok(c);
        }
        if (a == null) {
            return GameApiServer.error(401, "请先登录");
        }
        RealName r = realNames.get(a.uuid);
        switch (call.path) {
            case "realname/save": {
                String name = call.string("realName");
                String cardNo = call.string("cardNo");
                if (name == null || name.isEmpty() || cardNo == null || birthday(cardNo) == null) {
                    return GameApiServer.error(400, "身份信息有误");
                }
                r = new RealName();
                r.name = name;
                r.cardNo = cardNo;
                r.packageName = call.string("packageName");
                realNames.put(a.uuid, r);
                a.extra.put("bindIdCard", true);
                return GameApiServer.ok(true);
            }
            case "realname/info": {
                if (r == null) {
                    return GameApiServer.ok(null);
                }
                LocalDate birth = birthday(r.cardNo);
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("uuid", a.uuid);
                info.put("packageName", r.packageName);
                info.put("verifyStatus", 1);
                info.put("cardType", 1);
                info.put("cardNo", r.cardNo.charAt(0) + "****************".substring(0, r.cardNo.length() - 2) + r.cardNo.charAt(r.cardNo.length() - 1));
                info.put("age", Period.between(birth, LocalDate.now()).getYears());
                info.put("birthday", birth.toString());
                info.put("realName", r.name.charAt(0) + "**".substring(0, Math.min(2, r.name.length() - 1)));
                return GameApiServer.ok(info);
            }
            case "realname/recharge/check":
                return GameApiServer.ok(r != null && r.name.equals(call.string("realName")) && r.cardNo.equals(call.string("cardNo")));
            case "realname/game/info": {
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("id", call.number("gameId", 0));
                g.put("packageName", call.string("packageName"));
                g.put("online", onlineGames.contains(call.number("gameId", 0)));
                return GameApiServer.ok(g);
            }
            case "realname/surplus/time": {
                // no record: the real-name popup; a minor: the minors' limit; an adult: none
                Map<String, Object> t = new LinkedHashMap<>();
                boolean minor = r != null && Period.between(birthday(r.cardNo), LocalDate.now()).getYears() < 18;
                t.put("popup", r == null ? "realname_popup" : minor ? "child_limit_popup" : "no_popup");
                t.put("type", r == null ? "no_realname" : minor ? "child_limit" : "adult");
                t.put("surplusGameTime", 0);
                t.put("message", r == null ? "亲爱的玩家，根据政策要求，未实名的用户禁止享受网络游戏服务" : minor ? "未成年人仅可在规定时间内进行游戏" : null);
                return GameApiServer.ok(t);
            }
            case "realname/skin/vip":
                return GameApiServer.ok(new LinkedHashMap<>());
            case "realname/parent/help": {
                // the card a minor shares to a parent: a page of this server with the account and game
                Map<String, Object> card = new LinkedHashMap<>();
                card.put("uuid", a.uuid);
                card.put("shareChannel", call.string("shareChannel"));
                card.put("source", call.string("source"));
                card.put("gamePackageName", call.string("gamePackageName"));
                shareCards.add(card);
                Map<String, Object> help = new LinkedHashMap<>();
                help.put("title", "请帮我完成实名认证");
                help.put("content", (a.nickname == null ? "我" : a.nickname) + "需要家长帮忙完成实名认证");
                help.put("iconUrl", "");
                help.put("h5Url", api.baseUrl() + "realname/parent/help/page?uuid=" + a.uuid);
                return GameApiServer.ok(help);
            }
            default:
                return null;
        }
    }

    /** The birthday an 18-digit (yyyyMMdd at 6) or 15-digit (yyMMdd at 6, 19yy) ID number carries; null if none. */
    static LocalDate birthday(String cardNo) {
        try {
            if (cardNo.length() == 18) {
                return LocalDate.parse(cardNo.substring(6, 14), DateTimeFormatter.BASIC_ISO_DATE);
            }
            if (cardNo.length() == 15) {
                return LocalDate.parse("19" + cardNo.substring(6, 12), DateTimeFormatter.BASIC_ISO_DATE);
            }
        } catch (RuntimeException e) {
            return null;
        }
        return null;
    }
}
