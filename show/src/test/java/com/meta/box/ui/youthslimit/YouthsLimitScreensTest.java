package com.meta.box.ui.youthslimit;

import static com.meta.box.ui.login.AccountFlow.click;
import static com.meta.box.ui.login.AccountFlow.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.meta.box.data.interactor.YouthsLimitInteractor;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;


import kotlin.jvm.internal.Reflection;

/** The second start's notice leads to youths mode, turned on with a new password and off only with that password. */
@RunWith(RobolectricTestRunner.class)
public class YouthsLimitScreensTest {

    private static void enter(Fragment screen, String password) {
        ((EditText) screen.requireView().findViewById(R.id.et_password)).setText(password);
        click(screen, R.id.tvSubmit);
    }

    /** The home tab's youths notice, wherever it is in the fragment tree. */
    private static YouthsLimitDialog notice(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            YouthsLimitDialog found = f instanceof YouthsLimitDialog ? (YouthsLimitDialog) f : notice(f.getChildFragmentManager());
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void secondStartsNoticeLeadsToYouthsModeTurnedOnWithAPasswordAndOffOnlyWithIt() {
        ProtocolHelper.agree();
        // the first start offers no notice; the user leaves and starts the program again
        ActivityController<ShowMainActivity> first = Robolectric.buildActivity(ShowMainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(notice(first.get().getSupportFragmentManager()));
        first.pause().stop().destroy();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController nav = host.getNavController();
        YouthsLimitInteractor limit = (YouthsLimitInteractor) GlobalContext.INSTANCE.get()
                .get(Reflection.getOrCreateKotlinClass(YouthsLimitInteractor.class), null, null);

        click(notice(activity.getSupportFragmentManager()), R.id.tvEnter);
        assertEquals(R.id.youths_toggle_fragment, nav.getCurrentDestination().getId());
        click(current(host), R.id.tv_toggle_youths_limit);
        Fragment set = current(host);
        assertEquals(R.id.youths_password_fragment, nav.getCurrentDestination().getId());
        assertFalse(set.requireView().findViewById(R.id.tvSubmit).isEnabled());
        enter(set, "1234");
        Fragment toggle = current(host);
        assertEquals(R.id.youths_toggle_fragment, nav.getCurrentDestination().getId());
        assertTrue(limit.isLimitShowing());
        assertEquals(activity.getString(R.string.youths_pattern_open_title),
                ((TextView) toggle.requireView().findViewById(R.id.tvSubTitle)).getText().toString());

        click(toggle, R.id.tv_toggle_youths_limit);
        Fragment close = current(host);
        enter(close, "4321");
        assertEquals(activity.getString(R.string.youths_password_wrong), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.youths_password_fragment, nav.getCurrentDestination().getId());
        assertEquals("", ((EditText) close.requireView().findViewById(R.id.et_password)).getText().toString());
        assertTrue(limit.isLimitShowing());

        enter(close, "1234");
        current(host);
        assertEquals(R.id.youths_toggle_fragment, nav.getCurrentDestination().getId());
        assertFalse(limit.isLimitShowing());
    }
}
