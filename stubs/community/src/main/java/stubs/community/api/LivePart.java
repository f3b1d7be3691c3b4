// The live part of the community API replacement (stubs.community.api.ApiServer registers it): live
// rooms, their members, follows, diamonds, gifts, red packets, room managers and the operator's
// themes, kept in memory, and the IM address (/sync/scoket.html) of the socket server replacement,
// through which it pushes each room event (enter, chat, gift, red packet, manager, live ended) to
// the room's other members in the app's own message shapes. A room's id is its anchor's uid, as the
// app reads it.
package stubs.community.api;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubs.community.socket.RoomSocketServer;

public class LivePart implements ApiServer.Part, RoomSocketServer.Hooks {

    /** One anchor's room. */
    public static class Room {
        public int roomId;
        public String title = "";
        public String vdoid;
        public boolean live;
        /** 1 while the anchor has paused the live. */
        public int liveState;
        public long startedAt;
        /** How many times the anchor has gone live (1: a new anchor). */
        public int lives;
        public final Set<Integer> viewers = new LinkedHashSet<>();
        /** Everyone who entered during this live (its audience figure). */
        public final Set<Integer> audience = new HashSet<>();
        public final Set<Integer> managers = new LinkedHashSet<>();
        public int likes;
        /** Diamonds' worth of gifts received during this live. */
        public long bonds;
    }

    /** A diamond red packet sent in a room: its diamonds split into num shares when sent. */
    public static class RedPacket {
        public String key;
        public int from;
        public int room;
        public int diamond;
        public int num;
        public long sendtime;
        /** The shares not grabbed yet. */
        public final List<Integer> shares = new ArrayList<>();
        /** Who grabbed how many diamonds, in order. */
        public final Map<Integer, Integer> got = new LinkedHashMap<>();
    }

    /** A theme the operator puts together: its name, offered as a tag under the search box, and its anchors. */
    public static class Theme {
        public int id;
        public String name;
        public final Set<Integer> anchors = new LinkedHashSet<>();
    }

    private final Gson gson = new Gson();
    private final java.util.Random random = new java.util.Random();
    private final Map<String, RedPacket> redPackets = new LinkedHashMap<>();
    private int nextRedPacket = 1;
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private final Map<Integer, Set<Integer>> follows = new HashMap<>();
    private final Map<Integer, Theme> themes = new LinkedHashMap<>();
    private final Map<Integer, Long> diamonds = new HashMap<>();
    /** The room gifts on offer: gid, name, price in diamonds (category 2, "礼物"). */
    private static final Object[][] GIFTS = {{1001, "玫瑰", 1}, {1002, "棒棒糖", 10}, {1003, "跑车", 520}};
    /** The gift list's and its categories' keys, sent back by the app with each send. */
    private static final String GIFTS_MD5 = "gifts-" + java.util.Arrays.deepHashCode(GIFTS);
    private static final String CATEGORIES_MD5 = "categories-1";
    /** Where the gifts are recorded for the rank lists (set by whoever registers both parts). */
    public RankPart ranks;
    /** Where a gift's sender's VIP privilege comes from (set by whoever registers both parts). */
    public WalletPart wallet;
    /** The server it is registered with; its lock guards this part's state too. */
    final ApiServer api;
    private RoomSocketServer socket;
    private int nextVdoid = 1;

    public LivePart(ApiServer api) {
        this.api = api;
    }

    /** Starts the socket server replacement this part pushes through. */
    public LivePart start() throws java.io.IOException {
        socket = new RoomSocketServer(this).start();
        return this;
    }

    public RoomSocketServer socket() {
        return socket;
    }

    // ---- the other account's side, for a test playing it through the same server ----

    /** The account opens its room and goes live (what the app's create, enter and started calls do). */
    public Room goLive(int uid, String title) {
        synchronized (api) {
            Room r = createRoom(uid, title);
            started(r);
            return r;
        }
    }

    private void started(Room r) {
        r.live = true;
        r.lives++;
        r.startedAt = System.currentTimeMillis();
    }

    /** The account ends its live (what the app's /live/exitRoom.html does for the anchor). */
    public void endLive(int uid) {
        synchronized (api) {
            exitRoom(api.account(uid), rooms.get(uid));
        }
    }

    /** The account says something in the room (the app's /live/sendSpeak.html). */
    public void speak(int uid, int roomId, String text) {
        synchronized (api) {
            sendSpeak(api.account(uid), rooms.get(roomId), text, 0);
        }
    }

