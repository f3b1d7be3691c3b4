package com.ixnetor.community.ui.biz.login;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.type;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.ui.biz.login.fragment.UserGuideFragment;
import com.ixnetor.community.ui.biz.login.fragment.UserIDLoginFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.Accounts;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 10: logging in from the welcome screen with the id the server gave at registration. */
@RunWith(RobolectricTestRunner.class)
public class IdLoginTest {

    @Test
    public void theIdTheServerGaveLogsInAndAWrongPasswordIsRefused() {
        RespRegisterV2 reg = Accounts.register("secret1");
        Screens.forgetEarlierAccount();
        MainActivity main = Screens.start();
        click(top(main, UserGuideFragment.class), R.id.iv_id);
        UserIDLoginFragment login = top(main, UserIDLoginFragment.class);
        type(login, R.id.et_yaboid, reg.uid);
        type(login, R.id.et_password, "secret2");
        click(login, R.id.btn_next);
        until(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(login, main.getTopFragment());

        type(login, R.id.et_password, "secret1");
        click(login, R.id.btn_next);
        top(main, MainFragment.class);
        assertEquals(reg.uid, AccountInfoUtils.getCurrentUid());
    }
}
