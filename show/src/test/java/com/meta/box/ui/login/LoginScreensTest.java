package com.meta.box.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sign-in screen opens from Mine's header and checks the phone number; the profile steps follow each other. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {

    private static Fragment current(NavHostFragment host) {
        shadowOf(Looper.getMainLooper()).idle();
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void signInChecksThePhoneAndProfileStepsFollow() {
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController nav = host.getNavController();

        // signed out: Mine's user name opens the sign-in screen
        com.google.android.material.tabs.TabLayout tabs = activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(com.meta.box.function.main.MainTab.ALL.indexOf(com.meta.box.function.main.MainTab.MINE)).select();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.fl_user_name).performClick();
        Fragment login = current(host);
        assertEquals(R.id.login, nav.getCurrentDestination().getId());
        TextView getCode = login.requireView().findViewById(R.id.phohe_login_tv_get_verifacation_code);
        assertFalse(getCode.isEnabled());
        ((TextView) login.requireView().findViewById(R.id.input_phone)).setText("23800138000");
        assertTrue(getCode.isEnabled());
        // clicks are throttled from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        getCode.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // not a mainland mobile number: refused before anything is sent
        assertEquals(activity.getString(R.string.phone_login_toast_phone_again), ShadowToast.getTextOfLatestToast());
        assertTrue(login.requireView().findViewById(R.id.cl_oauth_content).isShown());

        // signed in (the phone sign-in gives a bound phone): the sign-in screen closes, the profile steps start
        com.meta.box.data.model.MetaUserInfo info = new com.meta.box.data.model.MetaUserInfo();
        info.setUuid("u-7");
        info.setBindPhone(true);
        ((LoginFragment) login).handleLoginResult(info);
        Fragment gender = current(host);
        assertEquals(R.id.userGender, nav.getCurrentDestination().getId());
        assertEquals(R.id.main, nav.getPreviousBackStackEntry().getDestination().getId());
        gender.requireView().findViewById(R.id.btn_male).performClick();
        assertTrue(((RadioButton) gender.requireView().findViewById(R.id.rb_male)).isChecked());
        assertFalse(((RadioButton) gender.requireView().findViewById(R.id.rb_female)).isChecked());
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        gender.requireView().findViewById(R.id.btn_next).performClick();
        Fragment birth = current(host);
        assertEquals(R.id.userBirth, nav.getCurrentDestination().getId());
        String tips = ((TextView) birth.requireView().findViewById(R.id.tv_tips)).getText().toString();
        assertTrue(tips, tips.endsWith("男孩"));
    }
}
