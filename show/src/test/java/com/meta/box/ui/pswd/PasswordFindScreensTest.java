package com.meta.box.ui.pswd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.meta.box.ui.login.AccountFlow;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.show.api.AccountPart;
import stubs.show.api.GameApiServer;

/**
 * Finding the password by the bound phone's SMS code: the change-password screen's "forgot
 * password" link opens the find screen with the account's phone (that screen itself is opened by
 * nothing in the program, so the test makes the link's own navigation from the account settings);
 * a wrong code is refused by the server, the right one leads to the new password, which the server
 * keeps and signs in with.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordFindScreensTest {

    @Test
    public void theBoundPhonesCodeSetsANewPassword() throws Exception {
        AccountFlow flow = new AccountFlow();
        String phone = "13912345681";
        flow.signIn(phone);
        GameApiServer.Account account = flow.api.accountByPhone(phone);
        flow.openMineItem(R.string.account_setting);
        flow.waitForDestination(R.id.account_setting_fragment);
        flow.nav.navigate(R.id.account_password_find, new AccountPasswordFindFragmentArgs("page_phone_code", phone).toBundle());
        flow.waitForDestination(R.id.account_password_find);
        assertEquals("139****5681", ((TextView) flow.view(R.id.tvPhoneNumber)).getText().toString());

        AccountFlow.click(flow.view(R.id.tvVerifyCode));
        AccountFlow.waitFor(() -> flow.api.part(AccountPart.class).smsCode(phone) != null);
        String code = flow.api.part(AccountPart.class).smsCode(phone);
        AccountFlow.screenshot(flow.activity, "password-find");
        TextView next = flow.view(R.id.btnNextStep);
        String wrong = code.equals("000000") ? "111111" : "000000";
        ((TextView) flow.view(R.id.etPhoneCode)).setText(wrong);
        AccountFlow.click(next);
        AccountFlow.waitFor(() -> "验证码错误".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.id.account_password_find, flow.nav.getCurrentDestination().getId());

        ((TextView) flow.view(R.id.etPhoneCode)).setText(code);
        AccountFlow.click(next);
        flow.waitForDestination(R.id.account_password_set);
        ((TextView) flow.view(R.id.etPassword)).setText("found2024");
        AccountFlow.click(flow.view(R.id.btnNextStep));
        AccountFlow.waitFor(() -> "found2024".equals(account.password));
        assertNotNull(account.account);
        assertTrue(signIn(flow.api, account.account, "found2024").contains("\"code\":200"));
        assertNotEquals(-1, signIn(flow.api, account.account, "wrong999").indexOf("账号或密码错误"));
    }

    /** The server's answer to a sign-in with the account number and password. */
    private static String signIn(GameApiServer api, String number, String password) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(api.baseUrl() + "user/login/account").openConnection();
        c.setDoOutput(true);
        c.setRequestMethod("POST");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("{\"account\":\"" + number + "\",\"password\":\"" + password + "\"}").getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
