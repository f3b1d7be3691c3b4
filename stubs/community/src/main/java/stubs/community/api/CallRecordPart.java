// Part of the community API replacement (stubs.community.api.ApiServer): the account's 1v1 call
// records (/chatWith/getcallrecord.html), the list the messages tab's call-record row opens. They
// are the call orders the call part keeps (CallPart) in which the account is caller or callee,
// newest first, ten a page (page 1 first, with the page count): the other account, when the order
// was made, its kind (1 video, 2 voice: the order's category 2 or 1), whether it was answered, its length
// (the minutes consumed) and, for the callee, what it earned of the price taken. No comment is
// offered (showType -1). Every call needs the account's login token.
package stubs.community.api;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CallRecordPart implements ApiServer.Part {

    private static final int PAGE = 10;

    private final CallPart calls;

    public CallRecordPart(CallPart calls) {
        this.calls = calls;
    }

    @Override
    public Map<String, Object> answer(ApiServer api, String path, Map<String, String> p) {
        if (!"/chatWith/getcallrecord.html".equals(path)) {
            return null;
        }
        ApiServer.Account me = api.loggedIn(p.get("uid"), p.get("token"));
        if (me == null) {
            return ApiServer.fail(-7, "登录已失效，请重新登录");
        }
        List<CallPart.Order> mine = new ArrayList<>();
        for (CallPart.Order o : calls.orders()) {
            if (o.from == me.uid || o.to == me.uid) {
                mine.add(0, o);
            }
        }
        int page = Math.max(1, ApiServer.parseUid(p.get("page")));
        List<Map<String, Object>> list = new ArrayList<>();
        for (int i = (page - 1) * PAGE; i < Math.min(mine.size(), page * PAGE); i++) {
            CallPart.Order o = mine.get(i);
            ApiServer.Account other = api.account(o.from == me.uid ? o.to : o.from);
            Map<String, Object> call = new LinkedHashMap<>();
            call.put("callId", o.preId);
            call.put("uid", other.uid);
            call.put("nickname", other.nickname);
            call.put("face", other.face);
            call.put("level", 0);
            call.put("callTime", o.at);
            call.put("callType", o.category == 2 ? 1 : 2);
            call.put("state", o.answered ? 1 : 0);
            call.put("times", o.price > 0 ? o.charged / o.price * 60 : 0);
            call.put("bonds", o.to == me.uid ? o.charged * CallPart.FEES_RATIO / 100 : 0);
            call.put("showType", -1);
            list.add(call);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("totalPage", Math.max(1, (mine.size() + PAGE - 1) / PAGE));
        r.put("callList", list);
        return r;
    }
}
