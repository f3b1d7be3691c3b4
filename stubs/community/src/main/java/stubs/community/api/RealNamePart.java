// Part of the community API replacement (stubs.community.api.ApiServer): the real-name
// verification of anchors. The operator sets whether going live needs a verified real name
// (rule(REQUIRED): room creation is refused with -61 until it is; rule(SUGGESTED): the room is
// made but answered -65, so the app offers the verification first; NONE, the default: no check).
// An account whose verification is in review is answered -62 whatever the rule; a verified one
// goes live. LivePart asks code(uid) on each room creation.
// The verification's own calls, each for a logged-in account only (else -7):
// /user/checkthirdauth.html (the third-party way: 2, Zhima; that service is not rebuilt: the app
// then needs the Alipay app, which this host does not have), /user/obtainauthcode.html (a code
// "sent" by SMS to a phone other than the bound one: smsCode(uid, phone)),
// /user/checksubinfo.html (name, id number and phone; the bound phone needs no code, another one
// the code sent to it: -3 otherwise), /user/rnanew.html (the three id photos, multipart idone,
// idtwo, idthree, kept and served: the verification goes into review; -1 without the submitted
// details or a photo). The operator's staff approve (approve(uid)), as they would by hand.
package stubs.community.api;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class RealNamePart implements ApiServer.Part {

    /** What going live needs. */
    public enum Rule { NONE, SUGGESTED, REQUIRED }

    /** One account's verification. */
    public static final class Verification {
        public String realname;
        public String idcard;
        public String phone;
        /** The id photos' paths on the server, once uploaded (then in review). */
        public String[] photos;
        public boolean verified;
    }

    private static final List<String> PATHS = Arrays.asList("/user/checkthirdauth.html",
            "/user/obtainauthcode.html", "/user/checksubinfo.html", "/user/rnanew.html");

    private final Map<Integer, Verification> verifications = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Random random = new Random();
    private Rule rule = Rule.NONE;

    /** The operator's rule for going live from now on. */
    public synchronized void rule(Rule rule) {
        this.rule = rule;
    }

    /** The account's verification, or null when it has sent nothing. */
    public synchronized Verification verification(int uid) {
        return verifications.get(uid);
    }

    /** The operator approves the account's verification in review. */
    public synchronized void approve(int uid) {
        Verification v = verifications.get(uid);
        if (v != null && v.photos != null) {
            v.verified = true;
        }
    }

    /** The code "sent" to the phone for the account's verification, or null. */
    public synchronized String smsCode(int uid, String phone) {
        return codes.get(uid + "-" + phone);
    }

    /** The answer code room creation gets for the account, or null when it may go live. */
    public synchronized Integer code(int uid) {
        Verification v = verifications.get(uid);
        if (v != null && v.verified) {
            return null;
        }
        if (v != null && v.photos != null) {
            return -62;
        }
        return rule == Rule.REQUIRED ? Integer.valueOf(-61) : rule == Rule.SUGGESTED ? Integer.valueOf(-65) : null;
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
            case "/user/checkthirdauth.html": {
                Map<String, Object> r = ApiServer.ok();
                r.put("result", 2);
                return r;
            }
            case "/user/obtainauthcode.html": {
                String phone = p.get("phone");
                if (phone == null || phone.isEmpty()) {
                    return ApiServer.fail(-1, "请输入手机号码");
                }
                codes.put(a.uid + "-" + phone, String.format("%06d", random.nextInt(1000000)));
                return ApiServer.ok();
            }
            case "/user/checksubinfo.html":
                return submit(a, p);
            default:
                return photos(api, a);
        }
    }

    private Map<String, Object> submit(ApiServer.Account a, Map<String, String> p) {
        String name = p.get("realname");
        String idcard = p.get("idcard");
        String phone = p.get("phone");
        if (empty(name) || empty(idcard) || empty(phone)) {
            return ApiServer.fail(-1, "请填写完整的实名信息");
        }
        boolean bound = phone.equals(a.phone);
        String sent = codes.get(a.uid + "-" + phone);
        if (!bound && (sent == null || !sent.equals(p.get("yzauthcode")))) {
            return ApiServer.fail(-3, "验证码错误");
        }
        codes.remove(a.uid + "-" + phone);
        Verification v = verifications.computeIfAbsent(a.uid, k -> new Verification());
        v.realname = name;
        v.idcard = idcard;
        v.phone = phone;
        return ApiServer.ok();
    }

    private Map<String, Object> photos(ApiServer api, ApiServer.Account a) {
        Verification v = verifications.get(a.uid);
        Map<String, Multipart.FilePart> files = api.uploads();
        String[] fields = {"idone", "idtwo", "idthree"};
        if (v == null) {
            return ApiServer.fail(-1, "请先填写实名信息");
        }
        String[] paths = new String[fields.length];
        for (int i = 0; i < fields.length; i++) {
            Multipart.FilePart photo = files.get(fields[i]);
            if (photo == null || photo.bytes.length == 0) {
                return ApiServer.fail(-1, "请上传证件照片");
            }
            paths[i] = "/realname/" + a.uid + "-" + fields[i] + ".jpg";
            api.store(paths[i], photo.bytes);
        }
        v.photos = paths;
        return ApiServer.ok();
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
