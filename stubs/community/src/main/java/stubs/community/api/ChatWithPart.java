// Part of the community API replacement (stubs.community.api.ApiServer): an anchor's credit from
// its 1v1 video calls (/chatWith/commentLevel.html, /chatWith/getUsersComment.html). It keeps the
// rating each caller gave a call (one to five stars, with the call's length): the caller of an
// ended call order of CallPart rates it once (/chatWith/sendcomment.html), or a test gives a rating
// through comment(). The credit is computed from them: the average stars, each star's share, the count, and
// the connection rate (every rated call was connected). Every call needs the account's login token.
package stubs.community.api;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class ChatWithPart implements ApiServer.Part {

    /** One rated call. */
    private static class Comment {
        int from;
        int anchor;
        int level;
        int seconds;
        long at;
    }

    private static final List<String> PATHS = Arrays.asList("/chatWith/commentLevel.html", "/chatWith/getUsersComment.html",
            "/chatWith/sendcomment.html");
    private static final String[] STARS = {"levelOne", "levelTwo", "levelThree", "levelFour", "levelFive"};

    private final List<Comment> comments = new ArrayList<>();
    private final java.util.Set<Integer> rated = new java.util.HashSet<>();

    /** The call orders the callers rate, where that part is registered. */
    public CallPart calls;

    /** The caller rates its call of this many seconds with the anchor (1 to 5 stars), now. */
    public synchronized void comment(int from, int anchor, int level, int seconds) {
        Comment c = new Comment();
        c.from = from;
        c.anchor = anchor;
        c.level = level;
        c.seconds = seconds;
        c.at = System.currentTimeMillis();
        comments.add(c);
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
        if (path.equals("/chatWith/sendcomment.html")) {
            return rate(a, ApiServer.parseUid(p.get("callid")), ApiServer.parseUid(p.get("level")));
        }
        List<Comment> mine = of(ApiServer.parseUid(p.get("ruid")));
        Map<String, Object> r = ApiServer.ok();
        r.put("data", path.equals("/chatWith/commentLevel.html") ? credit(mine)
                : page(api, mine, ApiServer.parseUid(p.get("page")), ApiServer.parseUid(p.get("pageSize"))));
        return r;
    }

    /** The caller rates its ended call, once. */
    private Map<String, Object> rate(ApiServer.Account a, int callId, int level) {
        // The order is read before this part's lock (the call part asks this part for ratings).
        CallPart.Order o = calls == null ? null : calls.order(callId);
        if (o == null || o.from != a.uid || !o.ended) {
            return ApiServer.fail(-3005, "订单不存在");
        }
        synchronized (this) {
            if (level < 1 || level > 5 || !rated.add(callId)) {
                return ApiServer.fail(-1, "已评价");
            }
        }
        comment(o.from, o.to, level, o.answeredAt == 0 ? 0 : (int) ((o.endedAt - o.answeredAt) / 1000));
        return ApiServer.ok();
    }

    /** The anchor's credit: average stars, connection rate, count, each star's share. */
    public Map<String, Object> credit(int anchor) {
        return credit(of(anchor));
    }

    /** The anchor's ratings, newest first. */
    private synchronized List<Comment> of(int anchor) {
        List<Comment> list = new ArrayList<>();
        for (Comment c : comments) {
            if (c.anchor == anchor) {
                list.add(0, c);
            }
        }
        return list;
    }

    private static Map<String, Object> credit(List<Comment> list) {
        int[] count = new int[5];
        int sum = 0;
        for (Comment c : list) {
            count[c.level - 1]++;
            sum += c.level;
        }
        Map<String, Object> ratio = new LinkedHashMap<>();
        for (int i = 0; i < 5; i++) {
            ratio.put(STARS[i], list.isEmpty() ? 0 : Math.round(1000f * count[i] / list.size()) / 10f);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("avgLevel", list.isEmpty() ? 0 : Math.round(10f * sum / list.size()) / 10f);
        data.put("succRatio", list.isEmpty() ? 0 : 100);
        data.put("commentTotal", list.size());
        data.put("levelRatio", ratio);
        return data;
    }

    /** One page of the ratings (pages from 1). */
    private static Map<String, Object> page(ApiServer api, List<Comment> list, int page, int size) {
        size = size > 0 ? size : 10;
        page = Math.max(1, page);
        List<Object> rows = new ArrayList<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        for (int i = (page - 1) * size; i < Math.min(list.size(), page * size); i++) {
            Comment c = list.get(i);
            ApiServer.Account u = api.account(c.from);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("nickname", u.nickname);
            row.put("faceimg", u.face);
            row.put("callTime", String.format(Locale.US, "%02d:%02d", c.seconds / 60, c.seconds % 60));
            row.put("commentTime", day.format(new Date(c.at)));
            row.put("level", c.level);
            rows.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("totalPage", (list.size() + size - 1) / size);
        data.put("list", rows);
        return data;
    }
}
