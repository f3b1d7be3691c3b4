// Part of the community API replacement (stubs.community.api.ApiServer): an account's own 1v1 video
// settings from the settings screen (/chatWith/pricelist.html, /chatWith/setswitch.html,
// /chatWith/setprice.html) and its official verification (/chatWith/applyOfficialAuth.html). An
// account applies once it has a bound phone and a video on its profile (ProfilePart's uploads); the
// application is then in review until the operator approves it (approve(), a test through
// LocalApi), as the server's staff do. Only a verified account may turn its video calls on or set a
// price; a price tier is open once the account has answered its tier's minutes of paid calls
// (CallPart's orders). The price is CallPart's, which charges it. Every call needs the login token.
package stubs.community.api;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class SingleLivePart implements ApiServer.Part {

    /** The verification states the program shows: none, in review, verified. */
    public static final int NONE = 0, IN_REVIEW = 1, VERIFIED = 2;

    /** The video price tiers: id, diamonds a minute, minutes of answered calls that open it. */
    private static final int[][] TIERS = {{1, 5, 0}, {2, 10, 0}, {3, 20, 30}, {4, 50, 120}};

    private static final List<String> PATHS = Arrays.asList("/chatWith/pricelist.html", "/chatWith/setswitch.html",
            "/chatWith/setprice.html", "/chatWith/applyOfficialAuth.html");

    private final CallPart calls;
    private final ProfilePart profiles;
    private final Map<Integer, Integer> states = new HashMap<>();
    private final Map<Integer, Integer> switches = new HashMap<>();

    public SingleLivePart(CallPart calls, ProfilePart profiles) {
        this.calls = calls;
        this.profiles = profiles;
    }

    /** The account's verification state. */
    public synchronized int state(int uid) {
        return states.getOrDefault(uid, NONE);
    }

    /** Whether the account takes video calls (its switch). */
    public synchronized boolean switchedOn(int uid) {
        return switches.getOrDefault(uid, 0) == 1;
    }

    /** The operator approves an application in review; false when there is none. */
    public synchronized boolean approve(int uid) {
        if (state(uid) != IN_REVIEW) {
            return false;
        }
        states.put(uid, VERIFIED);
        return true;
    }

    /** The fields of /chatWith/getConfig.html's result that this part keeps. */
    public synchronized Map<String, Object> config(int uid) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("videoSwitch", switches.getOrDefault(uid, 0));
        r.put("videoAuthState", state(uid));
        return r;
    }

    @Override
    public synchronized Map<String, Object> answer(ApiServer api, String path, Map<String, String> p) {
        if (!PATHS.contains(path)) {
            return null;
        }
        ApiServer.Account a = api.loggedIn(p.get("uid"), p.get("token"));
        if (a == null) {
            return ApiServer.fail(-7, "登录已失效，请重新登录");
        }
        switch (path) {
            case "/chatWith/pricelist.html":
                return priceList(a.uid);
            case "/chatWith/applyOfficialAuth.html":
                return apply(a);
            case "/chatWith/setswitch.html": {
                if (state(a.uid) != VERIFIED) {
                    return ApiServer.fail(-3010, "通过官方认证后才能开启视频通话");
                }
                int on = ApiServer.parseUid(p.get("switchState")) == 1 ? 1 : 0;
                switches.put(a.uid, on);
                return ApiServer.ok();
            }
            default: {
                if (state(a.uid) != VERIFIED) {
                    return ApiServer.fail(-3010, "通过官方认证后才能设置价格");
                }
                int[] tier = tier(ApiServer.parseUid(p.get("priceid")));
                if (tier == null) {
                    return ApiServer.fail(-1, "价格不存在");
                }
                if (tier[2] > calls.minutesAnswered(a.uid)) {
                    return ApiServer.fail(-3011, "通话时长不足，还不能设置这个价格");
                }
                calls.setPrice(a.uid, tier[1]);
                return ApiServer.ok();
            }
        }
    }

    private static int[] tier(int pid) {
        for (int[] tier : TIERS) {
            if (tier[0] == pid) {
                return tier;
            }
        }
        return null;
    }

    private Map<String, Object> priceList(int uid) {
        List<Object> videos = new ArrayList<>();
        for (int[] tier : TIERS) {
            Map<String, Object> v = new LinkedHashMap<>();
            v.put("pid", tier[0]);
            v.put("price", tier[1]);
            v.put("times", tier[2]);
            v.put("nexttips", "通话满" + tier[2] + "分钟开放" + tier[1] + "钻石");
            videos.add(v);
        }
        Map<String, Object> r = ApiServer.ok();
        r.put("videotime", calls.minutesAnswered(uid));
        r.put("videolist", videos);
        r.put("audiotime", 0);
        r.put("audiolist", new ArrayList<>());
        return r;
    }

    /** An application: what the account has (phone, video); in review once it has both. */
    private Map<String, Object> apply(ApiServer.Account a) {
        boolean phone = a.phone != null && !a.phone.isEmpty();
        boolean video = !profiles.profile(a.uid).videos.isEmpty();
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("isPhone", phone ? 1 : 0);
        result.put("isIdentity", 0);
        result.put("isUpload", video ? 1 : 0);
        Map<String, Object> r;
        if (!phone || !video) {
            r = ApiServer.fail(-3012, phone ? "请先上传一段视频" : "请先绑定手机");
        } else {
            if (state(a.uid) == NONE) {
                states.put(a.uid, IN_REVIEW);
            }
            r = ApiServer.ok();
        }
        r.put("result", result);
        return r;
    }
}
