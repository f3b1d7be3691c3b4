// The chat, friend and message calls of the community app's API replacement (ApiServer.Part): it
// keeps in memory each account's friends (their group "set" and remark), friend requests and block
// list, and hands the chat server replacement (stubs.community.chat.ChatServer) what the real app
// server hands its chat service: each account's IM password and block list.
// Served: /sync/scoket.html (the IM password; the socket address is the live part's),
// /sync/friend.html and /friend/set.html (friends and groups, blocked ones in group 666),
// /user/searchmore.html (accounts by nickname or id), /friend/apply.html, /friend/applylist.html,
// /friend/add.html (accept: both become friends; the requester's app is told over its socket, 2011), /friend/delapply.html, /friend/upmarkname.html,
// /friend/upgroup.html, /friend/delete_v2.html, /friend/black.html, /friend/cancel/black.html,
// /imchat/sendchat.html (the push to the addressee's phone: no push service here, dropped),
// /setting/expression.html (the sticker set's digest, the chat sticker panels' hot data),
// /friend/contacts.html (the phone book's numbers matched against the accounts' phones: 0 no
// account, 1 a friend, 2 an account not yet a friend), /friend/upsms.html (an SMS invite sent to a
// number, kept per sender), /sync/userinfo.html (another account's info, as the 1v1 chat's title
// shows it, with whether the two are friends), /upload/img.html (a chat picture, the multipart file
// "img": kept and served at the path its answer gives as the picture's key),
// /zone/setting/img/face.html and /zone/delete/img.html (the profile's photo wall as the album
// viewer changes it: a photo of the account's, named by its key with the "_mini" of its thumbnail,
// becomes its avatar; a photo is taken off the wall, and a photo no longer there is gone already).
package stubs.community.api;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import stubs.community.chat.ChatServer;
import stubs.community.socket.RoomSocketServer;

public class ChatPart implements ApiServer.Part {

    /** The group a new friend joins, and the block list's group. */
    static final String FRIENDS_SET = "4";
    static final String BLACK_SET = "666";

    /** One account's link to another: its group and the remark it gave. */
    private static class Link {
        String setId = FRIENDS_SET;
        /** The group before a block, given back on unblocking. */
        String setBeforeBlock = FRIENDS_SET;
        String markname = "";
    }

    /** A friend request. */
    private static class Apply {
        int uid;
        int from;
        String reason;
        /** 1: waiting, 2: accepted. */
        int state = 1;
        long time = System.currentTimeMillis();
    }

    private final ChatServer chat;
    private final Map<Integer, Map<Integer, Link>> links = new LinkedHashMap<>();
    private final Map<Integer, List<Apply>> applies = new LinkedHashMap<>();
    /** The numbers each account invited by SMS. */
    private final Map<Integer, List<String>> invites = new LinkedHashMap<>();
    /** Port of the app's socket server, answered with the IM password (set by the part serving it). */
    public int socketPort;

    /** The profiles' photo walls (where the profile part is registered too), or null. */
    public ProfilePart profiles;

    /** The app's socket server, which tells a requester that their request was accepted, or null. */
    public RoomSocketServer socket;

    public ChatPart(ChatServer chat) {
        this.chat = chat;
    }

    /** Chat pictures uploaded so far (their paths' numbers). */
    private int pictures;

    /** The chat's sticker set the app ships (expression/01.gif ... 21.gif), named by its digest. */
    private static final String EXPRESSION_SET = "expression/01-21.gif";