    /** The account sends num of a gift to the room's anchor (the app's /gift/send.html); the answer. */
    public Map<String, Object> sendGift(int uid, int roomId, int gid, int num) {
        synchronized (api) {
            return sendGift(api.account(uid), roomId, gid, num, GIFTS_MD5, CATEGORIES_MD5);
        }
    }

    /** The account sends a red packet in the room (the app's /redPacket/send.html); the answer's code and key. */
    public Map<String, Object> sendRedPacket(int uid, int roomId, int diamond, int num) {
        synchronized (api) {
            return sendRedPacket(api.account(uid), roomId, diamond, num, null);
        }
    }

    /** The account grabs a share of the red packet (the app's /redPacket/receive.html); the answer's code and num. */
    public Map<String, Object> grab(int uid, String key) {
        synchronized (api) {
            return receiveRedPacket(api.account(uid), redPackets.get(key));
        }
    }

    /** The operator sets up a theme of these anchors (operator config a test makes); its id. */
    public int theme(String name, int... anchors) {
        synchronized (api) {
            Theme t = new Theme();
            t.id = themes.size() + 1;
            t.name = name;
            for (int uid : anchors) {
                t.anchors.add(uid);
            }
            themes.put(t.id, t);
            return t.id;
        }
    }

    public RedPacket redPacket(String key) {
        synchronized (api) {
            return redPackets.get(key);
        }
    }

    public Room room(int roomId) {
        synchronized (api) {
            return rooms.get(roomId);
        }
    }

    public long diamonds(int uid) {
        synchronized (api) {
            return diamonds.getOrDefault(uid, 0L);
        }
    }

    /** A recharge the test makes for the account (no payment channel runs here). */
    public void recharge(int uid, long amount) {
        synchronized (api) {
            diamonds.put(uid, diamonds(uid) + amount);
        }
    }

    /** Takes the amount from the account's diamonds; false (nothing taken) when they are too few. */
    public boolean debit(int uid, long amount) {
        synchronized (api) {
            if (diamonds(uid) < amount) {
                return false;
            }
            diamonds.put(uid, diamonds(uid) - amount);
            return true;
        }
    }

    public boolean follows(int uid, int anchorUid) {
        synchronized (api) {
            return follows.getOrDefault(uid, new HashSet<>()).contains(anchorUid);
        }
    }

    // ---- RoomSocketServer.Hooks ----

    @Override
    public boolean authorized(long uid, String token) {
        synchronized (api) {
            return api.loggedIn(String.valueOf(uid), token) != null;
        }
    }

    @Override
    public void entered(long uid, int roomId) {
        synchronized (api) {
            Room r = rooms.get(roomId);
            ApiServer.Account a = api.account((int) uid);
            if (r == null || a == null || uid == roomId) {
                return;
            }
            r.viewers.add(a.uid);
            r.audience.add(a.uid);
            Map<String, Object> push = new LinkedHashMap<>();
            push.put("user", roomUser(a, r));
            push.put("roomuser", roomUser(a, r));
            push.put("num", r.viewers.size());
            Map<String, Object> tips = new LinkedHashMap<>();
            tips.put("type", 12);
            tips.put("msg", a.nickname + " 进入了直播间");
            push.put("tips", tips);
            socket.toRoom(roomId, 10024, gson.toJson(push), uid);
        }
    }

    // ---- ApiServer.Part ----

    @Override
    public void userFields(ApiServer.Account a, Map<String, Object> user) {
        user.put("diamond", diamonds(a.uid));
        // Chips are earned from gifts of chip price; no gift here has one.
        user.put("chip", 0);
    }

