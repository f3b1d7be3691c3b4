package com.meta.box.ui.parental;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.meta.box.data.kv.MetaKV;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** In parental mode the home tab's feedback button opens the parental home; signed out, its button leads to sign-in. */
@RunWith(RobolectricTestRunner.class)
public class ParentalModelHomeTest {

    @Test
    public void homeFeedbackOpensTheParentalHome() {
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((MetaKV) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(MetaKV.class), null, null))
                .parentalModelKV().setParentalModelOpen(true);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController nav = host.getNavController();

        // clicks are throttled from the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        activity.findViewById(R.id.ll_home_feedback).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.parentalModelHome, nav.getCurrentDestination().getId());
        Fragment parental = host.getChildFragmentManager().getPrimaryNavigationFragment();
        TextView go = parental.requireView().findViewById(R.id.btnGo);
        assertEquals(activity.getString(R.string.parental_model_is_close),
                ((TextView) parental.requireView().findViewById(R.id.tvStatusTitle)).getText().toString());
        assertEquals(activity.getString(R.string.parental_go_login), go.getText().toString());

        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        go.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.login, nav.getCurrentDestination().getId());
    }
}
