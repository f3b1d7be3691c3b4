// Part of the community API replacement (stubs.community.api.ApiServer): the record pages of its
// web host, which the dew screen's and the gold firefly screen's record tabs (RecordFragment's
// YzWebView, with the account's uid and token added) open. Dew: what the account spent (nothing
// here spends dew, so none) and what it got, its exchanges of diamonds for dew (WalletPart's).
// Gold firefly: nothing here earns or spends it (its exchange and transfer are web pages not
// served), so both lists are empty. Pages are plain HTML; no script runs here.
package stubs.community.api;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class RecordPages implements ApiServer.Page {

    private final WalletPart wallet;

    public RecordPages(WalletPart wallet) {
        this.wallet = wallet;
    }

    @Override
    public String page(ApiServer api, String path, Map<String, String> p) {
        String title;
        switch (path) {
            case "/cherry/dew/dewConsum.html":
                title = "露水消费记录";
                break;
            case "/cherry/dew/devMoney.html":
                title = "露水获得记录";
                break;
            case "/cherry/dew/consum.html":
                title = "金萤火消费记录";
                break;
            case "/cherry/dew/money.html":
                title = "金萤火获得记录";
                break;
            default:
                return null;
        }
        ApiServer.Account a = api.loggedIn(p.get("uid"), p.get("token"));
        if (a == null) {
            return html(title, "<p>登录已失效，请重新登录</p>");
        }
        List<long[]> rows = path.equals("/cherry/dew/devMoney.html") ? wallet.dewBought(a.uid)
                : Collections.emptyList();
        if (rows.isEmpty()) {
            return html(title, "<p id=\"empty\">暂无记录</p>");
        }
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        StringBuilder body = new StringBuilder("<ul>");
        for (int i = rows.size() - 1; i >= 0; i--) {
            long[] row = rows.get(i);
            body.append("<li>").append(day.format(new Date(row[0]))).append(" 钻石兑换露水 +").append(row[2])
                    .append("（").append(row[1]).append("钻石）</li>");
        }
        return html(title, body.append("</ul>").toString());
    }

    private static String html(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body>" + body
                + "</body></html>";
    }
}