    @Override
    public Map<String, Object> answer(ApiServer server, String path, Map<String, String> p) {
        ApiServer.Account a = api.loggedIn(p.get("uid"), p.get("token"));
        if (a == null) {
            return path.startsWith("/live/") || path.startsWith("/room/") || path.startsWith("/redPacket/")
                    || path.startsWith("/gift/")
                    || path.equals("/sync/scoket.html") ? ApiServer.fail(-7, "登录已失效，请重新登录") : null;
        }
        switch (path) {
            case "/sync/scoket.html":
                return imAddress();
            case "/room/createnew.html":
                return createNew(a, p);
            case "/live/enterRoom.html":
            case "/live/reconnect.html":
                return enterRoom(a, rooms.get(ApiServer.parseUid(p.get("roomid"))));
            case "/live/liveStarted.html":
                return liveStarted(a);
            case "/live/changeLiveState.html":
                return changeLiveState(a, ApiServer.parseUid(p.get("state")));
            case "/live/exitRoom.html":
                return exitRoom(a, rooms.get(ApiServer.parseUid(p.get("roomid"))));
            case "/live/sendSpeak.html":
                return sendSpeak(a, rooms.get(ApiServer.parseUid(p.get("roomid"))), p.get("message"),
                        ApiServer.parseUid(p.get("danmu")));
            case "/live/getRoomOnlineUser.html":
                return onlineUsers(rooms.get(ApiServer.parseUid(p.get("roomid"))));
            case "/setting/updatelivegift.html":
                return giftList(p.get("md5"), p.get("categorymd5"));
            case "/setting/updatespecialresource.html":
                // No gift here has an animation resource to download: the list is empty.
                return ApiServer.withList(ApiServer.ok(), "data");
            case "/gift/send.html":
                return sendGift(a, ApiServer.parseUid(p.get("fid")), ApiServer.parseUid(p.get("gift")),
                        ApiServer.parseUid(p.get("num")), p.get("md5"), p.get("categorymd5"));
            case "/room/user.html":
                return roomUserCard(a, rooms.get(ApiServer.parseUid(p.get("roomid"))), api.account(ApiServer.parseUid(p.get("fid"))));
            case "/live/inviteControl.html":
                return setManager(a, rooms.get(ApiServer.parseUid(p.get("roomid"))), ApiServer.parseUid(p.get("toUid")), true);
            case "/live/cancelControl.html": {
                Map<String, Object> out = ApiServer.ok();
                for (String uid : String.valueOf(p.get("toUid")).split(",")) {
                    out = setManager(a, rooms.get(ApiServer.parseUid(p.get("roomid"))), ApiServer.parseUid(uid), false);
                }
                return out;
            }
            case "/room/getLiveControl.html":
                return managers(rooms.get(ApiServer.parseUid(p.get("roomId"))));
            case "/redPacket/getConfig.html":
                return redPacketConfig();
            case "/redPacket/send.html":
                return sendRedPacket(a, ApiServer.parseUid(p.get("roomid")), ApiServer.parseUid(p.get("diamond")),
                        ApiServer.parseUid(p.get("num")), p.get("title"));
            case "/redPacket/receive.html":
                return receiveRedPacket(a, redPackets.get(p.get("key")));
            case "/redPacket/getReceiveList.html":
                return redPacketDetail(a, redPackets.get(p.get("key")));
            case "/redPacket/getList.html":
                return redPacketList(ApiServer.parseUid(p.get("roomid")));
            case "/room/type.html":
                return roomsByType(a, ApiServer.parseUid(p.get("type")), ApiServer.parseUid(p.get("page")));
            case "/room/my.html":
                return roomList(followedRooms(a), ApiServer.parseUid(p.get("page")));
            case "/room/nearby.html":
                // No account here has a location: the list is empty.
                return ApiServer.withList(ApiServer.ok(), "rooms");
            case "/live/getThemeTags.html":
                return themeTags();
            case "/room/getThemeLives.html":
                return roomList(themeRooms(themes.get(ApiServer.parseUid(p.get("themeId")))), ApiServer.parseUid(p.get("page")));
            case "/room/like.html":
                follows.computeIfAbsent(a.uid, k -> new LinkedHashSet<>()).add(ApiServer.parseUid(p.get("roomId")));
                return ApiServer.ok();
            case "/room/unlike.html":
                follows.computeIfAbsent(a.uid, k -> new LinkedHashSet<>()).remove(ApiServer.parseUid(p.get("roomId")));
                return ApiServer.ok();
            default:
                return null;
        }
    }

    private Map<String, Object> imAddress() {
        Map<String, Object> r = ApiServer.ok();
        r.put("ip", socket.host());
        r.put("port", socket.port());
        return r;
    }

    private Room createRoom(int uid, String title) {
        Room r = rooms.computeIfAbsent(uid, k -> new Room());
        r.roomId = uid;
        r.title = title == null ? "" : title;
        r.vdoid = "v" + uid + "-" + nextVdoid++;
        r.live = false;
        r.liveState = 0;
        r.viewers.clear();
        r.audience.clear();
        r.likes = 0;
        r.bonds = 0;
        return r;
    }

    /** The real-name rule room creation follows (RealNamePart's code(uid)), or null for none. */
    public java.util.function.IntFunction<Integer> realNames;

