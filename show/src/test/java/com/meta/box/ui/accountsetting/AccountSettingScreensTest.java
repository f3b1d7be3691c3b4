package com.meta.box.ui.accountsetting;

import static org.junit.Assert.assertEquals;

import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.view.SettingLineView;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
}