    @Override
    public synchronized Map<String, Object> answer(ApiServer api, String path, Map<String, String> p) {
        if ("/setting/expression.html".equals(path)) {
            // The sticker set's hot data: the chat's sticker panels list the stickers once it is in.
            Map<String, Object> r = ApiServer.ok();
            r.put("expressionMd5", java.util.UUID.nameUUIDFromBytes(EXPRESSION_SET.getBytes()).toString().replace("-", ""));
            return r;
        }
        if (!Arrays.asList("/sync/scoket.html", "/sync/friend.html", "/friend/set.html", "/user/searchmore.html",
                "/friend/apply.html", "/friend/applylist.html", "/friend/add.html", "/friend/delapply.html",
                "/friend/upmarkname.html", "/friend/upgroup.html", "/friend/delete_v2.html", "/friend/black.html",
                "/friend/cancel/black.html", "/imchat/sendchat.html", "/friend/contacts.html", "/friend/upsms.html",
                "/sync/userinfo.html", "/upload/img.html", "/zone/setting/img/face.html", "/zone/delete/img.html").contains(path)) {
            return null;
        }
        ApiServer.Account me = api.loggedIn(p.get("uid"), p.get("token"));
        if (me == null) {
            return ApiServer.fail(-7, "登录已失效，请重新登录");
        }
        ApiServer.Account other = api.account(ApiServer.parseUid(p.get("fid")));
        Map<String, Object> r = ApiServer.ok();
        switch (path) {
            case "/sync/scoket.html":
                r.put("ip", "127.0.0.1");
                r.put("port", socketPort);
                r.put("impwd", chat.password(String.valueOf(me.uid)));
                return r;
            case "/sync/friend.html":
                return friends(api, me);
            case "/friend/set.html":
                return sets(me);
            case "/user/searchmore.html":
                return search(api, me, p.get("keyword"));
            case "/imchat/sendchat.html":
                return r;
            case "/friend/applylist.html":
                return applyList(api, me);
            case "/friend/contacts.html":
                return contacts(api, me, p.get("number"));
            case "/friend/upsms.html":
                invites.computeIfAbsent(me.uid, k -> new ArrayList<>()).add(p.get("phone"));
                return r;
            case "/upload/img.html": {
                stubs.community.api.Multipart.FilePart img = api.uploads().get("img");
                if (img == null || img.bytes.length == 0) {
                    return ApiServer.fail(-1, "没有收到图片");
                }
                String key = "/chat/" + me.uid + "/" + (++pictures) + "-" + img.fileName;
                api.store(key, img.bytes);
                r.put("imgkey", key);
                r.put("imgdownurl", key);
                return r;
            }
            case "/zone/setting/img/face.html":
            case "/zone/delete/img.html": {
                if (profiles == null) {
                    return null;
                }
                String resource = p.get("resource") == null ? "" : p.get("resource");
                synchronized (profiles) {
                    List<String> photos = profiles.profile(me.uid).photos;
                    if (path.equals("/zone/delete/img.html")) {
                        photos.remove(resource);
                        return r;
                    }
                    String photo = resource.endsWith("_mini") ? resource.substring(0, resource.length() - 5) : resource;
                    if (!photos.contains(photo)) {
                        return ApiServer.fail(-1, "图片不存在");
                    }
                    me.face = photo;
                }
                return r;
            }
            default:
                break;
        }
        if (other == null) {
            return ApiServer.fail(-8, "用户不存在");
        }
        Map<Integer, Link> mine = linksOf(me.uid);
        switch (path) {
            case "/sync/userinfo.html": {
                Map<String, Object> user = person(other);
                user.put("isfriend", isFriend(me.uid, other.uid) ? 1 : 0);
                user.put("setId", mine.containsKey(other.uid) ? mine.get(other.uid).setId : "");
                r.put("user", user);
                return r;
            }
            case "/friend/apply.html":
                if (isFriend(me.uid, other.uid)) {
                    return ApiServer.fail(-2, "你们已经是好友了");
                }
                Apply a = new Apply();
                a.uid = me.uid;
                a.from = ApiServer.parseUid(p.get("from"));
                a.reason = p.get("reason");
                List<Apply> list = appliesTo(other.uid);
                list.removeIf(old -> old.uid == me.uid);
                list.add(0, a);
                return r;
            case "/friend/add.html":
                Apply apply = applyFrom(me.uid, other.uid);
                if (apply == null) {
                    return ApiServer.fail(-3, "好友申请已失效");
                }
                if ("1".equals(p.get("result"))) {
                    apply.state = 2;
                    Link l = mine.computeIfAbsent(other.uid, k -> new Link());
                    l.setId = p.get("group") == null || p.get("group").isEmpty() ? FRIENDS_SET : p.get("group");
                    l.markname = p.get("remark") == null ? "" : p.get("remark");
                    Link theirs = linksOf(other.uid).computeIfAbsent(me.uid, k -> new Link());
                    if (socket != null) {
                        socket.toUser(other.uid, 2011, 0, accepted(me, theirs.setId));
                    }
                }
                return r;
            case "/friend/delapply.html":
                appliesTo(me.uid).removeIf(x -> x.uid == other.uid);
                return r;
            case "/friend/upmarkname.html":
                if (!mine.containsKey(other.uid)) {
                    return ApiServer.fail(-4, "对方不是你的好友");
                }
                mine.get(other.uid).markname = p.get("markname");
                return r;
            case "/friend/upgroup.html":
                if (!mine.containsKey(other.uid)) {
                    return ApiServer.fail(-4, "对方不是你的好友");
                }
                mine.get(other.uid).setId = p.get("gid");
                return r;
            case "/friend/delete_v2.html":
                mine.remove(other.uid);
                linksOf(other.uid).remove(me.uid);
                return r;
            case "/friend/black.html":
                block(me.uid, other.uid);
                r.put("setid", BLACK_SET);
                return r;
            case "/friend/cancel/black.html": {
                Link l = mine.get(other.uid);
                chat.setBlocked(String.valueOf(me.uid), String.valueOf(other.uid), false);
                if (l == null || !BLACK_SET.equals(l.setId)) {
                    return ApiServer.fail(-5, "对方不在黑名单中");
                }
                l.setId = l.setBeforeBlock;
                r.put("setid", l.setId);
                return r;
            }
            default:
                return null;
        }
    }