    private Map<String, Object> createNew(ApiServer.Account a, Map<String, String> p) {
        Integer refused = realNames == null ? null : realNames.apply(a.uid);
        if (refused != null && refused != -65) {
            return ApiServer.fail(refused, "请先完成实名认证");
        }
        Room r = createRoom(a.uid, p.get("introduce"));
        Map<String, Object> out = ApiServer.ok();
        // The push address of the stream (the streaming stand-in sends nothing to it).
        out.put("url", "rtmp://127.0.0.1/live/" + r.vdoid);
        out.put("vdoid", r.vdoid);
        out.put("livingtype", 0);
        if (refused != null) {
            // Verification suggested: the room is made, the app offers the verification first.
            out.put("code", refused);
        }
        return out;
    }

    private Map<String, Object> enterRoom(ApiServer.Account a, Room r) {
        boolean anchor = r != null && r.roomId == a.uid;
        if (r == null || (!anchor && !r.live)) {
            Map<String, Object> out = ApiServer.fail(-20036, "直播已结束");
            ApiServer.Account owner = r == null ? null : api.account(r.roomId);
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("looknum", r == null ? 0 : r.audience.size());
            result.put("nickname", owner == null ? "" : owner.nickname);
            result.put("face", owner == null ? "" : owner.face);
            result.put("cause", 0);
            result.put("times", 0);
            result.put("liked", r != null && follows(a.uid, r.roomId));
            out.put("result", result);
            return out;
        }
        if (!anchor) {
            r.viewers.add(a.uid);
            r.audience.add(a.uid);
        }
        ApiServer.Account owner = api.account(r.roomId);
        Map<String, Object> room = new LinkedHashMap<>();
        room.put("roomId", r.roomId);
        room.put("uid", r.roomId);
        room.put("liveState", r.liveState);
        room.put("nickName", owner.nickname);
        room.put("face", owner.face);
        room.put("roomName", r.title);
        room.put("liveBonds", r.bonds);
        room.put("level", 1);
        room.put("lev", 1);
        room.put("rich", 0);
        room.put("monGuard", 0);
        room.put("lookSum", r.viewers.size());
        room.put("isLike", follows(a.uid, r.roomId) ? 1 : 0);
        room.put("isControl", r.managers.contains(a.uid) ? 1 : 0);
        Map<String, Object> out = ApiServer.ok();
        out.put("room", room);
        out.put("pullFlowUrl", "rtmp://127.0.0.1/live/" + r.vdoid);
        return out;
    }

    private Map<String, Object> liveStarted(ApiServer.Account a) {
        Room r = rooms.get(a.uid);
        if (r == null) {
            return ApiServer.fail(-1, "房间不存在");
        }
        if (!r.live) {
            started(r);
        }
        Map<String, Object> out = ApiServer.ok();
        out.put("livetime", System.currentTimeMillis() - r.startedAt);
        return out;
    }

    private Map<String, Object> changeLiveState(ApiServer.Account a, int state) {
        Room r = rooms.get(a.uid);
        if (r == null || !r.live) {
            // Not the anchor of a live room: nothing to pause or resume.
            return ApiServer.ok();
        }
        if (r.liveState != state) {
            r.liveState = state;
            Map<String, Object> push = new LinkedHashMap<>();
            push.put("state", state);
            socket.toRoom(r.roomId, 11004, gson.toJson(push), a.uid);
        }
        return ApiServer.ok();
    }

    private Map<String, Object> exitRoom(ApiServer.Account a, Room r) {
        if (r == null) {
            return ApiServer.ok();
        }
        if (r.roomId != a.uid) {
            r.viewers.remove(a.uid);
            socket.leaveRoom(a.uid, r.roomId);
            Map<String, Object> push = new LinkedHashMap<>();
            push.put("user", roomUser(a, r));
            push.put("num", r.viewers.size());
            socket.toRoom(r.roomId, 10001, gson.toJson(push), a.uid);
            return ApiServer.ok();
        }
        long seconds = r.live ? (System.currentTimeMillis() - r.startedAt) / 1000 : 0;
        r.live = false;
        Map<String, Object> end = new LinkedHashMap<>();
        end.put("code", 1);
        end.put("times", seconds);
        end.put("looknum", r.audience.size());
        end.put("likenum", r.likes);
        end.put("bonds", r.bonds);
        end.put("cause", 0);
        end.put("roomId", r.roomId);
        end.put("nickname", a.nickname);
        end.put("face", a.face);
        socket.toRoom(r.roomId, 11001, gson.toJson(end), a.uid);
        socket.leaveRoom(a.uid, r.roomId);
        for (Integer viewer : r.viewers) {
            socket.leaveRoom(viewer, r.roomId);
        }
        r.viewers.clear();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("vdoid", r.vdoid);
        result.put("looknum", r.audience.size());
        result.put("likenum", r.likes);
        result.put("bonds", r.bonds);
        result.put("chipnum", 0);
        result.put("cause", 0);
        result.put("msg", "");
        result.put("times", seconds);
        Map<String, Object> out = ApiServer.ok();
        out.put("result", result);
        return out;
    }

