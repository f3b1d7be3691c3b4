// Part of the community API replacement (stubs.community.api.ApiServer): families (guilds of
// anchors) in the rank centre: /family/familyrank.html (week 0: this week, 1: the week before) and
// /family/familydetail.html. The app creates no family; the operator does (a test through
// family()). A family's figure is what its members received as gifts (the rank part's records) in
// the week; its page lists the members by what each received in that week and ever, its leader,
// notice and how many members are live now. Every call needs the account's login token.
package stubs.community.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FamilyPart implements ApiServer.Part {

    /** One family: its leader first among its members. */
    private static class Family {
        int fid;
        String name;
        String notice;
        final List<Integer> members = new ArrayList<>();
    }

    private static final List<String> PATHS = Arrays.asList("/family/familyrank.html", "/family/familydetail.html");

    private final RankPart ranks;
    private final LivePart live;
    private final List<Family> families = new ArrayList<>();

    public FamilyPart(RankPart ranks, LivePart live) {
        this.ranks = ranks;
        this.live = live;
    }

    /** The operator makes a family led by the first uid; answers its id. */
    public synchronized int family(String name, String notice, int... members) {
        Family f = new Family();
        f.fid = families.size() + 1;
        f.name = name;
        f.notice = notice;
        for (int uid : members) {
            f.members.add(uid);
        }
        families.add(f);
        return f.fid;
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
        Map<Integer, Long> week = received(ApiServer.parseUid(p.get("week")) == 1 ? 1 : 0);
        if (path.equals("/family/familyrank.html")) {
            return rank(api, week);
        }
        Family f = find(ApiServer.parseUid(p.get("fid")));
        return f == null ? ApiServer.fail(-1, "家族不存在") : detail(api, f, week);
    }

    private synchronized Family find(int fid) {
        for (Family f : families) {
            if (f.fid == fid) {
                return f;
            }
        }
        return null;
    }

    /** What each account received in this week (0) or the one before (1). */
    private Map<Integer, Long> received(int weeksBack) {
        Calendar from = Calendar.getInstance();
        from.set(Calendar.MILLISECOND, 0);
        from.set(Calendar.SECOND, 0);
        from.set(Calendar.MINUTE, 0);
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
        from.add(Calendar.WEEK_OF_YEAR, -weeksBack);
        Calendar to = (Calendar) from.clone();
        to.add(Calendar.WEEK_OF_YEAR, 1);
        return ranks.scores(true, from.getTimeInMillis(), to.getTimeInMillis());
    }

    private static long sum(Family f, Map<Integer, Long> received) {
        long sum = 0;
        for (int uid : f.members) {
            sum += received.getOrDefault(uid, 0L);
        }
        return sum;
    }

    /** Every family, the highest figure first. */
    private synchronized Map<String, Object> rank(ApiServer api, Map<Integer, Long> received) {
        List<Family> sorted = new ArrayList<>(families);
        sorted.sort((x, y) -> Long.compare(sum(y, received), sum(x, received)));
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < sorted.size(); i++) {
            Family f = sorted.get(i);
            ApiServer.Account boss = api.account(f.members.get(0));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("fid", f.fid);
            row.put("fname", f.name);
            row.put("rank", i + 1);
            // No figures of earlier weeks' ranks are kept: no rank change.
            row.put("comrank", 0);
            row.put("num", 0);
            row.put("ftype", 1);
            row.put("lev", 1);
            row.put("level", 1);
            row.put("uid", boss.uid);
            row.put("mname", boss.nickname);
            row.put("logo", boss.face);
            row.put("fans", f.members.size());
            row.put("mictime", 0);
            row.put("bondsDay", sum(f, received));
            list.add(row);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("ranklist", list);
        return r;
    }

    /** The members, the most received first (the week's or ever). */
    private static List<Object> members(ApiServer api, Family f, Map<Integer, Long> received) {
        List<Integer> sorted = new ArrayList<>(f.members);
        sorted.sort((x, y) -> Long.compare(received.getOrDefault(y, 0L), received.getOrDefault(x, 0L)));
        List<Object> list = new ArrayList<>();
        for (int uid : sorted) {
            ApiServer.Account u = api.account(uid);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("uid", u.uid);
            m.put("nickname", u.nickname);
            m.put("face", u.face);
            m.put("lev", 1);
            m.put("level", 1);
            m.put("charm", received.getOrDefault(uid, 0L));
            Map<String, Object> privilege = new LinkedHashMap<>();
            privilege.put("richPower", 0);
            m.put("privilege", privilege);
            list.add(m);
        }
        return list;
    }

    private synchronized Map<String, Object> detail(ApiServer api, Family f, Map<Integer, Long> week) {
        ApiServer.Account leader = api.account(f.members.get(0));
        Map<String, Object> boss = new LinkedHashMap<>();
        boss.put("uid", leader.uid);
        boss.put("nickname", leader.nickname);
        boss.put("face", leader.face);
        boss.put("sex", leader.sex);
        boss.put("lev", 1);
        boss.put("level", 1);
        int liveNow = 0;
        for (int uid : f.members) {
            LivePart.Room room = live.room(uid);
            liveNow += room != null && room.live ? 1 : 0;
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("status", 1);
        r.put("fname", f.name);
        r.put("notice", f.notice);
        r.put("logo", leader.face);
        // No family contests are held here: no awards won.
        r.put("winnum", 0);
        r.put("livenum", liveNow);
        r.put("boss", boss);
        r.put("members", members(api, f, week));
        r.put("rank", members(api, f, ranks.scores(true, 0, Long.MAX_VALUE)));
        return r;
    }
}
