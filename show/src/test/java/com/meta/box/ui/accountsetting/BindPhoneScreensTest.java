package com.meta.box.ui.accountsetting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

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
        // the recommendation switch, left on, is still on
        assertTrue(((SettingLineView) flow.view(R.id.v_recommend_switch)).binding.settingSwitch.isChecked());
    }

    /** After a password is set, its dialog offers to bind a phone: the server refuses a second phone. */
    @Test
    public void bindingASecondPhoneIsRefused() {
        AccountFlow flow = new AccountFlow();
        flow.signIn("13912345677");
        GameApiServer.Account account = flow.api.accountByPhone("13912345677");
        flow.openMineItem(R.string.account_setting);
        AccountFlow.click(flow.view(R.id.v_phone));
        AccountFlow.click(flow.dialogView(R.id.btnRight));
        flow.waitForDestination(R.id.setPassword);
        ((TextView) flow.view(R.id.etPassword)).setText("secret77");
        AccountFlow.click(flow.view(R.id.btnNextStep));
        AccountFlow.click(flow.dialogView(R.id.tvIKnow));
        flow.waitForDestination(R.id.bind_phone_fragment);
        assertEquals(flow.activity.getString(R.string.bind_phone), ((TextView) flow.view(R.id.tv_title)).getText().toString());

        ((TextView) flow.view(R.id.input_phone)).setText("13712345677");
        AccountFlow.click(flow.view(R.id.tv_get_code));
        AccountFlow.waitFor(() -> flow.view(R.id.v_bind_phone).isShown());
        ((TextView) flow.view(R.id.input_code)).setText(flow.api.part(AccountPart.class).smsCode("13712345677"));
        AccountFlow.click(flow.view(R.id.tv_next));
        AccountFlow.waitFor(() -> "已绑定手机号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.bind_phone_fragment, flow.nav.getCurrentDestination().getId());
        assertEquals("13912345677", account.phone);
    }
}
