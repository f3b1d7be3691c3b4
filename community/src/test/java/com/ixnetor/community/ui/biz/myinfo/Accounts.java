package com.ixnetor.community.ui.biz.myinfo;

import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.common.util.DefaultAccountUtils;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.net.LocalApi;

import stubs.community.api.ApiServer;

/**
 * Accounts for this part's tests, registered through the program's own calls; the one signed in
 * last is the program's current account (as the register screen leaves it), so a test can play
 * another user through the same server before signing its own account in again.
 */
public final class Accounts {

    private Accounts() {
    }

    public static String madeUpPhone() {
        return String.format("09%08d", System.nanoTime() % 100000000);
    }

    /** A new account with this password, signed in. */
    public static RespRegisterV2 register(String password) {
        ApiServer server = LocalApi.server();
        String cc = DefaultAccountUtils.getDefaultCountryCode().replace("+", "");
        String phone = madeUpPhone();
        HttpUtils.requestSmsCode(cc, phone).observable().blockingFirst();
        RespRegisterV2 reg = (RespRegisterV2) HttpUtils.requestRegisterPwdSmsCodeV2(server.smsCode(cc, phone), cc, phone,
                password, "", "0").observable().blockingFirst();
        signIn(reg);
        return reg;
    }

    public static RespRegisterV2 register() {
        return register("secret1");
    }

    /**
     * Makes the account the program's current one, the only one cached (the accounts signed in
     * before are dropped from the set).
     */
    public static void signIn(RespRegisterV2 reg) {
        if (AccountInfoUtils.getAccountSet() != null) {
            AccountInfoUtils.getAccountSet().getAccounts().clear();
        }
        SyncInfoUtils.syncMyInfo(reg.uid, reg.token, 7).observable().blockingFirst();
    }
}
