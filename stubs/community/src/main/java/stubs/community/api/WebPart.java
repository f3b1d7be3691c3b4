// Part of the community API replacement (stubs.community.api.ApiServer): the web pages of its web
// host, which the program's WebView (YzWebView) opens with the signed-in account's uid and token
// added. The recharge page (/cherryPay/applepay.html, what a build that is not the Google Play one
// opens for "buy diamonds") shows the account's diamonds (the live part's balances) and the
// diamond packages, each a link to /cherryPay/order.html, which records an order and hands it to
// the web payment channel. The payment channel is a stand-in (no payment service is rebuilt): it
// answers unpaid, and only a test's own call (payChannelPays) makes it answer paid; a paid order
// adds its diamonds to the account. The other pages the "me" tab's rows open are plain pages with
// their title; the invite page's rules link calls the app's page bridge to open the help page. Pages
// are plain HTML; the script of that one link is the only one, and the WebView runs it.
package stubs.community.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class WebPart implements ApiServer.Page {

    /** One diamond package of the recharge page. */
    static final class Pack {
        final int rid;
        final long diamonds;
        final int price;

        Pack(int rid, long diamonds, int price) {
            this.rid = rid;
            this.diamonds = diamonds;
            this.price = price;
        }
    }

    /** One order made on the recharge page. */
    public static final class Order {
        public final int id;
        public final int uid;
        public final long diamonds;
        public boolean paid;

        Order(int id, int uid, long diamonds) {
            this.id = id;
            this.uid = uid;
            this.diamonds = diamonds;
        }
    }

    private static final List<Pack> PACKS = new ArrayList<>();

    static {
        PACKS.add(new Pack(1, 60, 30));
        PACKS.add(new Pack(2, 300, 150));
        PACKS.add(new Pack(3, 1000, 490));
    }

    /** The plain pages: path, title. */
    private static final Map<String, String> TITLES = new LinkedHashMap<>();

    static {
        TITLES.put("/cherry/newShare/index.html", "邀请有奖");
        TITLES.put("/cherry/help/index.html", "帮助中心");
        TITLES.put("/cherry/help/VIPTips.html", "VIP说明");
    }

    private final LivePart live;
    private final List<Order> orders = new ArrayList<>();
    private boolean channelPays;

    public WebPart(LivePart live) {
        this.live = live;
    }

    /** The web payment channel's answer from now on (a test's own call; it answers unpaid until then). */
    public synchronized void payChannelPays(boolean pays) {
        channelPays = pays;
    }

    /** The orders the account made, oldest first. */
    public synchronized List<Order> orders(int uid) {
        List<Order> mine = new ArrayList<>();
        for (Order o : orders) {
            if (o.uid == uid) {
                mine.add(o);
            }
        }
        return mine;
    }

    @Override
    public synchronized String page(ApiServer api, String path, Map<String, String> p) {
        if (path.equals("/cherry/newShare/index.html")) {
            // The rules link asks the app, through its page bridge ("android"), to open the help page.
            String call = "{&quot;cid&quot;:2,&quot;reqCode&quot;:1,&quot;data&quot;:{&quot;url&quot;:&quot;" + api.baseUrl()
                    + "/cherry/help/index.html&quot;}}";
            return html(TITLES.get(path), "<h1>" + TITLES.get(path) + "</h1><a id=\"rules\" href=\"#\" onclick=\"android.appCollaboration('"
                    + call + "')\">活动规则</a>");
        }
        if (TITLES.containsKey(path)) {
            return html(TITLES.get(path), "<h1>" + TITLES.get(path) + "</h1>");
        }
        if (!path.equals("/cherryPay/applepay.html") && !path.equals("/cherryPay/order.html")) {
            return null;
        }
        ApiServer.Account a = api.loggedIn(p.get("uid"), p.get("token"));
        if (a == null) {
            return html("钻石充值", "<p>登录已失效，请重新登录</p>");
        }
        String auth = "uid=" + a.uid + "&amp;token=" + a.token;
        if (path.equals("/cherryPay/order.html")) {
            Pack pack = null;
            for (Pack k : PACKS) {
                if (String.valueOf(k.rid).equals(p.get("rid"))) {
                    pack = k;
                }
            }
            if (pack == null) {
                return html("钻石充值", "<p>没有这个充值项目</p>");
            }
            Order order = new Order(orders.size() + 1, a.uid, pack.diamonds);
            orders.add(order);
            order.paid = channelPays;
            if (order.paid) {
                live.recharge(a.uid, order.diamonds);
            }
            String result = order.paid ? "<p id=\"result\">支付成功，获得" + order.diamonds + "钻石</p>"
                    : "<p id=\"result\">未支付，订单" + order.id + "已取消</p>";
            return html("钻石充值", result + "<p id=\"balance\">钻石余额：" + live.diamonds(a.uid) + "</p>"
                    + "<a href=\"" + api.baseUrl() + "/cherryPay/applepay.html?" + auth + "\">返回</a>");
        }
        StringBuilder body = new StringBuilder("<p id=\"balance\">钻石余额：" + live.diamonds(a.uid) + "</p><ul>");
        for (Pack k : PACKS) {
            body.append("<li><a href=\"").append(api.baseUrl()).append("/cherryPay/order.html?rid=").append(k.rid)
                    .append("&amp;").append(auth).append("\">").append(k.diamonds).append("钻石 NT$").append(k.price)
                    .append("</a></li>");
        }
        return html("钻石充值", body.append("</ul>").toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body
                + "</body></html>";
    }
}
