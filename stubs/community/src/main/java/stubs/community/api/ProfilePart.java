// Part of the community API replacement (stubs.community.api.ApiServer): the profile and settings
// calls of the "me" tab and the screens it opens. It keeps in memory, per account, who it follows,
// its photos and videos, and which of nickname, sex and birthday it has changed (each may change
// once); the account's own fields (nickname, sex, birthday, sign, face, password) stay on
// ApiServer.Account. Every call needs the account's login token.
package stubs.community.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ProfilePart implements ApiServer.Part {

    /** What the server keeps of an account beyond ApiServer.Account. */
    public static class Profile {
        public String addr = "";
        /** Whether the nickname, sex and birthday were changed once (the app allows each once). */
        public boolean changedNickName;
        public boolean changedSex;
        public boolean changedBirth;
        public final Set<Integer> follows = new LinkedHashSet<>();
        public final List<String> photos = new ArrayList<>();
        /** Each video: its media id, the video and cover addresses, and its review status (1 passed). */
        public final List<Map<String, Object>> videos = new ArrayList<>();
    }

    /** The paths this part answers (all of them for a logged-in account only). */
    private static final List<String> PATHS = Arrays.asList("/zone/my/v1.html", "/zone/zonedata.html", "/room/like.html",
            "/room/unlike.html", "/user/updateuser.html", "/user/getInfoChanged.html",
            "/setting/updatecode.html", "/zone/other/v1.html", "/zone/follow.html", "/zone/upload/face.html",
            "/user/userexpose.html", "/zone/upload/img.html", "/upload/video.html", "/zone/delMedia.html",
            "/user/controllocation.html");

    private final Map<Integer, Profile> profiles = new HashMap<>();
    /** Who is whose friend and who blocked whom (where the chat part is registered too), or null. */
    public ChatPart friends;
    /** The diamond balances (where the live part is registered too), or null. */
    public LivePart live;
    /** The VIP time left and the dew (where the wallet part is registered too), or null. */
    public WalletPart wallet;
    /** The 1v1 video call prices (where the call part is registered too), or null. */
    public CallPart calls;
    /** The user levels, from the diamonds each account gave (where the rank part is registered too), or null. */
    public RankPart ranks;

    /** The profile kept for the account (made on first use). */
    public synchronized Profile profile(int uid) {
        return profiles.computeIfAbsent(uid, k -> new Profile());
    }

    @Override
    public Map<String, Object> answer(ApiServer api, String path, Map<String, String> p) {
        if ("/user/getResetcap.html".equals(path) || "/user/resetPwd.html".equals(path)) {
            return resetPassword(api, path, p);
        }
        ApiServer.Account a = api.loggedIn(p.get("uid"), p.get("token"));
        if (a == null) {
            return PATHS.contains(path) ? ApiServer.fail(-7, "登录已失效，请重新登录") : null;
        }
        switch (path) {
            case "/zone/my/v1.html":
                return zone(api, a, a);
            case "/zone/other/v1.html":
                ApiServer.Account owner = api.account(ApiServer.parseUid(p.get("fid")));
                return owner == null ? ApiServer.fail(-8, "用户不存在") : zone(api, a, owner);
            case "/zone/follow.html":
                return fans(api, ApiServer.parseUid(p.get("userid")), ApiServer.parseUid(p.get("page")));
            case "/zone/zonedata.html":
                ApiServer.Account other = api.account(ApiServer.parseUid(p.get("fid")));
                return other == null ? ApiServer.fail(-8, "用户不存在") : media(other);
            case "/room/like.html":
            case "/room/unlike.html":
                // A user's room id is the user's id: following the room follows the user.
                ApiServer.Account followed = api.account(ApiServer.parseUid(p.get("roomId")));
                if (followed == null) {
                    return ApiServer.fail(-8, "用户不存在");
                }
                if (path.equals("/room/like.html")) {
                    profile(a.uid).follows.add(followed.uid);
                } else {
                    profile(a.uid).follows.remove(followed.uid);
                }
                return ApiServer.ok();
            case "/user/updateuser.html":
                return updateUser(a, p);
            case "/zone/upload/face.html":
                return uploadFace(api, a);
            case "/user/userexpose.html":
                return report(api, a, p);
            case "/zone/upload/img.html":
                return uploadPhoto(api, a);
            case "/upload/video.html":
                return uploadVideo(api, a);
            case "/zone/delMedia.html":
                return deleteVideo(a, ApiServer.parseUid(p.get("mid")));
            case "/user/getInfoChanged.html":
                return infoChanged(profile(a.uid));
            case "/user/controllocation.html": {
                // The privacy setting: 0 shows the account's location, 1 hides it.
                a.locatstate = "1".equals(p.get("locatstate")) ? 1 : 0;
                Map<String, Object> r = ApiServer.ok();
                r.put("locatstate", a.locatstate);
                return r;
            }
            case "/setting/updatecode.html":
                // Changing the password needs the current one.
                if (!a.pwd.equals(p.get("pwd"))) {
                    return ApiServer.fail(-6, "原密码错误");
                }
                if (p.get("newpwd") == null || p.get("newpwd").isEmpty()) {
                    return ApiServer.fail(-4, "请输入密码");
                }
                a.pwd = p.get("newpwd");
                return ApiServer.ok();
            default:
                return null;
        }
    }

    private int uploads;

    /** One report of a user: who sent it, about whom, why, and the paths of its photos. */
    public static class Report {
        public int from;
        public int suspect;
        public String reason;
        public final List<String> photos = new ArrayList<>();
    }

    private final List<Report> reports = new ArrayList<>();

    /** The reports received, oldest first. */
    public synchronized List<Report> reports() {
        return new ArrayList<>(reports);
    }

    /** A report with its photos (multipart files, each kept and served like an avatar); a report without a reason is refused. */
    private Map<String, Object> report(ApiServer api, ApiServer.Account a, Map<String, String> p) {
        ApiServer.Account suspect = api.account(ApiServer.parseUid(p.get("suspectid")));
        if (suspect == null) {
            return ApiServer.fail(-8, "用户不存在");
        }
        if (p.get("reason") == null || p.get("reason").trim().isEmpty()) {
            return ApiServer.fail(-1, "请填写举报原因");
        }
        Report r = new Report();
        r.from = a.uid;
        r.suspect = suspect.uid;
        r.reason = p.get("reason");
        for (Multipart.FilePart photo : api.uploads().values()) {
            String path = "/report/" + (++uploads) + "-" + photo.fileName;
            api.store(path, photo.bytes);
            r.photos.add(path);
        }
        synchronized (this) {
            reports.add(r);
        }
        return ApiServer.ok();
    }

    /**
     * An avatar sent as the multipart file "face": kept and served by the server at the path
     * answered (the edit page then saves that path as the account's face). An empty or missing
     * file is refused.
     */
    private Map<String, Object> uploadFace(ApiServer api, ApiServer.Account a) {
        Multipart.FilePart face = api.uploads().get("face");
        if (face == null || face.bytes.length == 0) {
            return ApiServer.fail(-1, "没有收到图片");
        }
        String path = "/face/" + a.uid + "/" + (++uploads) + "-" + face.fileName;
        api.store(path, face.bytes);
        Map<String, Object> r = ApiServer.ok();
        r.put("path", path);
        return r;
    }

    private final Map<String, String> resetCodes = new HashMap<>();
    private final java.util.Random random = new java.util.Random();

    /** The code the server "sent" by SMS to a registered phone to reset its password, or null. */
    public synchronized String resetCode(String countrycode, String phone) {
        return resetCodes.get(countrycode + "-" + phone);
    }

    /**
     * A forgotten password (no login): a code sent to the phone of a registered account, then a new
     * password with that code, which is used up. An unknown phone or a wrong code is refused.
     */
    private synchronized Map<String, Object> resetPassword(ApiServer api, String path, Map<String, String> p) {
        String key = p.get("countrycode") + "-" + p.get("phone");
        ApiServer.Account owner = null;
        for (ApiServer.Account a : api.accounts()) {
            if (key.equals(a.countrycode + "-" + a.phone)) {
                owner = a;
            }
        }
        if (owner == null) {
            return ApiServer.fail(-5, "该手机号码未注册");
        }
        if ("/user/getResetcap.html".equals(path)) {
            resetCodes.put(key, String.format("%06d", random.nextInt(1000000)));
            return ApiServer.ok();
        }
        if (p.get("authcode") == null || !p.get("authcode").equals(resetCodes.get(key))) {
            return ApiServer.fail(-3, "验证码错误");
        }
        if (p.get("pwd") == null || p.get("pwd").isEmpty()) {
            return ApiServer.fail(-4, "请输入密码");
        }
        resetCodes.remove(key);
        owner.pwd = p.get("pwd");
        return ApiServer.ok();
    }

    /** A photo of the profile, the multipart file "file": kept, served, and listed first. */
    private Map<String, Object> uploadPhoto(ApiServer api, ApiServer.Account a) {
        Multipart.FilePart photo = api.uploads().get("file");
        if (photo == null || photo.bytes.length == 0) {
            return ApiServer.fail(-1, "没有收到图片");
        }
        String path = "/photo/" + a.uid + "/" + (++uploads) + "-" + photo.fileName;
        api.store(path, photo.bytes);
        synchronized (this) {
            profile(a.uid).photos.add(0, path);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("path", path);
        return r;
    }

    /**
     * A video of the profile, the multipart files "media" and its cover "mediaImg": both kept and
     * served; listed first, as passed (no reviewer here). A missing or empty video is refused.
     */
    private Map<String, Object> uploadVideo(ApiServer api, ApiServer.Account a) {
        Multipart.FilePart media = api.uploads().get("media");
        if (media == null || media.bytes.length == 0) {
            return ApiServer.fail(-1, "没有收到视频");
        }
        int mid = ++uploads;
        String path = "/video/" + a.uid + "/" + mid + "-" + media.fileName;
        api.store(path, media.bytes);
        Multipart.FilePart cover = api.uploads().get("mediaImg");
        String coverPath = "";
        if (cover != null && cover.bytes.length > 0) {
            coverPath = "/video/" + a.uid + "/" + mid + "-" + cover.fileName;
            api.store(coverPath, cover.bytes);
        }
        Map<String, Object> video = new LinkedHashMap<>();
        video.put("mid", mid);
        video.put("mediaUrl", path);
        video.put("coverImgUrl", coverPath);
        video.put("status", 1);
        synchronized (this) {
            profile(a.uid).videos.add(0, video);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("downUrl", path);
        r.put("imgDownUrl", coverPath);
        return r;
    }

    /** Deletes one of the account's own videos; another's or an unknown one: -1. */
    private synchronized Map<String, Object> deleteVideo(ApiServer.Account a, int mid) {
        boolean removed = profile(a.uid).videos.removeIf(v -> Integer.valueOf(mid).equals(v.get("mid")));
        return removed ? ApiServer.ok() : ApiServer.fail(-1, "视频不存在");
    }

    /** The edit page's save: only the fields sent change; an empty nickname is refused. */
    private Map<String, Object> updateUser(ApiServer.Account a, Map<String, String> p) {
        Profile pr = profile(a.uid);
        if (p.containsKey("nickname")) {
            if (p.get("nickname").trim().isEmpty()) {
                return ApiServer.fail(-1, "昵称不能为空");
            }
            a.nickname = p.get("nickname");
            pr.changedNickName = true;
        }
        if (p.containsKey("sex")) {
            a.sex = ApiServer.parseUid(p.get("sex"));
            pr.changedSex = true;
        }
        if (p.containsKey("birth")) {
            a.birth = p.get("birth");
            pr.changedBirth = true;
        }
        if (p.containsKey("sign")) {
            a.sign = p.get("sign");
        }
        if (p.containsKey("faceimg")) {
            a.face = p.get("faceimg");
        }
        if (p.containsKey("addr")) {
            pr.addr = p.get("addr");
        }
        return ApiServer.ok();
    }

    private Map<String, Object> infoChanged(Profile pr) {
        Map<String, Object> changed = new LinkedHashMap<>();
        changed.put("changedNickName", pr.changedNickName ? 1 : 0);
        changed.put("changedSex", pr.changedSex ? 1 : 0);
        changed.put("changedBirth", pr.changedBirth ? 1 : 0);
        Map<String, Object> r = ApiServer.ok();
        r.put("infoChanged", changed);
        return r;
    }

    /** The accounts following the user, newest first, 20 a page (pages from 1). */
    private Map<String, Object> fans(ApiServer api, int uid, int page) {
        List<Object> all = new ArrayList<>();
        for (Map.Entry<Integer, Profile> e : profiles.entrySet()) {
            ApiServer.Account fan = api.account(e.getKey());
            if (fan != null && e.getValue().follows.contains(uid)) {
                all.add(0, user(fan));
            }
        }
        int from = Math.max(0, (page - 1) * 20);
        Map<String, Object> r = ApiServer.ok();
        r.put("data", new ArrayList<>(all.subList(Math.min(from, all.size()), Math.min(from + 20, all.size()))));
        return r;
    }

    /** A user as lists show one. */
    private static Map<String, Object> user(ApiServer.Account u) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("uid", u.uid);
        m.put("nickname", u.nickname);
        m.put("face", u.face);
        m.put("lev", 1);
        m.put("sex", u.sex);
        m.put("age", 0);
        return m;
    }

    private int fansOf(int uid) {
        int n = 0;
        for (Profile f : profiles.values()) {
            if (f.follows.contains(uid)) {
                n++;
            }
        }
        return n;
    }

    /** A profile page as "viewer" sees "owner": the profile fields and the counts. */
    private Map<String, Object> zone(ApiServer api, ApiServer.Account viewer, ApiServer.Account owner) {
        Profile pr = profile(owner.uid);
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("uid", owner.uid);
        info.put("nickname", owner.nickname);
        info.put("face", owner.face);
        // The level (the "me" tab's row) and the level of the icon: from the diamonds the owner gave.
        int level = ranks == null ? 1 : RankPart.level(ranks.scores(false, 0, Long.MAX_VALUE).getOrDefault(owner.uid, 0L));
        info.put("lev", level);
        info.put("level", level);
        info.put("sex", owner.sex);
        info.put("age", 0);
        info.put("constellation", "");
        info.put("addr", pr.addr);
        info.put("sign", owner.sign);
        Map<String, Object> data = new LinkedHashMap<>();
        for (String count : new String[]{"charm", "rich", "liveState", "videoState", "isfriend", "isblack", "chip",
                "diamond", "myfriends", "undoneTaskTotal", "vipValidTime"}) {
            data.put(count, 0);
        }
        if (friends != null) {
            boolean blocked = friends.isBlocked(viewer.uid, owner.uid);
            data.put("isblack", blocked ? 1 : 0);
            data.put("isfriend", !blocked && friends.isFriend(viewer.uid, owner.uid) ? 1 : 0);
        }
        if (live != null) {
            data.put("diamond", live.diamonds(owner.uid));
        }
        if (wallet != null) {
            data.put("vipValidTime", wallet.vipDaysLeft(owner.uid));
            data.put("chip", wallet.dew(owner.uid));
        }
        data.put("followme", fansOf(owner.uid));
        data.put("myfollow", pr.follows.size());
        data.put("isfollow", profile(viewer.uid).follows.contains(owner.uid) ? 1 : 0);
        // The task centre is open (TaskPart).
        data.put("taskstate", 0);
        data.put("charmUsers", new ArrayList<>());
        // The 1v1 video chat settings: on at the owner's price where the call part has one; an
        // owner taking calls is free for one (videoState 0, the page's call button), others not.
        int price = calls == null ? 0 : calls.price(owner.uid);
        Map<String, Object> chatWith = new LinkedHashMap<>();
        // The calls' ratings (the call part's ChatWithPart, where registered).
        Map<String, Object> credit = calls == null || calls.ratings == null ? new LinkedHashMap<>() : calls.ratings.credit(owner.uid);
        chatWith.put("avgLevel", credit.getOrDefault("avgLevel", 0));
        chatWith.put("succRatio", credit.getOrDefault("succRatio", 0));
        chatWith.put("videoSwitch", price > 0 ? 1 : 0);
        chatWith.put("videoPrice", price);
        chatWith.put("videoAuthState", price > 0 ? 1 : 0);
        data.put("chatWith", chatWith);
        data.put("videoState", price > 0 ? 0 : 1);
        Map<String, Object> r = ApiServer.ok();
        r.put("zoneInfo", info);
        r.put("zoneData", data);
        return r;
    }

    private synchronized Map<String, Object> media(ApiServer.Account owner) {
        Map<String, Object> r = ApiServer.ok();
        r.put("photos", new ArrayList<>(profile(owner.uid).photos));
        r.put("videos", new ArrayList<>(profile(owner.uid).videos));
        return r;
    }
}
