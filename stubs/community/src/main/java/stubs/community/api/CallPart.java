// Part of the community API replacement (stubs.community.api.ApiServer): the 1v1 video call orders
// (/chatWith/*). The caller's order is made with the callee's per-minute price and refused (-100)
// when the caller's diamonds (the live part's balances) do not cover one minute; the callee asks
// whether the order still stands before ringing, reports the ring and answers it; each consume call
// takes one minute's price from the caller; ending the order records who ended it and how (the
// program's end type) and answers what the call cost. An ended order answers -3006, an unknown one
// -3005. /chatWith/getVideos.html is the 1v1 list: the accounts taking video calls (a price set),
// those who earned the most from calls first, each free (videoState 0), in a call (2) or live, with
// its calls' ratings. The call's signalling itself (invite, refuse, hang up) goes between the two apps through
// the chat server replacement; media stays with the Agora stand-in. Every call needs the account's
// login token.
package stubs.community.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CallPart implements ApiServer.Part {

    /** One call order. */
    public static class Order {
        public int preId;
        public int from;
        public int to;
        public int category;
        public int price;
        public boolean rang;
        public boolean answered;
        public boolean ended;
        /** The end type the program reported (0 caller hung up, 6 refused, -1 the other side ...). */
        public Integer endType;
        /** Who reported the end. */
        public int endedBy;
        /** Diamonds taken from the caller so far. */
        public long charged;
        /** When the order was made (ms). */
        public long at = System.currentTimeMillis();
        /** When the callee answered and when the order ended (0: not yet). */
        public long answeredAt;
        public long endedAt;
    }

    private static final List<String> PATHS = Arrays.asList("/chatWith/getConfig.html",
            "/chatWith/createCallOrder.html", "/chatWith/checkIsCall.html", "/chatWith/reportCallNotice.html",
            "/chatWith/answerCall.html", "/chatWith/callConsume.html", "/chatWith/checkcallisend.html",
            "/chatWith/endCall.html", "/chatWith/getVideos.html");

    /** The share of a call's price the callee earns, in percent (the program shows it as its fee ratio). */
    static final int FEES_RATIO = 60;

    private final LivePart live;
    private final Map<Integer, Integer> prices = new HashMap<>();
    private final Map<Integer, Order> orders = new HashMap<>();
    private int nextPreId = 5001;

    public CallPart(LivePart live) {
        this.live = live;
    }

    /** The account takes video calls at this many diamonds a minute. */
    public synchronized void setPrice(int uid, int price) {
        prices.put(uid, price);
    }

    /** The account's per-minute price; 0 when it takes no video calls. */
    public synchronized int price(int uid) {
        return prices.getOrDefault(uid, 0);
    }

    /** The callee answers the order (what /chatWith/answerCall.html records; a test plays the callee). */
    public synchronized void answer(int preId) {
        Order o = orders.get(preId);
        if (!o.answered) {
            o.answered = true;
            o.answeredAt = System.currentTimeMillis();
        }
    }

    /** What each callee earned from the calls answered in [from, to) (the diamonds charged), by uid. */
    public synchronized Map<Integer, Long> earned(long from, long to) {
        Map<Integer, Long> earned = new HashMap<>();
        for (Order o : orders.values()) {
            if (o.charged > 0 && o.answeredAt >= from && o.answeredAt < to) {
                earned.merge(o.to, o.charged, Long::sum);
            }
        }
        return earned;
    }

    /** The account's own 1v1 settings (its switch and verification), where that part is registered. */
    public SingleLivePart settings;
    /** The calls' ratings (the 1v1 list's stars), where that part is registered. */
    public ChatWithPart ratings;

    /** The minutes of paid calls the account has answered (each consumed minute of its orders). */
    public synchronized long minutesAnswered(int uid) {
        long minutes = 0;
        for (Order o : orders.values()) {
            if (o.to == uid && o.price > 0) {
                minutes += o.charged / o.price;
            }
        }
        return minutes;
    }

    /** A new order of the caller, as /chatWith/createCallOrder.html makes it (null: refused). */
    public Order order(int from, int to, int category) {
        synchronized (live.api) { // the server's lock first, as the HTTP answers take them
            synchronized (this) {
                int price = price(to);
                if (live.diamonds(from) < price) {
                    return null;
                }
                Order o = new Order();
                o.preId = nextPreId++;
                o.from = from;
                o.to = to;
                o.category = category;
                o.price = price;
                orders.put(o.preId, o);
                return o;
            }
        }
    }

    public synchronized Order order(int preId) {
        return orders.get(preId);
    }

    /** Every order, in the order they were made. */
    public synchronized List<Order> orders() {
        List<Order> all = new java.util.ArrayList<>(orders.values());
        all.sort((a, b) -> a.preId - b.preId);
        return all;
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
        if ("/chatWith/getConfig.html".equals(path)) {
            int price = price(ApiServer.parseUid(p.get("userid")));
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("videoSwitch", price > 0 ? 1 : 0);
            config.put("videoPrice", price);
            if (settings != null) {
                config.putAll(settings.config(ApiServer.parseUid(p.get("userid"))));
            }
            Map<String, Object> r = ApiServer.ok();
            r.put("result", config);
            return r;
        }
        if ("/chatWith/getVideos.html".equals(path)) {
            return anchors(api, ApiServer.parseUid(p.get("page")), ApiServer.parseUid(p.get("pageSize")),
                    ApiServer.parseUid(p.get("filterSex")));
        }
        if ("/chatWith/createCallOrder.html".equals(path)) {
            return create(a.uid, ApiServer.parseUid(p.get("toUid")), ApiServer.parseUid(p.get("category")));
        }
        String id = p.containsKey("preId") ? p.get("preId") : p.get("preid");
        Order o = orders.get(ApiServer.parseUid(id));
        if (o == null || o.from != a.uid && o.to != a.uid) {
            return ApiServer.fail(-3005, "订单不存在");
        }
        if ("/chatWith/endCall.html".equals(path)) {
            return end(o, a.uid, ApiServer.parseUid(p.get("endtype")));
        }
        if (o.ended) {
            return ApiServer.fail("/chatWith/checkIsCall.html".equals(path) ? -3007 : -3006, "通话已结束");
        }
        switch (path) {
            case "/chatWith/checkIsCall.html": {
                Map<String, Object> r = ApiServer.ok();
                r.put("follow", live.follows(o.to, o.from) ? 1 : 0);
                return r;
            }
            case "/chatWith/reportCallNotice.html":
                o.rang = true;
                return ApiServer.ok();
            case "/chatWith/answerCall.html":
                return answerCall(api, o);
            case "/chatWith/callConsume.html":
                return consume(o);
            default:
                return ApiServer.ok();
        }
    }

    /** One page (from 1) of the accounts taking video calls, of one sex (filterSex 0: both). */
    private Map<String, Object> anchors(ApiServer api, int page, int size, int sex) {
        Map<Integer, Long> earned = earned(0, Long.MAX_VALUE);
        List<ApiServer.Account> anchors = new ArrayList<>();
        for (ApiServer.Account u : api.accounts()) {
            if (price(u.uid) > 0 && (sex == 0 || u.sex == sex)) {
                anchors.add(u);
            }
        }
        anchors.sort((x, y) -> Long.compare(earned.getOrDefault(y.uid, 0L), earned.getOrDefault(x.uid, 0L)));
        size = size > 0 ? size : 20;
        page = Math.max(1, page);
        List<Object> results = new ArrayList<>();
        for (int i = (page - 1) * size; i < Math.min(anchors.size(), page * size); i++) {
            ApiServer.Account u = anchors.get(i);
            boolean calling = false;
            for (Order o : orders.values()) {
                calling |= o.answered && !o.ended && (o.to == u.uid || o.from == u.uid);
            }
            LivePart.Room room = live.room(u.uid);
            Map<String, Object> chatWith = new LinkedHashMap<>();
            chatWith.put("videoSwitch", 1);
            chatWith.put("videoPrice", price(u.uid));
            Map<String, Object> credit = ratings == null ? new LinkedHashMap<>() : ratings.credit(u.uid);
            chatWith.put("avgLevel", credit.getOrDefault("avgLevel", 0));
            chatWith.put("succRatio", credit.getOrDefault("succRatio", 0));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("uid", u.uid);
            row.put("nickName", u.nickname);
            row.put("face", u.face);
            row.put("sex", u.sex);
            row.put("lev", 1);
            row.put("liveState", room != null && room.live ? 1 : 0);
            row.put("videoState", calling ? 2 : 0);
            row.put("chatWith", chatWith);
            results.add(row);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("page", String.valueOf(page));
        r.put("pageSize", size);
        r.put("results", results);
        return r;
    }

    private Map<String, Object> create(int from, int to, int category) {
        Order o = order(from, to, category);
        if (o == null) {
            return ApiServer.fail(-100, "钻石不足");
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("preId", String.valueOf(o.preId));
        r.put("diamond", live.diamonds(from));
        r.put("gratisTime", 0);
        r.put("follow", live.follows(from, to) ? 1 : 0);
        r.put("price", o.price);
        r.put("feesRatio", FEES_RATIO);
        return r;
    }

    private Map<String, Object> answerCall(ApiServer api, Order o) {
        answer(o.preId);
        ApiServer.Account caller = api.account(o.from);
        Map<String, Object> chatWith = new LinkedHashMap<>();
        chatWith.put("videoSwitch", o.price > 0 ? 1 : 0);
        chatWith.put("videoPrice", o.price);
        chatWith.put("videoAuthState", 1);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", o.from);
        user.put("nickname", caller == null ? "" : caller.nickname);
        user.put("face", caller == null ? "" : caller.face);
        user.put("diamond", live.diamonds(o.from));
        Map<String, Object> r = ApiServer.ok();
        r.put("chatWith", chatWith);
        r.put("user", user);
        return r;
    }

    /** One minute of the answered call charged to its caller (what /chatWith/callConsume.html does); false when refused. */
    public boolean consume(int preId) {
        synchronized (live.api) { // the server's lock first, as the HTTP answers take them
            synchronized (this) {
                return Integer.valueOf(1).equals(consume(orders.get(preId)).get("code"));
            }
        }
    }

    /** One minute of the answered call: the caller pays its price (-100 when the diamonds are short). */
    private Map<String, Object> consume(Order o) {
        if (!o.answered) {
            return ApiServer.fail(-3006, "通话未接通");
        }
        if (!live.debit(o.from, o.price)) {
            return ApiServer.fail(-100, "钻石不足");
        }
        o.charged += o.price;
        Map<String, Object> r = ApiServer.ok();
        r.put("checkPay", 1);
        r.put("diamond", live.diamonds(o.from));
        return r;
    }

    private Map<String, Object> end(Order o, int by, int endType) {
        if (!o.ended) {
            o.ended = true;
            o.endedAt = System.currentTimeMillis();
            o.endType = endType;
            o.endedBy = by;
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("preId", String.valueOf(o.preId));
        r.put("fromUid", o.from);
        r.put("bonds", o.charged);
        return r;
    }
}
