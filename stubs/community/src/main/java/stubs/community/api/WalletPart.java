// Part of the community API replacement (stubs.community.api.ApiServer): the "me" tab's wallet
// calls: the firefly income (the diamonds the account has received as gifts, which the rank part
// records; one firefly per diamond) and what is left of it after exchanges, its exchange for
// diamonds (the live part's balances), and the balances /sync/me.html carries. An exchange above
// what is left is refused (-104). Every call needs the account's login token.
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

    private static final List<String> PATHS = Arrays.asList("/user/getuseraccount.html",
            "/setting/updateexchangepoints.html", "/user/exchange.html");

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

    @Override
    public void userFields(ApiServer.Account a, Map<String, Object> user) {
        user.put("activebonds", firefly(a.uid));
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
}