    /** The owner blocks the other account: it moves to the owner's block list, its messages are refused. */
    public synchronized void block(int owner, int other) {
        Link l = linksOf(owner).computeIfAbsent(other, k -> new Link());
        if (!BLACK_SET.equals(l.setId)) {
            l.setBeforeBlock = l.setId;
        }
        l.setId = BLACK_SET;
        chat.setBlocked(String.valueOf(owner), String.valueOf(other), true);
    }

    /** Whether each of the two has the other in a group. */
    public synchronized boolean isFriend(int a, int b) {
        return linksOf(a).containsKey(b) && linksOf(b).containsKey(a);
    }

    /** The remark the owner gave the other account ("" when none, null when not linked). */
    public synchronized String remark(int owner, int other) {
        Link l = linksOf(owner).get(other);
        return l == null ? null : l.markname;
    }

    /** Whether the owner has the other account on its block list. */
    public synchronized boolean isBlocked(int owner, int other) {
        Link l = linksOf(owner).get(other);
        return l != null && BLACK_SET.equals(l.setId);
    }

    private Map<Integer, Link> linksOf(int uid) {
        return links.computeIfAbsent(uid, k -> new LinkedHashMap<>());
    }

    private List<Apply> appliesTo(int uid) {
        return applies.computeIfAbsent(uid, k -> new ArrayList<>());
    }

    private Apply applyFrom(int to, int from) {
        for (Apply a : appliesTo(to)) {
            if (a.uid == from) {
                return a;
            }
        }
        return null;
    }

    /** The push telling a requester that the account accepted (2011): the new friend, in the requester's group. */
    private static String accepted(ApiServer.Account friend, String setId) {
        Map<String, Object> info = person(friend);
        info.put("setId", setId);
        Map<String, Object> push = new LinkedHashMap<>();
        push.put("msgid", UUID.randomUUID().toString());
        push.put("userinfo", info);
        return new Gson().toJson(push);
    }

