// The game-centre API replacement's friend calls (see GameApiServer): friend requests (apply, list,
// unread count, agree, refuse), the friend list with the remarks each account set, removing a friend,
// one user's friend info, searching users by their number, a user's public profile for the IM
// screens, the text of an account's QR code, and the chat's message check (no words are barred). Everything is kept in memory and computed from
// what the accounts did; the caller is the signed-in account (the "uuid" header).
package stubs.show.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FriendPart implements GameApiServer.Part {

    /** The QR code text of an account: what the program's scanner reads back (a link to the user's page). */
    public static final String QR_PREFIX = "metaapp://qrcode/scan?type=home_page&id=";

    /** A friend request: from whom to whom, why, and whether it was answered (0 waiting, 1 agreed, 2 refused). */
    static final class Request {
        String from;
        String to;
        String reason;
        String gamePackageName;
        int status;
        boolean read;
    }

    private final List<Request> requests = new ArrayList<>();
    /** Who has whom as a friend (one direction each). */
    private final Map<String, Set<String>> friends = new HashMap<>();
    /** The remark account A set for account B, keyed "A|B". */
    private final Map<String, String> remarks = new HashMap<>();

    /** Whether an account is online (its IM client connected); the start points it at the IM server. */
    public volatile java.util.function.Predicate<String> online = uuid -> false;

    /** Whether {@code a} has {@code b} in its friend list. */
    public synchronized boolean isFriend(String a, String b) {
        return friends.getOrDefault(a, new LinkedHashSet<>()).contains(b);
    }

    /** Whether {@code from} asked {@code to} for the friendship and no answer came yet. */
    public synchronized boolean hasAsked(String from, String to) {
        return requests.stream().anyMatch(r -> r.from.equals(from) && r.to.equals(to) && r.status == 0);
    }

    @Override
    public synchronized Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        if (!call.path.startsWith("friend/") && !call.path.equals("im/user/simple") && !call.path.equals("im/message/check")) {
            return null;
        }
        GameApiServer.Account me = call.account;
        if (me == null) {
            return GameApiServer.error(401, "请先登录");
        }
        switch (call.path) {
            case "friend/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (String uuid : friends.getOrDefault(me.uuid, new LinkedHashSet<>())) {
                    list.add(friendInfo(api, me, api.accountByUuid(uuid)));
                }
                return GameApiServer.ok(list);
            }
            case "friend/info": {
                GameApiServer.Account other = api.accountByUuid(call.string("uuid"));
                return other == null ? GameApiServer.error(404, "用户不存在") : GameApiServer.ok(friendInfo(api, me, other));
            }
            case "im/user/simple": {
                GameApiServer.Account other = api.accountByUuid(call.string("uuid"));
                if (other == null) {
                    return GameApiServer.error(404, "用户不存在");
                }
                Map<String, Object> u = new LinkedHashMap<>();
                u.put("uuid", other.uuid);
                u.put("nickname", other.nickname);
                // never null: the IM screens parse it as a Uri
                u.put("avatar", other.avatar == null ? "" : other.avatar);
                u.put("gender", other.gender);
                u.put("remark", remarks.get(me.uuid + "|" + other.uuid));
                u.put("metaNumber", other.metaNumber);
                return GameApiServer.ok(u);
            }
            case "friend/search": {
                String keyword = call.string("keyword");
                List<Map<String, Object>> list = new ArrayList<>();
                for (GameApiServer.Account a : api.accounts()) {
                    if (keyword != null && keyword.equals(a.metaNumber)) {
                        Map<String, Object> r = new LinkedHashMap<>();
                        r.put("uuid", a.uuid);
                        r.put("name", a.nickname);
                        r.put("avatar", a.avatar);
                        r.put("gender", a.gender);
                        r.put("metaNumber", a.metaNumber);
                        r.put("bothFriend", isFriend(me.uuid, a.uuid) && isFriend(a.uuid, me.uuid));
                        r.put("isSelf", a == me);
                        list.add(r);
                    }
                }
                return GameApiServer.ok(page(list, (int) call.number("pageNum", 1), (int) call.number("pageSize", 20)));
            }
            case "friend/apply": {
                GameApiServer.Account other = api.accountByUuid(call.string("friendId"));
                if (other == null || other == me) {
                    return GameApiServer.error(400, "无法添加该用户");
                }
                if (isFriend(me.uuid, other.uuid) && isFriend(other.uuid, me.uuid)) {
                    return GameApiServer.error(400, "你们已经是好友了");
                }
                Request r = new Request();
                r.from = me.uuid;
                r.to = other.uuid;
                r.reason = call.string("reason");
                r.gamePackageName = call.string("gamePackageName");
                requests.removeIf(old -> old.from.equals(r.from) && old.to.equals(r.to) && old.status == 0);
                requests.add(r);
                return GameApiServer.ok(true);
            }
            case "friend/request/list": {
                List<Map<String, Object>> list = new ArrayList<>();
                for (int i = requests.size() - 1; i >= 0; i--) {
                    Request r = requests.get(i);
                    if (r.to.equals(me.uuid)) {
                        GameApiServer.Account from = api.accountByUuid(r.from);
                        Map<String, Object> m = new LinkedHashMap<>();
                        m.put("uuid", from.uuid);
                        m.put("name", from.nickname);
                        m.put("avatar", from.avatar);
                        m.put("gamePackageName", r.gamePackageName);
                        m.put("reason", r.reason);
                        m.put("status", r.status);
                        list.add(m);
                    }
                }
                return GameApiServer.ok(page(list, (int) call.number("pageNum", 1), (int) call.number("pageSize", 20)));
            }
            case "friend/request/unread": {
                int n = 0;
                for (Request r : requests) {
                    if (r.to.equals(me.uuid) && r.status == 0 && !r.read) {
                        n++;
                    }
                }
                return GameApiServer.ok(n);
            }
            case "friend/request/read": {
                for (Request r : requests) {
                    if (r.to.equals(me.uuid)) {
                        r.read = true;
                    }
                }
                return GameApiServer.ok(true);
            }
            case "friend/agree":
            case "friend/disagree": {
                String from = call.string("uuid");
                boolean agree = call.path.equals("friend/agree");
                boolean found = false;
                for (Request r : requests) {
                    if (r.from.equals(from) && r.to.equals(me.uuid) && r.status == 0) {
                        r.status = agree ? 1 : 2;
                        r.read = true;
                        found = true;
                    }
                }
                if (!found) {
                    return GameApiServer.error(400, "好友申请不存在");
                }
                if (agree) {
                    friends.computeIfAbsent(me.uuid, k -> new LinkedHashSet<>()).add(from);
                    friends.computeIfAbsent(from, k -> new LinkedHashSet<>()).add(me.uuid);
                }
                return GameApiServer.ok(true);
            }
            case "friend/delete": {
                String other = call.string("uuid");
                if (!friends.getOrDefault(me.uuid, new LinkedHashSet<>()).remove(other)) {
                    return GameApiServer.error(400, "不是好友");
                }
                remarks.remove(me.uuid + "|" + other);
                return GameApiServer.ok(true);
            }
            case "friend/remark": {
                String other = call.string("uuid");
                if (!isFriend(me.uuid, other)) {
                    return GameApiServer.error(400, "不是好友");
                }
                String remark = call.string("remark");
                if (remark == null || remark.trim().isEmpty()) {
                    remarks.remove(me.uuid + "|" + other);
                } else {
                    remarks.put(me.uuid + "|" + other, remark);
                }
                return GameApiServer.ok(true);
            }
            case "im/message/check":
                // no words are barred here: a message to an existing user may be sent
                return api.accountByUuid(call.string("toUuid")) == null ? GameApiServer.error(404, "用户不存在") : GameApiServer.ok(true);
            case "friend/qrcode":
                return GameApiServer.ok(QR_PREFIX + me.uuid);
            default:
                return null;
        }
    }

    /** {@code other} as {@code me} sees them (FriendInfo's JSON shape). */
    private Map<String, Object> friendInfo(GameApiServer api, GameApiServer.Account me, GameApiServer.Account other) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("uuid", other.uuid);
        f.put("name", other.nickname);
        f.put("avatar", other.avatar);
        f.put("remark", remarks.get(me.uuid + "|" + other.uuid));
        f.put("gender", other.gender);
        f.put("metaNumber", other.metaNumber);
        f.put("bothFriend", isFriend(me.uuid, other.uuid) && isFriend(other.uuid, me.uuid));
        // the server's status: 1 online (FriendStatusKt.toLocalStatus makes it the app's ONLINE), 0 not
        f.put("status", Map.of("status", online.test(other.uuid) ? 1 : 0));
        return f;
    }

    /** One page of the list (PagingDataResult's JSON shape); pages count from 1. */
    private static Map<String, Object> page(List<Map<String, Object>> all, int pageNum, int pageSize) {
        int from = Math.min(all.size(), Math.max(0, (pageNum - 1) * pageSize));
        int to = Math.min(all.size(), from + pageSize);
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("dataList", new ArrayList<>(all.subList(from, to)));
        p.put("first", pageNum <= 1);
        p.put("end", to >= all.size());
        p.put("pageNum", pageNum);
        p.put("pageSize", pageSize);
        p.put("total", all.size());
        return p;
    }
}
