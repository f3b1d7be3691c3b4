package com.ixnetor.community.ui.biz.login;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.ixnetor.common.helper.AccountInfoUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.ui.biz.login.fragment.UserGuideFragment;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 10, the welcome screen's third-party sign-ins: the services are not on this host, and the
 * program's own code around them runs to its failure path, leaving the welcome screen signed out.
 */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInTest {

    @Test
    public void googleAndFacebookSignInsEndInTheirFailurePath() {
        Screens.forgetEarlierAccount();
        MainActivity main = Screens.start();
        UserGuideFragment guide = top(main, UserGuideFragment.class);

        // No Google Play services on the device: the program says so.
        click(guide, R.id.iv_google);
        until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "你的设备不支持Google服务"));
        ShadowDialog.getLatestDialog().dismiss();

        // Facebook's sign-in screen comes back without a sign-in.
        click(guide, R.id.iv_facebook);
        ShadowActivity host = shadowOf(main);
        ShadowActivity.IntentForResult facebook = host.getNextStartedActivityForResult();
        assertEquals("com.facebook.FacebookActivity", facebook.intent.getComponent().getClassName());
        host.receiveResult(facebook.intent, Activity.RESULT_CANCELED, null);
        until(() -> "授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertSame(guide, main.getTopFragment());
        assertFalse(AccountInfoUtils.isHasLoginAccount());
    }
}