    private Map<String, Object> sendSpeak(ApiServer.Account a, Room r, String text, int danmu) {
        if (r == null || !r.live) {
            return ApiServer.fail(-20036, "直播已结束");
        }
        if (text == null || text.trim().isEmpty()) {
            return ApiServer.fail(-1, "请输入内容");
        }
        Map<String, Object> msg = new LinkedHashMap<>();
        msg.put("type", 1);
        msg.put("uid", a.uid);
        msg.put("nickname", a.nickname);
        msg.put("face", a.face);
        msg.put("sex", a.sex);
        msg.put("level", 1);
        msg.put("lev", 1);
        msg.put("msg", text);
        msg.put("isshow", 1);
        msg.put("danmu", danmu == 1 ? 1 : 0);
        msg.put("msgtype", 0);
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("msg", msg);
        // Everyone in the room gets it, the sender too: that is how the sender's own line appears.
        socket.toRoom(r.roomId, 9999, gson.toJson(push), -1);
        return ApiServer.ok();
    }

    private static Map<String, Object> gift(Object[] g) {
        Map<String, Object> gift = new LinkedHashMap<>();
        gift.put("gid", g[0]);
        gift.put("name", g[1]);
        gift.put("price", g[2]);
        gift.put("giveprice", g[2]);
        gift.put("richnum", g[2]);
        gift.put("hotnum", g[2]);
        gift.put("currency", 3);
        gift.put("category", 2);
        gift.put("level", 1);
        gift.put("version", 0);
        gift.put("gifttype", 0);
        gift.put("resource", "");
        gift.put("giftdesc", "送出{giftname}，主播获得{bonds}萤火");
        return gift;
    }

    /** The room gifts, or -21 (nothing newer) when the app already holds this list. */
    public Map<String, Object> giftList(String md5, String categorymd5) {
        if (GIFTS_MD5.equals(md5) && CATEGORIES_MD5.equals(categorymd5)) {
            return ApiServer.fail(-21, "");
        }
        List<Object> data = new ArrayList<>();
        for (Object[] g : GIFTS) {
            data.add(gift(g));
        }
        Map<String, Object> category = new LinkedHashMap<>();
        category.put("gcid", 2);
        category.put("position", 0);
        category.put("gcname", "礼物");
        List<Object> categories = new ArrayList<>();
        categories.add(category);
        Map<String, Object> out = ApiServer.ok();
        out.put("data", data);
        out.put("categorydata", categories);
        out.put("md5", GIFTS_MD5);
        out.put("categorymd5", CATEGORIES_MD5);
        return out;
    }

