package com.meta.box.ui.accountsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.view.SettingLineView;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.show.api.AccountPart;
import stubs.show.api.GameApiServer;

/** The bind-phone screen (opened from the account settings) moves the account to another phone with the SMS code sent to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindPhoneScreensTest {

    @Test
    public void phoneChangesWithTheCodeSentToTheNewPhone() {
        AccountFlow flow = new AccountFlow();
        flow.signIn("13912345672");
        GameApiServer.Account account = flow.api.accountByPhone("13912345672");
        flow.openMineItem(R.string.account_setting);
        AccountFlow.click(flow.view(R.id.v_qq));
        assertEquals(R.id.bind, flow.nav.getCurrentDestination().getId());
        assertEquals(flow.activity.getString(R.string.change_phone_title), ((TextView) flow.view(R.id.tv_title)).getText().toString());
        AccountFlow.screenshot(flow.activity, "bind-phone");
        // the change mode names the bound phone and refuses it as the new one before sending a code
        assertEquals(flow.activity.getString(R.string.change_phone_desc, "13912345672"), ((TextView) flow.view(R.id.tv_get_code_desc)).getText().toString());
        ((TextView) flow.view(R.id.input_phone)).setText("13912345672");
        AccountFlow.click(flow.view(R.id.tv_get_code));
        assertEquals(flow.activity.getString(R.string.account_change_phone_same_error), ShadowToast.getTextOfLatestToast());
        assertFalse(flow.view(R.id.v_bind_phone).isShown());

        ((TextView) flow.view(R.id.input_phone)).setText("13712345672");
        AccountFlow.click(flow.view(R.id.tv_get_code));
        AccountFlow.waitFor(() -> flow.view(R.id.v_bind_phone).isShown());
        String code = flow.api.part(AccountPart.class).smsCode("13712345672");
        AccountFlow.screenshot(flow.activity, "bind-phone-code");

        // a wrong code: the server refuses it and the code step stays
        ((TextView) flow.view(R.id.input_code)).setText(code.equals("000000") ? "111111" : "000000");
        AccountFlow.click(flow.view(R.id.tv_next));
        AccountFlow.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13912345672", account.phone);

        ((TextView) flow.view(R.id.input_code)).setText(code);
        AccountFlow.click(flow.view(R.id.tv_next));
        flow.waitForDestination(R.id.account_setting_fragment);
        assertEquals("13712345672", account.phone);
        SettingLineView phone = flow.view(R.id.v_phone);
        AccountFlow.waitFor(() -> "137****5672".contentEquals(phone.getDescView().getText()));
    }
}