    private Map<String, Object> friends(ApiServer api, ApiServer.Account me) {
        List<Object> list = new ArrayList<>();
        for (Map.Entry<Integer, Link> e : linksOf(me.uid).entrySet()) {
            ApiServer.Account f = api.account(e.getKey());
            // A friend is one both keep; a block is kept on one side only.
            if (!BLACK_SET.equals(e.getValue().setId) && !linksOf(f.uid).containsKey(me.uid)) {
                continue;
            }
            Map<String, Object> info = person(f);
            info.put("markname", e.getValue().markname);
            list.add(info);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("friends", list);
        return r;
    }

    private Map<String, Object> sets(ApiServer.Account me) {
        List<Object> sets = new ArrayList<>();
        for (String[] set : new String[][]{{FRIENDS_SET, "我的好友"}, {BLACK_SET, "黑名单"}}) {
            List<String> members = new ArrayList<>();
            for (Map.Entry<Integer, Link> e : linksOf(me.uid).entrySet()) {
                if (set[0].equals(e.getValue().setId)) {
                    members.add(String.valueOf(e.getKey()));
                }
            }
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("setId", set[0]);
            s.put("setName", set[1]);
            s.put("friends", members);
            sets.add(s);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("result", sets);
        return r;
    }

    private Map<String, Object> search(ApiServer api, ApiServer.Account me, String keyword) {
        List<Object> data = new ArrayList<>();
        if (keyword != null && !keyword.trim().isEmpty()) {
            for (ApiServer.Account a : api.accounts()) {
                if (a.uid != me.uid && (String.valueOf(a.uid).equals(keyword.trim()) || a.nickname.contains(keyword.trim()))) {
                    Map<String, Object> d = new LinkedHashMap<>();
                    d.put("uid", a.uid);
                    d.put("nickname", a.nickname);
                    d.put("faceimg", a.face);
                    d.put("lev", 1);
                    d.put("level", 1);
                    data.add(d);
                }
            }
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("page", 1);
        r.put("totalCount", data.size());
        r.put("totalPage", 1);
        r.put("data", data);
        return r;
    }

    /** The reason of the waiting friend request from one account to another, or null when there is none. */
    public synchronized String requested(int from, int to) {
        Apply a = applyFrom(to, from);
        return a == null || a.state != 1 ? null : a.reason;
    }

    /** The numbers the account invited by SMS (/friend/upsms.html). */
    public synchronized List<String> invited(int uid) {
        return new ArrayList<>(invites.getOrDefault(uid, new ArrayList<>()));
    }

    private Map<String, Object> contacts(ApiServer api, ApiServer.Account me, String numbers) {
        List<Object> result = new ArrayList<>();
        for (String number : numbers == null ? new String[0] : numbers.split(",")) {
            Map<String, Object> c = new LinkedHashMap<>();
            c.put("phone", number);
            c.put("state", 0);
            for (ApiServer.Account a : api.accounts()) {
                if (a.uid != me.uid && a.phone != null && (number.equals(a.phone) || number.equals("+" + a.countrycode + a.phone))) {
                    c.putAll(person(a));
                    c.put("state", isFriend(me.uid, a.uid) ? 1 : 2);
                }
            }
            result.add(c);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("result", result);
        return r;
    }

    private Map<String, Object> applyList(ApiServer api, ApiServer.Account me) {
        List<Object> data = new ArrayList<>();
        for (Apply a : appliesTo(me.uid)) {
            Map<String, Object> d = person(api.account(a.uid));
            d.put("from", a.from);
            d.put("expirestime", a.time / 1000 + 7 * 24 * 3600);
            d.put("state", a.state);
            d.put("reason", a.reason);
            d.put("giftinfo", "");
            data.add(d);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("page", 1);
        r.put("totalCount", data.size());
        r.put("totalPage", 1);
        r.put("data", data);
        return r;
    }

    private static Map<String, Object> person(ApiServer.Account a) {
        Map<String, Object> d = new LinkedHashMap<>();
        d.put("uid", String.valueOf(a.uid));
        d.put("nickname", a.nickname);
        d.put("face", a.face);
        d.put("sex", a.sex);
        d.put("age", 0);
        d.put("constellation", "");
        d.put("lev", 1);
        d.put("level", 1);
        return d;
    }
}
