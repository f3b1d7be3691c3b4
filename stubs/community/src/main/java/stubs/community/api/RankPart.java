// Part of the community API replacement (stubs.community.api.ApiServer): the rank centre's lists
// (/rank/*; the family list is FamilyPart's) and the "me" tab's level and vehicle calls. The ranks are
// computed from the gifts it has recorded (who gave whom how many diamonds, and when): the charm
// lists sum what each account received, the rich lists what each gave, over the current hour, day
// (day = how many days back), week (lastweek = 1: the week before) or month. The 1v1 video lists rank
// the anchors by what their calls earned this week or month (CallPart's orders), each with its
// calls' ratings (ChatWithPart's; families are FamilyPart's); the region list holds the one Chinese region.
// A user's experience (its wealth, "rich" in its own /sync/me.html user info) is the diamonds it has
// given (its level: 100 * (lev - 1)^2 experience starts level lev), the level list ranks everyone by it; a profile's guard list ranks who gave the user most. Vehicles an account owns are kept here too
// (the store that sells them is a web page: a test grants one through own()); changing to one
// activates it for its days. The level table (/setting/updateuserlevel.html, the app's level icons'
// hot data) names each level's experience and colour and a plain icon per ten levels, which it serves.
package stubs.community.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RankPart implements ApiServer.Part {

    /** One gift: diamonds given by one account to another at a time. */
    private static class Gift {
        final int from;
        final int to;
        final long diamonds;
        final long at;

        Gift(int from, int to, long diamonds, long at) {
            this.from = from;
            this.to = to;
            this.diamonds = diamonds;
            this.at = at;
        }
    }

    private static final int PAGE_SIZE = 20;
    private static final List<String> PATHS = Arrays.asList("/rank/charmhour.html", "/rank/richhour.html",
            "/rank/daycharm.html", "/rank/dayrich.html", "/rank/charmweek.html", "/rank/richweek.html",
            "/rank/charmMonth.html", "/rank/richMonth.html", "/rank/videoweek.html", "/rank/videomonth.html",
            "/family/familyrank.html", "/rank/getRankLang.html", "/rank/exp.html", "/rank/expnear.html",
            "/zone/vehicle.html", "/zone/changevehicle.html", "/rank/guard.html", "/zone/showGuards.html");

    /** One owned vehicle. */
    public static class Vehicle {
        public String mid;
        public String name;
        public int days;
        /** "" until activated, then the day it runs out. */
        public String expires = "";
        public boolean selected;
    }

    private final List<Gift> gifts = new ArrayList<>();
    private final Map<Integer, List<Vehicle>> vehicles = new HashMap<>();
    /** Who follows whom (a row's follow button), and who is live (a row's live mark). */
    private final ProfilePart profiles;
    private final LivePart live;
    /** The 1v1 call orders (the video lists' figures) and their ratings, where those parts are registered. */
    public CallPart calls;
    public ChatWithPart ratings;

    public RankPart(ProfilePart profiles, LivePart live) {
        this.profiles = profiles;
        this.live = live;
    }

    /** Records a gift (what a room's gift call records), now. */
    public synchronized void gift(int from, int to, long diamonds) {
        gifts.add(new Gift(from, to, diamonds, System.currentTimeMillis()));
    }

    /** The account's own user info carries its wealth (rich): all the diamonds it has given. */
    @Override
    public synchronized void userFields(ApiServer.Account a, Map<String, Object> user) {
        user.put("rich", scores(false, 0, Long.MAX_VALUE).getOrDefault(a.uid, 0L));
    }

    /** All the diamonds the account has received (its firefly income ever). */
    public synchronized long received(int uid) {
        long sum = 0;
        for (Gift g : gifts) {
            if (g.to == uid) {
                sum += g.diamonds;
            }
        }
        return sum;
    }

    /** The account gets a vehicle for this many days (what a purchase in the store does). */
    public synchronized Vehicle own(int uid, String mid, String name, int days) {
        Vehicle v = new Vehicle();
        v.mid = mid;
        v.name = name;
        v.days = days;
        vehicles.computeIfAbsent(uid, k -> new ArrayList<>()).add(v);
        return v;
    }

    /** The user level for this much experience. */
    static int level(long exp) {
        return (int) Math.sqrt(exp / 100.0) + 1;
    }

    /** The levels the table names: as many as the app has icons of its own for. */
    static final int TOP_LEVEL = 52;
    /** Each ten levels' icon colour (RGB), the same as the app's own icons. */
    private static final int[] TIER_COLOURS = {0x8BC34A, 0x03A9F4, 0x9C27B0, 0xFF9800, 0xF44336, 0xFFC107};

    /**
     * The level table, for any caller (it is no account's data): level 0 to TOP_LEVEL, each with the
     * experience that completes it (100 * lev^2, where level lev + 1 starts), its name colour (hex,
     * no '#') and its icon, a solid square of its ten levels' colour that the server stores and serves.
     */
    private Map<String, Object> levelTable(ApiServer api) {
        List<Map<String, Object>> data = new ArrayList<>();
        for (int lev = 0; lev <= TOP_LEVEL; lev++) {
            int tier = Math.max(0, lev - 1) / 10;
            String icon = "/level/icon" + tier + ".png";
            if (api.stored(icon) == null) {
                api.store(icon, solidPng(TIER_COLOURS[tier]));
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("level", lev);
            row.put("score", 100L * lev * lev);
            row.put("icon", icon);
            row.put("color", lev == 0 ? "b3e5fc" : lev < 40 ? "ffe082" : "ff8a65");
            data.add(row);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("md5", "levels-" + TOP_LEVEL);
        r.put("data", data);
        return r;
    }

    private static byte[] solidPng(int rgb) {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(24, 24, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 24; y++) {
            for (int x = 0; x < 24; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    @Override
    public Map<String, Object> answer(ApiServer api, String path, Map<String, String> p) {
        if ("/setting/updateuserlevel.html".equals(path)) {
            return levelTable(api);
        }
        if (!PATHS.contains(path)) {
            return null;
        }
        ApiServer.Account a = api.loggedIn(p.get("uid"), p.get("token"));
        if (a == null) {
            return ApiServer.fail(-7, "登录已失效，请重新登录");
        }
        int page = Math.max(1, p.containsKey("page") ? ApiServer.parseUid(p.get("page")) : 1);
        Calendar from = Calendar.getInstance();
        from.set(Calendar.MILLISECOND, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MINUTE, 0);
        Calendar to = (Calendar) from.clone();
        switch (path) {
            case "/rank/charmhour.html":
            case "/rank/richhour.html":
                to.add(Calendar.HOUR_OF_DAY, 1);
                break;
            case "/rank/daycharm.html":
            case "/rank/dayrich.html":
                from.set(Calendar.HOUR_OF_DAY, 0);
                from.add(Calendar.DAY_OF_MONTH, -ApiServer.parseUid(p.get("day")));
                to = (Calendar) from.clone();
                to.add(Calendar.DAY_OF_MONTH, 1);
                break;
            case "/rank/charmweek.html":
            case "/rank/richweek.html":
                from.set(Calendar.HOUR_OF_DAY, 0);
                from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
                from.add(Calendar.WEEK_OF_YEAR, -("1".equals(p.get("lastweek")) ? 1 : 0));
                to = (Calendar) from.clone();
                to.add(Calendar.WEEK_OF_YEAR, 1);
                break;
            case "/rank/charmMonth.html":
            case "/rank/richMonth.html":
                from.set(Calendar.HOUR_OF_DAY, 0);
                from.set(Calendar.DAY_OF_MONTH, 1);
                to = (Calendar) from.clone();
                to.add(Calendar.MONTH, 1);
                break;
            case "/rank/videoweek.html":
            case "/rank/videomonth.html":
                from.set(Calendar.HOUR_OF_DAY, 0);
                if (path.contains("week")) {
                    from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
                } else {
                    from.set(Calendar.DAY_OF_MONTH, 1);
                }
                return rankList(api, a, calls == null ? new LinkedHashMap<>()
                        : calls.earned(from.getTimeInMillis(), Long.MAX_VALUE), page);
            case "/family/familyrank.html":
                // FamilyPart's.
                return null;
            case "/rank/getRankLang.html":
                Map<String, Object> china = new LinkedHashMap<>();
                china.put("lang", 0);
                china.put("name", "中文区");
                Map<String, Object> regions = ApiServer.ok();
                regions.put("langVos", new ArrayList<>(Arrays.asList(china)));
                return regions;
            case "/zone/vehicle.html":
                return vehicleList(a);
            case "/zone/changevehicle.html":
                return changeVehicle(a, p.get("mid"));
            case "/rank/guard.html":
                // A profile's gift givers: today (type 0), this week (1) or ever (2).
                int type = ApiServer.parseUid(p.get("type"));
                from.set(Calendar.HOUR_OF_DAY, 0);
                if (type == 1) {
                    from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
                }
                return rankList(api, a, givers(ApiServer.parseUid(p.get("user")), type == 2 ? 0 : from.getTimeInMillis()), page);
            case "/rank/exp.html":
                return levels(api, a, page);
            case "/zone/showGuards.html":
                // The guard list's pages count from 0.
                return guards(api, ApiServer.parseUid(p.get("fid")), Math.max(0, ApiServer.parseUid(p.get("page"))));
            default:
                return nearMe(api, a);
        }
        return rankList(api, a, scores(path.contains("charm") || path.contains("Charm"), from.getTimeInMillis(),
                to.getTimeInMillis()), page);
    }

    private synchronized Map<String, Object> vehicleList(ApiServer.Account a) {
        List<Object> list = new ArrayList<>();
        for (Vehicle v : vehicles.getOrDefault(a.uid, new ArrayList<>())) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("mid", v.mid);
            m.put("mname", v.name);
            m.put("resource", "");
            m.put("valids", String.valueOf(v.days));
            m.put("expiretime", v.expires);
            m.put("state", v.expires.isEmpty() ? 0 : 1);
            m.put("status", v.selected ? 1 : 0);
            m.put("gettype", "商城");
            m.put("price", 0);
            m.put("currency", "");
            list.add(m);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("list", list);
        return r;
    }

    /** Rides the vehicle: the first ride activates it for its days. */
    private synchronized Map<String, Object> changeVehicle(ApiServer.Account a, String mid) {
        Vehicle chosen = null;
        for (Vehicle v : vehicles.getOrDefault(a.uid, new ArrayList<>())) {
            if (v.mid.equals(mid)) {
                chosen = v;
            }
        }
        if (chosen == null) {
            return ApiServer.fail(-1, "没有这个座驾");
        }
        for (Vehicle v : vehicles.get(a.uid)) {
            v.selected = v == chosen;
        }
        if (chosen.expires.isEmpty()) {
            Calendar end = Calendar.getInstance();
            end.add(Calendar.DAY_OF_MONTH, chosen.days);
            chosen.expires = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US).format(end.getTime());
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("expiretime", chosen.expires);
        return r;
    }

    /** Every account by experience (the diamonds it gave), highest first. */
    private List<Map.Entry<Integer, Long>> byExperience(ApiServer api) {
        Map<Integer, Long> given = scores(false, 0, Long.MAX_VALUE);
        for (ApiServer.Account u : api.accounts()) {
            given.putIfAbsent(u.uid, 0L);
        }
        List<Map.Entry<Integer, Long>> sorted = new ArrayList<>(given.entrySet());
        sorted.sort((x, y) -> x.getValue().equals(y.getValue()) ? Integer.compare(x.getKey(), y.getKey())
                : Long.compare(y.getValue(), x.getValue()));
        return sorted;
    }

    private static Map<String, Object> levelRow(ApiServer api, int rank, Map.Entry<Integer, Long> e) {
        ApiServer.Account u = api.account(e.getKey());
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("rankId", rank);
        row.put("uid", u.uid);
        row.put("nickname", u.nickname);
        row.put("face", u.face);
        row.put("lev", level(e.getValue()));
        row.put("level", 1);
        row.put("privilege", noPrivilege());
        return row;
    }

    /** No rich-power privilege: this server sells none. */
    private static Map<String, Object> noPrivilege() {
        Map<String, Object> privilege = new LinkedHashMap<>();
        privilege.put("richPower", 0);
        return privilege;
    }

    /** The level list page, with my experience within my level and my rank. */
    private Map<String, Object> levels(ApiServer api, ApiServer.Account me, int page) {
        List<Map.Entry<Integer, Long>> sorted = byExperience(api);
        List<Object> list = new ArrayList<>();
        Map<String, Object> r = ApiServer.ok();
        for (int i = 0; i < sorted.size(); i++) {
            if (sorted.get(i).getKey() == me.uid) {
                long exp = sorted.get(i).getValue();
                int lev = level(exp);
                r.put("myrank", i + 1);
                r.put("curexp", exp);
                r.put("lastexp", 100L * (lev - 1) * (lev - 1));
                r.put("nextexp", 100L * lev * lev);
            }
            if (i >= (page - 1) * PAGE_SIZE && i < page * PAGE_SIZE) {
                list.add(levelRow(api, i + 1, sorted.get(i)));
            }
        }
        // Figures are computed on each call: "updated every hour" at most.
        r.put("hour", 1);
        r.put("ranklist", list);
        return r;
    }

    /** The five above and below me; -7003 when I am on the list's first page already. */
    private Map<String, Object> nearMe(ApiServer api, ApiServer.Account me) {
        List<Map.Entry<Integer, Long>> sorted = byExperience(api);
        int mine = 0;
        while (sorted.get(mine).getKey() != me.uid) {
            mine++;
        }
        if (mine < PAGE_SIZE) {
            return ApiServer.fail(-7003, "已在榜单中");
        }
        List<Object> list = new ArrayList<>();
        for (int i = Math.max(0, mine - 5); i <= Math.min(sorted.size() - 1, mine + 5); i++) {
            list.add(levelRow(api, i + 1, sorted.get(i)));
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("ranklist", list);
        return r;
    }

    /**
     * A profile's guards: everyone who gave the user diamonds, most given first (num), 20 a page,
     * with the number of pages; -7001 when nobody did.
     */
    private Map<String, Object> guards(ApiServer api, int user, int page) {
        List<Map.Entry<Integer, Long>> sorted = new ArrayList<>(givers(user, 0).entrySet());
        if (sorted.isEmpty()) {
            return ApiServer.fail(-7001, "暂无守护");
        }
        sorted.sort((x, y) -> x.getValue().equals(y.getValue()) ? Integer.compare(x.getKey(), y.getKey())
                : Long.compare(y.getValue(), x.getValue()));
        Map<Integer, Long> given = scores(false, 0, Long.MAX_VALUE);
        List<Object> rows = new ArrayList<>();
        for (int i = page * PAGE_SIZE; i < Math.min(sorted.size(), (page + 1) * PAGE_SIZE); i++) {
            ApiServer.Account u = api.account(sorted.get(i).getKey());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", String.valueOf(u.uid));
            row.put("nickname", u.nickname);
            row.put("face", u.face);
            row.put("level", level(given.getOrDefault(u.uid, 0L)));
            row.put("num", sorted.get(i).getValue());
            row.put("privilege", noPrivilege());
            rows.add(row);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("totalpage", (sorted.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        r.put("data", rows);
        return r;
    }

    /** What each account gave the user since then. */
    private synchronized Map<Integer, Long> givers(int user, long since) {
        Map<Integer, Long> scores = new HashMap<>();
        for (Gift g : gifts) {
            if (g.to == user && g.at >= since) {
                scores.merge(g.from, g.diamonds, Long::sum);
            }
        }
        return scores;
    }

    /** Each account's diamonds received (charm) or given (rich) in [from, to). */
    public synchronized Map<Integer, Long> scores(boolean charm, long from, long to) {
        Map<Integer, Long> scores = new HashMap<>();
        for (Gift g : gifts) {
            if (g.at >= from && g.at < to) {
                scores.merge(charm ? g.to : g.from, g.diamonds, Long::sum);
            }
        }
        return scores;
    }

    /** The page of the list, highest score first, with the asking account's own rank and score. */
    private Map<String, Object> rankList(ApiServer api, ApiServer.Account me, Map<Integer, Long> scores, int page) {
        List<Map.Entry<Integer, Long>> sorted = new ArrayList<>(scores.entrySet());
        sorted.sort((x, y) -> Long.compare(y.getValue(), x.getValue()));
        List<Object> list = new ArrayList<>();
        int myRank = 0;
        for (int i = 0; i < sorted.size(); i++) {
            int uid = sorted.get(i).getKey();
            if (uid == me.uid) {
                myRank = i + 1;
            }
            ApiServer.Account u = api.account(uid);
            if (u == null || i < (page - 1) * PAGE_SIZE || i >= page * PAGE_SIZE) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("rankId", i + 1);
            row.put("uid", u.uid);
            row.put("nickname", u.nickname);
            row.put("face", u.face);
            row.put("sex", u.sex);
            row.put("level", 1);
            row.put("lev", 1);
            row.put("score", sorted.get(i).getValue());
            row.put("isFollow", profiles.profile(me.uid).follows.contains(uid) ? 1 : 0);
            LivePart.Room room = live.room(uid);
            row.put("liveState", room != null && room.live ? 1 : 0);
            // The 1v1 video chat figures: whether the user takes calls, the calls' ratings.
            Map<String, Object> chatWith = new LinkedHashMap<>();
            chatWith.put("videoSwitch", calls != null && calls.price(uid) > 0 ? 1 : 0);
            Map<String, Object> credit = ratings == null ? new LinkedHashMap<>() : ratings.credit(uid);
            chatWith.put("avgLevel", credit.getOrDefault("avgLevel", 0));
            chatWith.put("succRatio", credit.getOrDefault("succRatio", 0));
            row.put("chatWith", chatWith);
            row.put("privilege", noPrivilege());
            list.add(row);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("ranklist", list);
        r.put("myrank", myRank);
        r.put("myscore", scores.getOrDefault(me.uid, 0L));
        r.put("rankTime", System.currentTimeMillis());
        return r;
    }
}
