package com.meta.box.ui.accountsetting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.view.SettingLineView;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.show.api.CompliancePart;
import stubs.show.api.GameApiServer;

/** The Mine tab's account settings show the signed-in account's bindings. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSettingScreensTest {

    @Test
    public void accountSettingsShowTheBoundPhone() {
        AccountFlow flow = new AccountFlow();
        flow.signIn("13912345671");
        flow.openMineItem(R.string.account_setting);
        assertEquals(R.id.account_setting_fragment, flow.nav.getCurrentDestination().getId());
        SettingLineView phone = flow.view(R.id.v_phone);
        AccountFlow.waitFor(() -> "139****5671".contentEquals(phone.getDescView().getText()));
        assertEquals("未绑定", ((SettingLineView) flow.view(R.id.v_wx)).getDescView().getText().toString());
        assertEquals("", ((SettingLineView) flow.view(R.id.v_logoff)).getDescView().getText().toString());
        AccountFlow.screenshot(flow.activity, "account-setting");
    }

    /** The real-name row opens the real-name screen, which sends the typed name and ID number to the server. */
    @Test
    public void realNameRowOpensTheScreenThatRecordsTheRealName() {
        AccountFlow flow = new AccountFlow();
        flow.signIn("13912345673");
        flow.openMineItem(R.string.account_setting);
        AccountFlow.click(flow.view(R.id.v_real_name));
        assertEquals(R.id.realName, flow.nav.getCurrentDestination().getId());
        ((TextView) flow.view(R.id.etIdentifyRealName)).setText("周雨桐");
        ((TextView) flow.view(R.id.etIdentifyNumber)).setText("330106199208154321");
        AccountFlow.click(flow.view(R.id.tvStartIdentifyCertification));
        CompliancePart compliance = flow.api.part(CompliancePart.class);
        GameApiServer.Account account = flow.api.accountByPhone("13912345673");
        AccountFlow.waitFor(() -> compliance.realName(account) != null);
        assertEquals("周雨桐 330106199208154321", compliance.realName(account).name + " " + compliance.realName(account).cardNo);
        AccountFlow.waitFor(() -> "周**".contentEquals(((TextView) flow.view(R.id.etIdentifyRealName)).getText()));
    }
}
