package com.meta.box.ui.pswd;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.meta.box.ui.login.AccountFlow;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import stubs.show.api.GameApiServer;

/**
 * Unbinding the only sign-in (the phone) asks for a password first: the password screen checks
 * the program's password rule and the server keeps the account number and password.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PasswordScreensTest {

    @Test
    public void unbindingTheOnlyPhoneSetsAPasswordFirst() {
        AccountFlow flow = new AccountFlow();
        flow.signIn("13912345673");
        GameApiServer.Account account = flow.api.accountByPhone("13912345673");
        flow.openMineItem(R.string.account_setting);
        AccountFlow.click(flow.view(R.id.v_phone));
        AccountFlow.screenshot(flow.activity, "unbind-dialog");
        AccountFlow.click(flow.dialogView(R.id.btnRight));
        flow.waitForDestination(R.id.setPassword);

        TextView done = flow.view(R.id.btnNextStep);
        ((TextView) flow.view(R.id.etPassword)).setText("abc");
        assertFalse(done.isEnabled());
        ((TextView) flow.view(R.id.etPassword)).setText("secret99");
        assertTrue(done.isEnabled());
        AccountFlow.screenshot(flow.activity, "password-set");
        assertNull(account.password);
        AccountFlow.click(done);
        AccountFlow.waitFor(() -> "secret99".equals(account.password));
        assertEquals(account.metaNumber, account.account);
        // the success dialog; closing it goes back to the account settings
        TextView title = flow.dialogView(R.id.tvTitle);
        assertEquals(flow.activity.getString(R.string.account_password_set_success), title.getText().toString());
        AccountFlow.screenshot(flow.activity, "password-set-success");
        AccountFlow.click(flow.dialogView(R.id.ivClose));
        flow.waitForDestination(R.id.account_setting_fragment);
        assertEquals("13912345673", account.phone);
    }
}
