// Part of the community API replacement (stubs.community.api.ApiServer): the "me" tab's wallet
// calls: the firefly income (the diamonds the account has received as gifts, which the rank part
// records; one firefly per diamond) and what is left of it after exchanges, its exchange for
// diamonds (the live part's balances), and the balances /sync/me.html carries. An exchange above
// what is left is refused (-104). VIP: the price list (in diamonds), each account's VIP time and
// monthly renewal; buying adds the plan's days (the monthly plan also turns renewal on) and is
// paid from the diamonds, refused (-100) when they are too few, or (-40001) when the app's price
// list is not the current one; cancelling turns renewal off. Dew: diamonds exchanged for dew
// (chip) by the server's list, refused (-100) when the diamonds are too few; each exchange is kept
// for the dew record page (RecordPages). Every call needs the account's login token.
package stubs.community.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WalletPart implements ApiServer.Part {

    /** The exchange list: pid, firefly spent, diamonds given. */
    private static final int[][] EXCHANGES = {{1, 100, 100}, {2, 500, 500}, {3, 2000, 2100}};
    /** What the exchange list's md5 is computed from (it changes only with the list). */
    private static final String EXCHANGES_MD5 = Integer.toHexString(Arrays.deepHashCode(EXCHANGES));
    /** New Taiwan dollars a withdrawn firefly is worth, in cents. */
    private static final int TWD_CENTS_PER_FIREFLY = 10;

    /** The VIP plans: vipoid, price in diamonds, days, description. The first one renews monthly. */
    private static final Object[][] VIP_PLANS = {{1, 300, 30, "包月VIP"}, {2, 800, 90, "三个月VIP"},
            {3, 3000, 365, "一年VIP"}};
    private static final String VIP_MD5 = Integer.toHexString(Arrays.deepHashCode(VIP_PLANS));
    private static final long DAY = 24L * 3600 * 1000;
    /** The dew list: pid, diamonds spent, dew given. */
    private static final int[][] DEW = {{1, 10, 100}, {2, 50, 550}, {3, 100, 1200}};
    private static final String DEW_MD5 = Integer.toHexString(Arrays.deepHashCode(DEW));

    private static final List<String> PATHS = Arrays.asList("/user/getuseraccount.html",
            "/setting/updateexchangepoints.html", "/user/exchange.html", "/vip/getvipinfo.html",
            "/vip/updateviporder.html", "/vip/buyvip.html", "/vip/cancelrenewal.html",
            "/setting/updateexchangechip.html", "/user/exchangechip.html");

    /** One account's VIP: when it ends (ms, 0: never a VIP), whether it renews monthly. */
    private static final class Vip {
        long firstTime;
        long failureTime;
        boolean renews;
    }

    private final Map<Integer, Vip> vips = new HashMap<>();
    /** Each account's dew. */
    private final Map<Integer, Long> dew = new HashMap<>();
    /** Each account's dew exchanges, oldest first: when (ms), diamonds spent, dew got. */
    private final Map<Integer, List<long[]>> dewBought = new HashMap<>();

    private final RankPart ranks;
    private final LivePart live;
    /** Firefly each account has spent on exchanges. */
    private final Map<Integer, Long> spent = new HashMap<>();

    public WalletPart(RankPart ranks, LivePart live) {
        this.ranks = ranks;
        this.live = live;
    }

    /** The firefly the account has left: received less spent. */
    public synchronized long firefly(int uid) {
        return ranks.received(uid) - spent.getOrDefault(uid, 0L);
    }

    /** The account's dew. */
    public synchronized long dew(int uid) {
        return dew.getOrDefault(uid, 0L);
    }

    /** The account's dew exchanges, oldest first: when (ms), diamonds spent, dew got. */
    public synchronized List<long[]> dewBought(int uid) {
        return new ArrayList<>(dewBought.getOrDefault(uid, new ArrayList<>()));
    }

    /** Whether the account's VIP renews monthly. */
    public synchronized boolean renews(int uid) {
        Vip vip = vips.get(uid);
        return vip != null && vip.renews;
    }

    /** Whole days of VIP left (0: not a VIP), as the profile page shows them. */
    public synchronized int vipDaysLeft(int uid) {
        Vip vip = vips.get(uid);
        long left = vip == null ? 0 : vip.failureTime - System.currentTimeMillis();
        return left <= 0 ? 0 : (int) ((left + DAY - 1) / DAY);
    }

    @Override
    public synchronized void userFields(ApiServer.Account a, Map<String, Object> user) {
        user.put("activebonds", firefly(a.uid));
        user.put("chip", dew(a.uid));
        // The rich (VIP) privilege while a VIP; no first-recharge reward here.
        Map<String, Object> privilege = new LinkedHashMap<>();
        privilege.put("richPower", vipDaysLeft(a.uid) > 0 ? 1 : 0);
        privilege.put("firstChargePower", 0);
        user.put("privilege", privilege);
    }

    @Override
    public synchronized Map<String, Object> answer(ApiServer api, String path, Map<String, String> p) {
        if (!PATHS.contains(path)) {
            return null;
        }
        ApiServer.Account a = api.loggedIn(p.get("uid"), p.get("token"));
        if (a == null) {
            return ApiServer.fail(-7, "登录已失效，请重新登录");
        }
        switch (path) {
            case "/user/getuseraccount.html":
                return account(a.uid);
            case "/setting/updateexchangepoints.html":
                return exchangeList(p.get("md5"));
            case "/vip/getvipinfo.html":
                return vipInfo(a.uid);
            case "/vip/updateviporder.html":
                return vipPlans(a.uid);
            case "/vip/buyvip.html":
                return buyVip(a.uid, ApiServer.parseUid(p.get("orderId")), p.get("md5"));
            case "/setting/updateexchangechip.html":
                return dewList(p.get("md5"));
            case "/user/exchangechip.html":
                return exchangeDew(a.uid, ApiServer.parseUid(p.get("pointid")));
            case "/vip/cancelrenewal.html":
                Vip vip = vips.computeIfAbsent(a.uid, k -> new Vip());
                vip.renews = false;
                Map<String, Object> r = ApiServer.ok();
                r.put("failureTime", vip.failureTime);
                return r;
            default:
                return exchange(a.uid, ApiServer.parseUid(p.get("pointid")));
        }
    }

    /** The firefly ever received, what is left to withdraw, and its worth. */
    private Map<String, Object> account(int uid) {
        long left = firefly(uid);
        Map<String, Object> twd = new LinkedHashMap<>();
        twd.put("currencyName", "新台币");
        twd.put("currencySymbol", "TWD");
        twd.put("currencyInfo", String.format("%d.%02d TWD", left * TWD_CENTS_PER_FIREFLY / 100,
                left * TWD_CENTS_PER_FIREFLY % 100));
        List<Object> currencies = new ArrayList<>();
        currencies.add(twd);
        Map<String, Object> r = ApiServer.ok();
        r.put("bonds", ranks.received(uid));
        r.put("havebonds", left);
        r.put("currercyInfo", currencies);
        return r;
    }

    /** The list, or -21 when the app already holds it (same md5). */
    private Map<String, Object> exchangeList(String md5) {
        if (EXCHANGES_MD5.equals(md5)) {
            return ApiServer.fail(-21, "");
        }
        List<Object> rows = new ArrayList<>();
        for (int[] e : EXCHANGES) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("pid", e[0]);
            row.put("expend", e[1]);
            row.put("expenddes", "萤火");
            row.put("point", e[2]);
            rows.add(row);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("md5", EXCHANGES_MD5);
        r.put("data", rows);
        return r;
    }

    private Map<String, Object> exchange(int uid, int pid) {
        int[] chosen = null;
        for (int[] e : EXCHANGES) {
            if (e[0] == pid) {
                chosen = e;
            }
        }
        if (chosen == null) {
            return ApiServer.fail(-1, "没有这个兑换项目");
        }
        if (firefly(uid) < chosen[1]) {
            return ApiServer.fail(-104, "萤火不足");
        }
        spent.merge(uid, (long) chosen[1], Long::sum);
        live.recharge(uid, chosen[2]);
        Map<String, Object> r = ApiServer.ok();
        r.put("diamond", live.diamonds(uid));
        r.put("activebonds", firefly(uid));
        return r;
    }

    /** Whether the account is a VIP now, and until when. */
    private Map<String, Object> vipInfo(int uid) {
        Vip vip = vips.computeIfAbsent(uid, k -> new Vip());
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", uid);
        info.put("isVip", vip.failureTime > System.currentTimeMillis() ? 1 : 0);
        info.put("firstTime", vip.firstTime);
        info.put("failureTime", vip.failureTime);
        info.put("autoRenewal", vip.renews ? 1 : 0);
        info.put("level", vip.failureTime > System.currentTimeMillis() ? 1 : 0);
        Map<String, Object> r = ApiServer.ok();
        r.put("vipInfo", info);
        return r;
    }

    private Map<String, Object> vipPlans(int uid) {
        List<Object> rows = new ArrayList<>();
        for (Object[] plan : VIP_PLANS) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("vipoid", plan[0]);
            row.put("price", plan[1]);
            row.put("textDescription", plan[3]);
            rows.add(row);
        }
        Vip vip = vips.get(uid);
        Map<String, Object> r = ApiServer.ok();
        r.put("md5", VIP_MD5);
        r.put("cancelMonthly", vip != null && vip.renews ? 1 : 0);
        r.put("vipOrderList", rows);
        return r;
    }

    /** The account buys a VIP plan with its diamonds (the app's /vip/buyvip.html); the answer. */
    public Map<String, Object> buyVip(int uid, int vipoid) {
        synchronized (live.api) {
            synchronized (this) {
                return buyVip(uid, vipoid, VIP_MD5);
            }
        }
    }

    private Map<String, Object> buyVip(int uid, int vipoid, String md5) {
        if (!VIP_MD5.equals(md5)) {
            return ApiServer.fail(-40001, "价格已变动");
        }
        Object[] plan = null;
        for (Object[] k : VIP_PLANS) {
            if ((int) k[0] == vipoid) {
                plan = k;
            }
        }
        if (plan == null) {
            return ApiServer.fail(-1, "没有这个VIP套餐");
        }
        int price = (int) plan[1];
        if (!live.debit(uid, price)) {
            return ApiServer.fail(-100, "钻石不足");
        }
        Vip vip = vips.computeIfAbsent(uid, k -> new Vip());
        long now = System.currentTimeMillis();
        if (vip.failureTime <= now) {
            vip.firstTime = now;
        }
        vip.failureTime = Math.max(vip.failureTime, now) + (int) plan[2] * DAY;
        vip.renews |= vipoid == 1;
        return ApiServer.ok();
    }

    /** The dew list, or -21 when the app already holds it (same md5). */
    private Map<String, Object> dewList(String md5) {
        if (DEW_MD5.equals(md5)) {
            return ApiServer.fail(-21, "");
        }
        List<Object> rows = new ArrayList<>();
        for (int[] e : DEW) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("pid", e[0]);
            row.put("expend", e[1]);
            row.put("expenddes", "钻石");
            row.put("point", e[2]);
            rows.add(row);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("md5", DEW_MD5);
        r.put("data", rows);
        return r;
    }

    private Map<String, Object> exchangeDew(int uid, int pid) {
        int[] chosen = null;
        for (int[] e : DEW) {
            if (e[0] == pid) {
                chosen = e;
            }
        }
        if (chosen == null) {
            return ApiServer.fail(-1, "没有这个兑换项目");
        }
        if (!live.debit(uid, chosen[1])) {
            return ApiServer.fail(-100, "钻石不足");
        }
        dew.merge(uid, (long) chosen[2], Long::sum);
        dewBought.computeIfAbsent(uid, k -> new ArrayList<>())
                .add(new long[]{System.currentTimeMillis(), chosen[1], chosen[2]});
        Map<String, Object> r = ApiServer.ok();
        r.put("chip", dew(uid));
        r.put("diamond", live.diamonds(uid));
        return r;
    }
}