    /**
     * A gift to the anchor of the room: num times the gift's price is taken from the sender's
     * diamonds (-100 when they are too few), recorded for the ranks and pushed to the room (10036).
     */
    private Map<String, Object> sendGift(ApiServer.Account a, int to, int gid, int num, String md5, String categorymd5) {
        Object[] g = null;
        for (Object[] each : GIFTS) {
            if ((Integer) each[0] == gid) {
                g = each;
            }
        }
        if (!GIFTS_MD5.equals(md5) || !CATEGORIES_MD5.equals(categorymd5) || g == null) {
            // The app's list is not this server's: it reloads it.
            return ApiServer.fail(-201, "礼物已更新");
        }
        Room r = rooms.get(to);
        ApiServer.Account anchor = api.account(to);
        if (r == null || !r.live || anchor == null) {
            return ApiServer.fail(-20036, "直播已结束");
        }
        long cost = (long) (Integer) g[2] * Math.max(1, num);
        long balance = diamonds(a.uid);
        if (balance < cost) {
            return ApiServer.fail(-100, "钻石不足");
        }
        diamonds.put(a.uid, balance - cost);
        r.bonds += cost;
        if (ranks != null) {
            ranks.gift(a.uid, to, cost);
        }
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("gid", gid);
        push.put("num", Math.max(1, num));
        push.put("giftInfo", gift(g));
        // The sender's level, from all the diamonds it gave (this gift's too), and its VIP privilege.
        Map<String, Object> from = roomUser(a, r);
        if (ranks != null) {
            int level = RankPart.level(ranks.scores(false, 0, Long.MAX_VALUE).getOrDefault(a.uid, 0L));
            from.put("level", level);
            from.put("lev", level);
        }
        if (wallet != null) {
            Map<String, Object> privilege = new LinkedHashMap<>();
            privilege.put("richPower", wallet.vipDaysLeft(a.uid) > 0 ? 1 : 0);
            from.put("privilege", privilege);
        }
        push.put("fromuser", from);
        push.put("touser", roomUser(anchor, r));
        push.put("sendType", 0);
        try {
            // The app URL-decodes this push before reading it.
            socket.toRoom(r.roomId, 10036, java.net.URLEncoder.encode(gson.toJson(push), "UTF-8"), -1);
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> changed = new LinkedHashMap<>();
        changed.put("diamond", balance - cost);
        Map<String, Object> cv = new LinkedHashMap<>();
        cv.put("lastTime", System.currentTimeMillis());
        cv.put("changed", changed);
        Map<String, Object> gave = new LinkedHashMap<>();
        gave.put("gid", gid);
        Map<String, Object> out = ApiServer.ok();
        out.put("cv", cv);
        out.put("gift", gave);
        out.put("giftbonds", r.bonds);
        return out;
    }

    /** A user's card in a room: who they are and whether they manage the room. */
    private Map<String, Object> roomUserCard(ApiServer.Account viewer, Room r, ApiServer.Account u) {
        if (u == null) {
            return ApiServer.fail(-1, "用户不存在");
        }
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("uid", u.uid);
        user.put("nickname", u.nickname);
        user.put("face", u.face);
        user.put("sex", u.sex);
        user.put("sign", u.sign);
        user.put("lev", 1);
        user.put("level", 1);
        user.put("roomId", r != null && r.roomId == u.uid ? u.uid : 0);
        Map<String, Object> out = ApiServer.ok();
        out.put("user", user);
        out.put("like", follows(viewer.uid, u.uid) ? 1 : 0);
        out.put("likeme", follows(u.uid, viewer.uid) ? 1 : 0);
        out.put("gag", false);
        out.put("liveControl", r != null && r.managers.contains(u.uid));
        return out;
    }

    /**
     * The anchor makes a user a manager of the room or takes it back; the user hears it (10041,
     * 10043) and the room's enter answer says so from then on.
     */
    private Map<String, Object> setManager(ApiServer.Account a, Room r, int uid, boolean manager) {
        ApiServer.Account u = api.account(uid);
        if (r == null || r.roomId != a.uid) {
            return ApiServer.fail(-1, "只有主播可以设置管理员");
        }
        if (u == null || uid == a.uid) {
            return ApiServer.fail(-1, "用户不存在");
        }
        if (manager ? !r.managers.add(uid) : !r.managers.remove(uid)) {
            return ApiServer.fail(-1, manager ? "已经是管理员了" : "不是管理员");
        }
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("code", 1);
        push.put("roomId", r.roomId);
        push.put("uid", uid);
        push.put("nickname", u.nickname);
        socket.toUser(uid, manager ? 10041 : 10043, r.roomId, gson.toJson(push));
        Map<String, Object> out = ApiServer.ok();
        out.put("msg", manager ? "设置成功" : "已取消");
        out.put("detail", out.get("msg"));
        return out;
    }

    private Map<String, Object> managers(Room r) {
        List<Object> list = new ArrayList<>();
        if (r != null) {
            for (Integer uid : r.managers) {
                ApiServer.Account m = api.account(uid);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("uid", m.uid);
                row.put("nickname", m.nickname);
                row.put("faceimg", m.face);
                row.put("lev", 1);
                row.put("level", 1);
                list.add(row);
            }
        }
        Map<String, Object> out = ApiServer.ok();
        out.put("controls", list);
        return out;
    }

    private static final int RED_PACKET_MIN = 1;
    private static final int RED_PACKET_MAX = 10000;
    private static final int RED_PACKET_SHARES = 100;

    /** The limits of a diamond red packet; the sender pays exactly what it puts in (no extra). */
    private Map<String, Object> redPacketConfig() {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("isopen", 1);
        config.put("mindiamond", RED_PACKET_MIN);
        config.put("maxdiamond", RED_PACKET_MAX);
        config.put("senddiamond", 0);
        config.put("maxall", RED_PACKET_SHARES);
        config.put("maxroom", RED_PACKET_SHARES);
        config.put("time", 3000);
        config.put("waittime", 0);
        Map<String, Object> out = ApiServer.ok();
        out.put("config", config);
        return out;
    }

    /**
     * The sender's diamonds (-100 when too few) are split into num random shares of at least one
     * each, and the room hears that a red packet is there to grab (10050).
     */
    private Map<String, Object> sendRedPacket(ApiServer.Account a, int roomId, int diamond, int num, String title) {
        Room r = rooms.get(roomId);
        if (r == null || !r.live) {
            return ApiServer.fail(-20036, "直播已结束");
        }
        if (num < 1 || num > RED_PACKET_SHARES || diamond < Math.max(num, RED_PACKET_MIN) || diamond > RED_PACKET_MAX) {
            return ApiServer.fail(-1, "红包钻石或个数不对");
        }
        long balance = diamonds(a.uid);
        if (balance < diamond) {
            return ApiServer.fail(-100, "钻石不足");
        }
        diamonds.put(a.uid, balance - diamond);
        RedPacket rp = new RedPacket();
        rp.key = roomId + "-" + nextRedPacket++;
        rp.from = a.uid;
        rp.room = roomId;
        rp.diamond = diamond;
        rp.num = num;
        rp.sendtime = System.currentTimeMillis();
        // num - 1 distinct cut points in 1..diamond-1 give num shares of at least one diamond.
        java.util.TreeSet<Integer> cuts = new java.util.TreeSet<>();
        while (cuts.size() < num - 1) {
            cuts.add(1 + random.nextInt(diamond - 1));
        }
        int last = 0;
        for (int cut : cuts) {
            rp.shares.add(cut - last);
            last = cut;
        }
        rp.shares.add(diamond - last);
        redPackets.put(rp.key, rp);
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("roomid", roomId);
        push.put("uid", a.uid);
        push.put("key", rp.key);
        push.put("num", num);
        push.put("diamond", diamond);
        push.put("nickname", a.nickname);
        push.put("face", a.face);
        socket.toRoom(roomId, 10050, gson.toJson(push), -1);
        Map<String, Object> cv = new LinkedHashMap<>();
        cv.put("diamond", balance - diamond);
        Map<String, Object> out = ApiServer.ok();
        out.put("key", rp.key);
        out.put("cv", cv);
        return out;
    }

    /** One share for the account: -20005 when it already has one, -20004 when none is left. */
    private Map<String, Object> receiveRedPacket(ApiServer.Account a, RedPacket rp) {
        if (rp == null) {
            return ApiServer.fail(-1, "红包不存在");
        }
        ApiServer.Account sender = api.account(rp.from);
        Map<String, Object> out;
        if (rp.got.containsKey(a.uid)) {
            out = ApiServer.fail(-20005, "你已经抢过这个红包了");
            out.put("num", rp.got.get(a.uid));
        } else if (rp.shares.isEmpty()) {
            out = ApiServer.fail(-20004, "红包已被抢完");
            out.put("num", 0);
        } else {
            int share = rp.shares.remove(random.nextInt(rp.shares.size()));
            rp.got.put(a.uid, share);
            diamonds.put(a.uid, diamonds(a.uid) + share);
            out = ApiServer.ok();
            out.put("num", share);
        }
        out.put("nickname", sender.nickname);
        out.put("face", sender.face);
        out.put("time", rp.sendtime);
        out.put("status", rp.shares.isEmpty() ? 4 : 1);
        return out;
    }

    /** The red packet (getnum: what the asking account got of it) and who got what. */
    private Map<String, Object> redPacketDetail(ApiServer.Account a, RedPacket rp) {
        if (rp == null) {
            return ApiServer.fail(-1, "红包不存在");
        }
        ApiServer.Account sender = api.account(rp.from);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("title", sender.nickname);
        info.put("face", sender.face);
        info.put("num", rp.num);
        info.put("diamond", rp.diamond);
        info.put("getnum", rp.got.getOrDefault(a.uid, 0));
        List<Object> list = new ArrayList<>();
        rp.got.forEach((uid, share) -> {
            ApiServer.Account g = api.account(uid);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("face", g.face);
            row.put("nickname", g.nickname);
            row.put("num", share);
            list.add(row);
        });
        Map<String, Object> out = ApiServer.ok();
        out.put("info", info);
        out.put("list", list);
        return out;
    }

    /** The room's red packets that still have shares. */
    private Map<String, Object> redPacketList(int roomId) {
        List<Object> list = new ArrayList<>();
        for (RedPacket rp : redPackets.values()) {
            if (rp.room == roomId && !rp.shares.isEmpty()) {
                ApiServer.Account sender = api.account(rp.from);
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("rkey", rp.key);
                row.put("room", rp.room);
                row.put("uid", rp.from);
                row.put("nickname", sender.nickname);
                row.put("face", sender.face);
                row.put("diamond", rp.diamond);
                row.put("num", rp.num);
                row.put("getnum", rp.got.size());
                row.put("sendtime", rp.sendtime);
                row.put("exptime", 0);
                row.put("rtype", 1);
                row.put("status", 1);
                row.put("title", sender.nickname + "的红包");
                list.add(row);
            }
        }
        Map<String, Object> out = ApiServer.ok();
        out.put("list", list);
        return out;
    }

    private Map<String, Object> onlineUsers(Room r) {
        List<Object> users = new ArrayList<>();
        if (r != null) {
            for (Integer uid : r.viewers) {
                ApiServer.Account v = api.account(uid);
                if (v != null) {
                    users.add(roomUser(v, r));
                }
            }
        }
        Map<String, Object> out = ApiServer.ok();
        out.put("users", users);
        return out;
    }

    private Map<String, Object> roomUser(ApiServer.Account a, Room r) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("uid", a.uid);
        u.put("nickname", a.nickname);
        u.put("face", a.face);
        u.put("sex", a.sex);
        u.put("level", 1);
        u.put("lev", 1);
        u.put("age", 0);
        u.put("isdisplay", 1);
        u.put("enterTime", System.currentTimeMillis());
        u.put("gag", 0);
        return u;
    }

