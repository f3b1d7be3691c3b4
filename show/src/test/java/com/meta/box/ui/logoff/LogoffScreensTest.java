package com.meta.box.ui.logoff;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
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
import stubs.show.api.AccountSettingsPart;
import stubs.show.api.GameApiServer;

/** Log-off from the account settings: agree, the code sent to the bound phone, the waiting period counting down, cancel. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogoffScreensTest {

    @Test
    public void logoffRequestCountsDownAndCanBeCancelled() {
        AccountFlow flow = new AccountFlow();
        flow.signIn("13912345674");
        GameApiServer.Account account = flow.api.accountByPhone("13912345674");
        AccountSettingsPart logoff = flow.api.part(AccountSettingsPart.class);
        flow.openMineItem(R.string.account_setting);
        AccountFlow.click(flow.view(R.id.v_logoff));
        assertEquals(R.id.logoff, flow.nav.getCurrentDestination().getId());
        AccountFlow.screenshot(flow.activity, "logoff-agreement");

        // not agreed yet: the button refuses
        AccountFlow.click(flow.view(R.id.view_logoff_agreement_agree));
        assertEquals(flow.activity.getString(R.string.logoff_agreement_uncheck), ShadowToast.getTextOfLatestToast());
        ((CheckBox) flow.view(R.id.cb_logoff_agreement_agree)).setChecked(true);
        AccountFlow.click(flow.view(R.id.tv_logoff_agreement_agree));
        AccountFlow.click(flow.dialogView(R.id.btnRight));
        flow.waitForDestination(R.id.logoff_phone_code);
        assertEquals("13912345674", ((TextView) flow.view(R.id.tv_logoff_phone_code_phone)).getText().toString());

        AccountFlow.click(flow.view(R.id.tv_logoff_phone_code_obtain));
        AccountFlow.waitFor(() -> flow.api.part(AccountPart.class).smsCode("13912345674") != null);
        String code = flow.api.part(AccountPart.class).smsCode("13912345674");
        AccountFlow.screenshot(flow.activity, "logoff-phone-code");
        ((TextView) flow.view(R.id.et_logoff_phone_code_code)).setText(code.equals("000000") ? "111111" : "000000");
        AccountFlow.click(flow.view(R.id.tv_logoff_phone_code_confirm));
        AccountFlow.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(logoff.logoffRequestedAt(account));

        ((TextView) flow.view(R.id.et_logoff_phone_code_code)).setText(code);
        AccountFlow.click(flow.view(R.id.tv_logoff_phone_code_confirm));
        flow.waitForDestination(R.id.logoff_time_count);
        assertNotNull(logoff.logoffRequestedAt(account));
        TextView time = flow.view(R.id.tv_logoff_time_count_time);
        AccountFlow.waitFor(time::isShown);
        assertTrue(time.getText().toString(), time.getText().toString().startsWith("6天23小时"));
        AccountFlow.screenshot(flow.activity, "logoff-time-count");

        AccountFlow.click(flow.view(R.id.tv_logoff_time_count_cancel));
        flow.waitForDestination(R.id.account_setting_fragment);
        assertNull(logoff.logoffRequestedAt(account));
        assertEquals("", ((SettingLineView) flow.view(R.id.v_logoff)).getDescView().getText().toString());
    }

    /** Leaving the waiting period's screen without cancelling: the account settings' row counts the request down. */
    @Test
    public void pendingLogoffCountsDownOnTheAccountSettings() {
        AccountFlow flow = new AccountFlow();
        flow.signIn("13912345678");
        flow.openMineItem(R.string.account_setting);
        AccountFlow.click(flow.view(R.id.v_logoff));
        ((CheckBox) flow.view(R.id.cb_logoff_agreement_agree)).setChecked(true);
        AccountFlow.click(flow.view(R.id.tv_logoff_agreement_agree));
        AccountFlow.click(flow.dialogView(R.id.btnRight));
        flow.waitForDestination(R.id.logoff_phone_code);
        AccountFlow.click(flow.view(R.id.tv_logoff_phone_code_obtain));
        AccountFlow.waitFor(() -> flow.api.part(AccountPart.class).smsCode("13912345678") != null);
        ((TextView) flow.view(R.id.et_logoff_phone_code_code)).setText(flow.api.part(AccountPart.class).smsCode("13912345678"));
        AccountFlow.click(flow.view(R.id.tv_logoff_phone_code_confirm));
        flow.waitForDestination(R.id.logoff_time_count);
        AccountFlow.waitFor(((TextView) flow.view(R.id.tv_logoff_time_count_time))::isShown);

        flow.activity.getOnBackPressedDispatcher().onBackPressed();
        flow.waitForDestination(R.id.account_setting_fragment);
        TextView desc = ((SettingLineView) flow.view(R.id.v_logoff)).getDescView();
        AccountFlow.waitFor(() -> desc.getText().toString().startsWith("6天23小时"));
    }
}
