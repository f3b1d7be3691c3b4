// Part of the community API replacement (stubs.community.api.ApiServer): the first-charge offer.
// An account may take it until it has paid a recharge (a paid order of the web recharge page).
// The room activities call (/sync/getActives.html) answers the offer's flag (firstCharge 1 or 0);
// /firstcharge/info.html the offer: a Google Play package of diamonds with as many again as a
// bonus; /firstcharge/recharge.html records an order for it and answers its id, which the program
// pays through Google Play (a billing service: not rebuilt, so the order stays unpaid); the program
// reads that answer without URL-decoding it (the server is to answer it plain). Every call needs
// the account's login token.
package stubs.community.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirstChargePart implements ApiServer.Part {

    /** The offer: its recharge id, Google Play product, diamonds, bonus and price in US dollars. */
    public static final int RID = 901;
    public static final String PRODUCT = "first_charge_60";
    public static final int DIAMONDS = 60;
    public static final String PRICE = "0.99";

    /** One order of the offer. */
    public static final class Order {
        public String orderId;
        public int uid;
        /** The room (its anchor's uid) the offer was taken in. */
        public String fromId;
        /** The payment data the program sent (its encoded form, kept as sent). */
        public String info;
        public boolean paid;
    }

    private static final List<String> PATHS = Arrays.asList("/sync/getActives.html", "/firstcharge/info.html",
            "/firstcharge/recharge.html");

    private final WebPart web;
    private final List<Order> orders = new ArrayList<>();

    public FirstChargePart(WebPart web) {
        this.web = web;
    }

    /** The offer's orders the account made, oldest first. */
    public synchronized List<Order> orders(int uid) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (o.uid == uid) {
                mine.add(o);
            }
        }
        return mine;
    }

    /** Whether the account may still take the offer: it has paid no recharge. */
    private boolean offered(int uid) {
        for (WebPart.Order o : web.orders(uid)) {
            if (o.paid) {
                return false;
            }
        }
        for (Order o : orders(uid)) {
            if (o.paid) {
                return false;
            }
        }
        return true;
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
        boolean offered = offered(a.uid);
        Map<String, Object> r = ApiServer.ok();
        if (path.equals("/sync/getActives.html")) {
            r.put("firstCharge", offered ? 1 : 0);
            return r;
        }
        if (path.equals("/firstcharge/info.html")) {
            r.put("imageUrl", "");
            r.put("firstCharge", offered);
            r.put("rechargeEntity", offer(p.get("countryCode")));
            return r;
        }
        if (!offered) {
            return ApiServer.fail(-1, "首充已完成");
        }
        Order o = new Order();
        o.uid = a.uid;
        o.fromId = p.get("fromid");
        o.info = p.get("info");
        synchronized (this) {
            o.orderId = "FC" + (orders.size() + 1);
            orders.add(o);
        }
        Map<String, Object> payInfo = new LinkedHashMap<>();
        // The app's Google Play licence key is the publisher's; none here.
        payInfo.put("key", "");
        r.put("orderId", o.orderId);
        r.put("payInfo", payInfo);
        return r;
    }

    private static Map<String, Object> offer(String countryCode) {
        Map<String, Object> price = new LinkedHashMap<>();
        price.put("rid", RID);
        price.put("currency", "USD");
        price.put("country", Math.max(0, ApiServer.parseUid(countryCode == null ? null : countryCode.replace("+", "").trim())));
        price.put("price", PRICE);
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("rid", RID);
        e.put("pid", PRODUCT);
        e.put("paytype", "GOOGLEPAY");
        e.put("os", "android");
        e.put("diamond", DIAMONDS);
        e.put("addnum", DIAMONDS);
        e.put("freenum", 0);
        e.put("sale", 0);
        e.put("isdouble", 1);
        e.put("worth", PRICE);
        e.put("pkg", "");
        e.put("price", new ArrayList<>(Arrays.asList(price)));
        return e;
    }
}
