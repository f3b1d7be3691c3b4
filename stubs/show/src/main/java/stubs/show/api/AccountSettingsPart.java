// The game-centre API replacement's account-setting calls (see GameApiServer; the sign-in calls are
// AccountPart's): binding, changing and unbinding the signed-in account's phone (checked against the
// SMS codes AccountPart "sent"), QQ and WeChat, the SMS code check, the account number and password
// (set, change with the old one, whether a number has a bound phone), and log-off requests with their
// waiting period (the time left is computed from when the request was made).
package stubs.show.api;

import java.util.HashMap;
import java.util.Map;

public class AccountSettingsPart implements GameApiServer.Part {

    /** How long a log-off request waits before the account is deleted. */
    public static final long LOGOFF_WAIT_MILLIS = 7L * 24 * 3600 * 1000;

    /** When each account (by uuid) asked to be deleted. */
    private final Map<String, Long> logoffRequests = new HashMap<>();
    /** The accounts (by uuid) whose phone passed the code check for a log-off. */
    private final Map<String, String> verifiedPhones = new HashMap<>();

    /** When the account asked to be deleted, or null. */
    public synchronized Long logoffRequestedAt(GameApiServer.Account a) {
        return logoffRequests.get(a.uuid);
    }

    @Override
    public Map<String, Object> answer(GameApiServer api, GameApiServer.Call call) {
        if (!call.path.startsWith("user/phone/") && !call.path.startsWith("user/bind/") && !call.path.startsWith("user/logoff/")
                && !call.path.startsWith("user/password/") && !call.path.equals("user/unbind") && !call.path.equals("user/account/phone")) {
            return null;
        }
        if (call.path.equals("user/phone/code")) {
            return null; // AccountPart sends codes
        }
        if (call.path.equals("user/account/phone")) {
            for (GameApiServer.Account owner : api.accounts()) {
                if (owner.account != null && owner.account.equals(call.string("account"))) {
                    Map<String, Object> r = new HashMap<>();
                    r.put("bindPhone", owner.phone != null);
                    r.put("phoneNumber", owner.phone == null ? null : owner.phone.substring(0, 3) + "****" + owner.phone.substring(7));
                    return GameApiServer.ok(r);
                }
            }
            return GameApiServer.error(400, "账号不存在");
        }
        GameApiServer.Account a = call.account;
        if (a == null) {
            return GameApiServer.error(401, "请先登录");
        }
        AccountPart sms = api.part(AccountPart.class);
        String phone = call.string("phone");
        switch (call.path) {
            case "user/phone/bind":
            case "user/phone/change": {
                if (call.path.equals("user/phone/bind") && a.phone != null) {
                    return GameApiServer.error(400, "已绑定手机号");
                }
                if (phone == null || !phone.matches("1\\d{10}")) {
                    return GameApiServer.error(400, "手机号格式错误");
                }
                if (!sms.useCode(phone, call.string("code"))) {
                    return GameApiServer.error(400, "验证码错误");
                }
                GameApiServer.Account other = api.accountByPhone(phone);
                if (other != null && other != a) {
                    return GameApiServer.error(400, "该手机号已绑定其他账号");
                }
                a.phone = phone;
                return GameApiServer.ok(AccountPart.userInfo(a));
            }
            case "user/phone/code/verify": {
                if (phone == null || !phone.equals(a.phone) || !sms.useCode(phone, call.string("code"))) {
                    return GameApiServer.error(400, "验证码错误");
                }
                synchronized (this) {
                    verifiedPhones.put(a.uuid, phone);
                }
                return GameApiServer.ok(true);
            }
            case "user/password/set": {
                String number = call.string("account");
                String password = call.string("password");
                if (number == null || !number.matches("[A-Za-z0-9]{6,20}") || password == null || !password.matches("\\S{6,16}")) {
                    return GameApiServer.error(400, "账号或密码格式错误");
                }
                for (GameApiServer.Account other : api.accounts()) {
                    if (other != a && number.equals(other.account)) {
                        return GameApiServer.error(400, "该账号已被使用");
                    }
                }
                a.account = number;
                a.password = password;
                return GameApiServer.ok(AccountPart.userInfo(a));
            }
            case "user/password/change": {
                if (a.password == null || !a.password.equals(call.string("oldPassword"))) {
                    return GameApiServer.error(400, "原密码错误");
                }
                String password = call.string("newPassword");
                if (password == null || !password.matches("\\S{6,16}")) {
                    return GameApiServer.error(400, "密码格式错误");
                }
                a.password = password;
                return GameApiServer.ok(true);
            }
            case "user/unbind": {
                String type = call.string("type");
                int bound = (a.phone != null ? 1 : 0) + (a.extra.containsKey("qq") ? 1 : 0) + (a.extra.containsKey("wechat") ? 1 : 0);
                if (bound <= 1 && a.password == null) {
                    return GameApiServer.error(400, "请先设置密码");
                }
                if ("phone".equals(type)) {
                    a.phone = null;
                } else if ("qq".equals(type) || "wechat".equals(type)) {
                    a.extra.remove(type);
                } else {
                    return GameApiServer.error(400, "未知的绑定类型");
                }
                return GameApiServer.ok(AccountPart.userInfo(a));
            }
            case "user/bind/qq": {
                String openId = call.string("openId");
                if (openId == null || openId.isEmpty()) {
                    return GameApiServer.error(400, "QQ授权失败");
                }
                a.extra.put("qq", openId);
                return GameApiServer.ok(AccountPart.userInfo(a));
            }
            case "user/bind/wechat": {
                String code = call.string("code");
                if (code == null || code.isEmpty()) {
                    return GameApiServer.error(400, "微信授权失败");
                }
                a.extra.put("wechat", code);
                return GameApiServer.ok(AccountPart.userInfo(a));
            }
            case "user/logoff/apply":
                synchronized (this) {
                    if (a.phone == null || !a.phone.equals(verifiedPhones.remove(a.uuid))) {
                        return GameApiServer.error(400, "请先验证手机号");
                    }
                    logoffRequests.put(a.uuid, System.currentTimeMillis());
                }
                return GameApiServer.ok(true);
            case "user/logoff/cancel":
                synchronized (this) {
                    return logoffRequests.remove(a.uuid) != null ? GameApiServer.ok(true) : GameApiServer.error(400, "没有注销申请");
                }
            case "user/logoff/status": {
                Long at = logoffRequestedAt(a);
                return GameApiServer.ok(at == null ? -1L : Math.max(0L, at + LOGOFF_WAIT_MILLIS - System.currentTimeMillis()));
            }
            default:
                return null;
        }
    }
}
