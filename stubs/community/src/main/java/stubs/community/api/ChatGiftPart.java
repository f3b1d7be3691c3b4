// Part of the community API replacement (stubs.community.api.ApiServer): the gifts of the 1v1 chat.
// `/setting/updatechatgift.html` offers the live part's gifts (with its list md5; -21 when the app
// already holds that list); `/gift/sendIm.html` takes the gift's price from the sender's diamonds
// (the live part's balances; -100 when they are too few, -201 when the app's list md5 is not the
// server's), records the gift in the rank part and answers the new balance. The gift message itself
// goes to the friend through the chat SDK (the app sends it once the server answers). Every call
// needs the account's login token.
package stubs.community.api;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ChatGiftPart implements ApiServer.Part {

    private final LivePart live;
    private final RankPart ranks;

    public ChatGiftPart(LivePart live, RankPart ranks) {
        this.live = live;
        this.ranks = ranks;
    }

    @Override
    public Map<String, Object> answer(ApiServer api, String path, Map<String, String> p) {
        if (!path.equals("/setting/updatechatgift.html") && !path.equals("/gift/sendIm.html")) {
            return null;
        }
        ApiServer.Account a = api.loggedIn(p.get("uid"), p.get("token"));
        if (a == null) {
            return ApiServer.fail(-7, "登录已失效，请重新登录");
        }
        Map<String, Object> gifts = live.giftList(null, null);
        if (path.equals("/setting/updatechatgift.html")) {
            return gifts.get("md5").equals(p.get("md5")) ? ApiServer.fail(-21, "") : gifts;
        }
        return send(api, a, ApiServer.parseUid(p.get("toUid")), ApiServer.parseUid(p.get("gid")),
                p.get("md5"), gifts);
    }

    @SuppressWarnings("unchecked")
    private Map<String, Object> send(ApiServer api, ApiServer.Account a, int to, int gid, String md5,
            Map<String, Object> gifts) {
        Integer price = null;
        for (Object each : (List<Object>) gifts.get("data")) {
            Map<String, Object> g = (Map<String, Object>) each;
            if ((Integer) g.get("gid") == gid) {
                price = (Integer) g.get("price");
            }
        }
        if (!gifts.get("md5").equals(md5) || price == null) {
            // The app's list is not this server's: it reloads it.
            return ApiServer.fail(-201, "礼物已更新");
        }
        if (api.account(to) == null) {
            return ApiServer.fail(-1, "用户不存在");
        }
        if (!live.debit(a.uid, price)) {
            return ApiServer.fail(-100, "钻石不足");
        }
        ranks.gift(a.uid, to, price);
        Map<String, Object> changed = new LinkedHashMap<>();
        changed.put("diamond", live.diamonds(a.uid));
        Map<String, Object> cv = new LinkedHashMap<>();
        cv.put("lastTime", System.currentTimeMillis());
        cv.put("changed", changed);
        Map<String, Object> gave = new LinkedHashMap<>();
        gave.put("gid", gid);
        Map<String, Object> out = ApiServer.ok();
        out.put("cv", cv);
        out.put("gift", gave);
        return out;
    }
}
