package com.meta.box.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.RadioButton;
import android.widget.TextView;

import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.show.api.GameApiServer;

/**
 * Sign-in from Mine's header through the API replacement: the phone number is checked, a wrong
 * SMS code is refused by the server, the code it sent signs in, the profile steps follow for a
 * new account and the Mine tab then shows it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginScreensTest {

    @Test
    public void signInByPhoneCodeThenProfileSteps() {
        AccountFlow flow = new AccountFlow();
        flow.activity.findViewById(R.id.fl_user_name).performClick();
        assertEquals(R.id.login, flow.nav.getCurrentDestination().getId());
        TextView getCode = flow.view(R.id.phohe_login_tv_get_verifacation_code);
        assertFalse(getCode.isEnabled());
        // not a mainland mobile number: refused before anything is sent
        ((TextView) flow.view(R.id.input_phone)).setText("23800138000");
        assertTrue(getCode.isEnabled());
        AccountFlow.click(getCode);
        assertEquals(flow.activity.getString(R.string.phone_login_toast_phone_again), ShadowToast.getTextOfLatestToast());
        assertTrue(flow.view(R.id.cl_oauth_content).isShown());
        flow.nav.popBackStack();

        String phone = "13912345670";
        String code = flow.askCode(phone);
        assertNotNull(code);
        // a wrong code: the server refuses it and the code step stays
        flow.enterCode(code.equals("000000") ? "111111" : "000000");
        AccountFlow.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.id.login, flow.nav.getCurrentDestination().getId());
        assertTrue(flow.view(R.id.cl_code_content).isShown());

        flow.enterCode(code);
        flow.waitForDestination(R.id.userGender);
        GameApiServer.Account account = flow.api.accountByPhone(phone);
        assertNotNull(account);
        assertEquals(R.id.main, flow.nav.getPreviousBackStackEntry().getDestination().getId());
        AccountFlow.click(flow.view(R.id.btn_male));
        assertTrue(((RadioButton) flow.view(R.id.rb_male)).isChecked());
        AccountFlow.click(flow.view(R.id.btn_next));
        flow.waitForDestination(R.id.userBirth);
        String tips = ((TextView) flow.view(R.id.tv_tips)).getText().toString();
        assertTrue(tips, tips.endsWith("男孩"));
        AccountFlow.click(flow.view(R.id.btn_next));
        flow.waitForDestination(R.id.userName);
        ((TextView) flow.view(R.id.et_name)).setText("小米");
        AccountFlow.click(flow.view(R.id.btn_next));
        flow.waitForDestination(R.id.main);
        assertEquals("小米", account.nickname);
        assertEquals(1, account.gender);

        AccountFlow.waitFor(() -> "小米".equals(((TextView) flow.activity.findViewById(R.id.tv_username)).getText().toString()));
        assertTrue(flow.activity.findViewById(R.id.tv_233number).isShown());
    }
}
