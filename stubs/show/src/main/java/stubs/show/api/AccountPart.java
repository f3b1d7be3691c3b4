// The game-centre API replacement's account calls (see GameApiServer): the SMS codes it "sent"
// (readable with smsCode), sign-in by phone and code (a new number makes a new account) or by
// account number and password, registering an account number with a password, the profile the
// first-sign-in steps save, and how this device signed in last.
package stubs.show.api;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;

public class AccountPart implements GameApiServer.Part {

    private final Map<String, String> smsCodes = new HashMap<>();
    private final Random random = new Random();
    private int nextNumber = 10000001;
    private String lastLoginPhone;

    /** The code this server "sent" to the phone, or null. */
    public String smsCode(String phone) {
        synchronized (this) {
            return smsCodes.get(phone);
        }
    }

    /** True (and the code is used up) when the code is the one this server sent to the phone. */
    public boolean useCode(String phone, String code) {
        synchronized (this) {
            if (code == null || !code.equals(smsCodes.get(phone))) {
                return false;
            }
            smsCodes.remove(phone);
            return true;
        }
    }

    @Override
    public Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        switch (call.path) {
            case "user/phone/code": {
                String phone = call.string("phone");
                if (phone == null || phone.isEmpty()) {
                    return GameApiServer.error(400, "手机号不能为空");
                }
                String code = String.format("%06d", random.nextInt(1000000));
                synchronized (this) {
                    smsCodes.put(phone, code);
                }
                return GameApiServer.ok(true);
            }
            case "user/login/phone": {
                String phone = call.string("phone");
                String code = call.string("code");
                if (code == null || !code.equals(smsCode(phone))) {
                    return GameApiServer.error(400, "验证码错误");
                }
                synchronized (this) {
                    smsCodes.remove(phone);
                    lastLoginPhone = phone;
                }
                GameApiServer.Account a = api.accountByPhone(phone);
                if (a == null) {
                    a = api.newAccount();
                    a.phone = phone;
                    a.metaNumber = String.valueOf(nextNumber++);
                }
                return GameApiServer.ok(userInfo(a));
            }
            case "user/login/account": {
                String number = call.string("account");
                for (GameApiServer.Account a : api.accounts()) {
                    if (number != null && number.equals(a.account) && a.password != null && a.password.equals(call.string("password"))) {
                        return GameApiServer.ok(userInfo(a));
                    }
                }
                return GameApiServer.error(400, "账号或密码错误");
            }
            case "user/register/account": {
                String number = call.string("account");
                String password = call.string("password");
                if (number == null || !number.matches("[A-Za-z0-9]{6,20}") || password == null || !password.matches("\\S{6,16}")) {
                    return GameApiServer.error(400, "账号或密码格式错误");
                }
                GameApiServer.Account a = null;
                for (GameApiServer.Account other : api.accounts()) {
                    if (number.equals(other.account) || number.equals(other.metaNumber)) {
                        a = other;
                    }
                }
                if (a != null && a.password != null) {
                    return GameApiServer.error(400, "该账号已注册");
                }
                if (a == null) {
                    a = api.newAccount();
                    a.metaNumber = number;
                }
                a.account = number;
                a.password = password;
                return GameApiServer.ok(userInfo(a));
            }
            case "user/info/update": {
                GameApiServer.Account a = call.account;
                if (a == null) {
                    return GameApiServer.error(401, "请先登录");
                }
                if (call.string("nickname") != null) {
                    a.nickname = call.string("nickname");
                }
                if (call.string("avatar") != null) {
                    a.avatar = call.string("avatar");
                }
                if (call.string("birth") != null) {
                    a.birth = call.string("birth");
                }
                a.gender = (int) call.number("gender", a.gender);
                a.newUser = false;
                return GameApiServer.ok(userInfo(a));
            }
            case "user/login/last": {
                Map<String, Object> last = new LinkedHashMap<>();
                synchronized (this) {
                    if (lastLoginPhone != null) {
                        last.put("loginType", "3");
                        last.put("loginContent", lastLoginPhone);
                    }
                }
                return GameApiServer.ok(last.isEmpty() ? null : last);
            }
            default:
                return null;
        }
    }

    /** The account in MetaUserInfo's JSON shape. */
    public static Map<String, Object> userInfo(GameApiServer.Account a) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("uuid", a.uuid);
        u.put("account", a.account);
        // never null: the chat parses it as a Uri
        u.put("avatar", a.avatar == null ? "" : a.avatar);
        u.put("nickname", a.nickname);
        u.put("gender", a.gender);
        u.put("birth", a.birth);
        u.put("metaNumber", a.metaNumber);
        u.put("phoneNumber", a.phone);
        u.put("bindPhone", a.phone != null);
        u.put("bindAccount", a.account != null);
        u.put("bindQQ", a.extra.containsKey("qq"));
        u.put("bindWeChat", a.extra.containsKey("wechat"));
        u.put("newUser", a.newUser ? 1 : 0);
        u.put("sessionId", a.imToken);
        return u;
    }
}
