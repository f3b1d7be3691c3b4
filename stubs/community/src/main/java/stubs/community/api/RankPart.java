// Part of the community API replacement (stubs.community.api.ApiServer): the rank centre's lists
// (/rank/*, /family/familyrank.html) and the "me" tab's level and vehicle calls. The ranks are
// computed from the gifts it has recorded (who gave whom how many diamonds, and when): the charm
// lists sum what each account received, the rich lists what each gave, over the current hour, day
// (day = how many days back), week (lastweek = 1: the week before) or month. The server hosts no
// families and no videos, so their lists are empty; the region list holds the one Chinese region.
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
            "/zone/vehicle.html");

    private final List<Gift> gifts = new ArrayList<>();
    /** Who follows whom (a row's follow button), and who is live (a row's live mark). */
    private final ProfilePart profiles;
    private final LivePart live;

    public RankPart(ProfilePart profiles, LivePart live) {
        this.profiles = profiles;
        this.live = live;
    }

    /** Records a gift (what a room's gift call records), now. */
    public synchronized void gift(int from, int to, long diamonds) {
        gifts.add(new Gift(from, to, diamonds, System.currentTimeMillis()));
    }

    @Override
    public Map<String, Object> answer(ApiServer api, String path, Map<String, String> p) {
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
                return rankList(api, a, new LinkedHashMap<>(), page);
            case "/family/familyrank.html":
                return ApiServer.withList(ApiServer.ok(), "ranklist");
            case "/rank/getRankLang.html":
                Map<String, Object> china = new LinkedHashMap<>();
                china.put("lang", 0);
                china.put("name", "中文区");
                Map<String, Object> regions = ApiServer.ok();
                regions.put("langVos", new ArrayList<>(Arrays.asList(china)));
                return regions;
            case "/zone/vehicle.html":
                // No shop here: nobody owns a vehicle.
                return ApiServer.withList(ApiServer.ok(), "list");
            default:
                // /rank/exp.html, /rank/expnear.html: the level list (everyone's level stays 1).
                return ApiServer.withList(ApiServer.ok(), "ranklist");
        }
        return rankList(api, a, scores(path.contains("charm") || path.contains("Charm"), from.getTimeInMillis(),
                to.getTimeInMillis()), page);
    }

    /** Each account's diamonds received (charm) or given (rich) in [from, to). */
    private synchronized Map<Integer, Long> scores(boolean charm, long from, long to) {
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
            // The 1v1 video chat figures: no calls are made through this server.
            Map<String, Object> chatWith = new LinkedHashMap<>();
            chatWith.put("videoSwitch", 0);
            chatWith.put("avgLevel", 0);
            chatWith.put("succRatio", 0);
            row.put("chatWith", chatWith);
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