    /** Type 2 hot (most viewers first), 1 newest (latest start first), 3 followed, 5 new anchors. */
    private Map<String, Object> roomsByType(ApiServer.Account a, int type, int page) {
        List<Room> list = new ArrayList<>();
        if (type == 3) {
            list = followedRooms(a);
        } else {
            for (Room r : rooms.values()) {
                if (r.live && (type != 5 || r.lives == 1)) {
                    list.add(r);
                }
            }
            if (type == 2) {
                list.sort((x, y) -> x.viewers.size() != y.viewers.size() ? y.viewers.size() - x.viewers.size()
                        : Long.compare(y.startedAt, x.startedAt));
            } else {
                list.sort((x, y) -> Long.compare(y.startedAt, x.startedAt));
            }
        }
        Map<String, Object> out = roomList(list, page);
        out.put("recommend", new ArrayList<>());
        return out;
    }

    /** The themes' tags, offered as hot searches: each opens its theme's rooms. */
    private Map<String, Object> themeTags() {
        List<Object> tags = new ArrayList<>();
        for (Theme t : themes.values()) {
            Map<String, Object> e = new LinkedHashMap<>();
            e.put("tag", t.name);
            e.put("themeid", t.id);
            e.put("name", t.name);
            tags.add(e);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("hotSearchList", tags);
        return r;
    }

    /** The live rooms of the theme's anchors, the newest live first. */
    private List<Room> themeRooms(Theme t) {
        List<Room> list = new ArrayList<>();
        for (Integer anchor : t == null ? new HashSet<Integer>() : t.anchors) {
            Room r = rooms.get(anchor);
            if (r != null && r.live) {
                list.add(r);
            }
        }
        list.sort((x, y) -> Long.compare(y.startedAt, x.startedAt));
        return list;
    }

    private List<Room> followedRooms(ApiServer.Account a) {
        List<Room> list = new ArrayList<>();
        for (Integer anchor : follows.getOrDefault(a.uid, new HashSet<>())) {
            Room r = rooms.get(anchor);
            if (r != null && r.live) {
                list.add(r);
            }
        }
        return list;
    }

    private Map<String, Object> roomList(List<Room> list, int page) {
        List<Object> out = new ArrayList<>();
        // One page holds everything here; later pages are empty.
        if (page <= 1) {
            for (Room r : list) {
                ApiServer.Account owner = api.account(r.roomId);
                Map<String, Object> e = new LinkedHashMap<>();
                e.put("roomId", r.roomId);
                e.put("nickname", owner.nickname);
                e.put("face", owner.face);
                e.put("faceimg", owner.face);
                e.put("level", 1);
                // The room goes by its anchor's name; introduce is the title given at going live.
                e.put("roomName", owner.nickname);
                e.put("introduce", r.title);
                e.put("sex", owner.sex);
                e.put("hot", r.viewers.size());
                e.put("like", r.likes);
                e.put("onlineState", r.liveState);
                e.put("isShow", 1);
                e.put("isNew", 1);
                e.put("lastLiveTime", r.startedAt);
                out.add(e);
            }
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("rooms", out);
        return r;
    }
}
