package com.meta.box.ui.realname;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static com.meta.box.ui.login.AccountFlow.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.meta.box.data.LocalGameApi;
import com.meta.box.data.interactor.AccountInteractor;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import java.time.Duration;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.show.api.CompliancePart;
import stubs.show.api.GameApiServer;

/**
 * The home tab's real-name tip opens the real-name screen; a malformed ID number is never sent, a
 * valid one is recorded and shown, and a minor is told the limits that apply.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameTest {

    private static void type(Fragment screen, String name, String number) {
        ((TextView) screen.requireView().findViewById(R.id.etIdentifyRealName)).setText(name);
        ((TextView) screen.requireView().findViewById(R.id.etIdentifyNumber)).setText(number);
        click(screen, R.id.tvStartIdentifyCertification);
    }

    private GameApiServer.Account account;
    private ShowMainActivity activity;
    private NavController nav;
    private AccountInteractor accounts;

    /** Signs an account in, then opens the real-name screen from the home tab's tip. */
    private Fragment openRealName(GameApiServer api) {
        account = api.newAccount();
        account.newUser = false;
        ProtocolHelper.agree();
        activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        MetaUserInfo info = new MetaUserInfo();
        info.setUuid(account.uuid);
        accounts = (AccountInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        accounts.saveUserInfo(info);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        nav = host.getNavController();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_to_real_name).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.realName, nav.getCurrentDestination().getId());
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    @Test
    public void realNameIsCheckedSentAndShown() throws Exception {
        GameApiServer api = LocalGameApi.use();
        Fragment screen = openRealName(api);
        CompliancePart compliance = api.part(CompliancePart.class);

        type(screen, "李小明", "11010120100307");
        assertEquals(activity.getString(R.string.meta_sdk_error_no_too_short), ShadowToast.getTextOfLatestToast());
        Thread.sleep(100);
        assertNull(compliance.realName(account));

        type(screen, "李小明", "11010120100307123x");
        waitFor(() -> !screen.requireView().findViewById(R.id.tvStartIdentifyCertification).isShown());
        assertEquals("李小明", compliance.realName(account).name);
        assertEquals("11010120100307123X", compliance.realName(account).cardNo);
        assertEquals(activity.getString(R.string.real_name_done), ((TextView) screen.requireView().findViewById(R.id.tvRealNameTitle)).getText().toString());
        assertEquals("李**", ((TextView) screen.requireView().findViewById(R.id.etIdentifyRealName)).getText().toString());
        assertTrue(screen.requireView().findViewById(R.id.tvYouthsLimitTip).isShown());
        assertTrue(accounts.isRealName());
        assertFalse(screen.requireView().findViewById(R.id.etIdentifyNumber).isEnabled());

        // a minor (born 2010): the youth dialog tells the limits; its right button leaves the screen
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("RealNameYouthDialog") != null);
        DialogFragment youth = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("RealNameYouthDialog");
        assertTrue(youth.getDialog().isShowing());
        assertTrue(((TextView) youth.requireView().findViewById(R.id.content)).getText().toString().contains("时间限制"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        youth.requireView().findViewById(R.id.btnRight).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.main, nav.getCurrentDestination().getId());
    }

    /**
     * "Ask a parent for help" opens the share panel; WeChat asks the server for the parents' share
     * card, and sharing it finds WeChat not installed (the share service's stand-in); the panel closes.
     */
    @Test
    public void parentHelpAsksForTheShareCard() throws Exception {
        GameApiServer api = LocalGameApi.use();
        Fragment screen = openRealName(api);
        CompliancePart compliance = api.part(CompliancePart.class);

        click(screen, R.id.tvIdentifyHelp);
        DialogFragment share = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag(RealNameShareDialog.TAG);
        assertTrue(share.getDialog().isShowing());
        click(share, R.id.llShareWX);
        waitFor(() -> share.getDialog() == null);
        assertEquals(1, compliance.shareCards().size());
        assertEquals("WX", compliance.shareCards().get(0).get("shareChannel"));
        assertEquals("normal", compliance.shareCards().get(0).get("source"));
        waitFor(() -> ShadowToast.showedToast("未安装微信"));
        assertEquals(R.id.realName, nav.getCurrentDestination().getId());
    }

    /**
     * The program's own checks refuse empty fields and a name of one character before anything is
     * sent; a number of the right length that the server refuses (no such birth date) is reported
     * and the form stays open for a correction.
     */
    @Test
    public void emptyFieldsAShortNameAndARefusedNumberAreNotRecorded() throws Exception {
        GameApiServer api = LocalGameApi.use();
        Fragment screen = openRealName(api);
        CompliancePart compliance = api.part(CompliancePart.class);

        type(screen, "", "");
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.meta_sdk_error_name_no_input)));
        type(screen, "李", "110101201001071234");
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.meta_sdk_error_name_too_short)));

        type(screen, "李小明", "110101201013071234");
        waitFor(() -> ShadowToast.showedToast("身份信息有误"));
        assertNull(compliance.realName(account));
        assertFalse(accounts.isRealName());
        assertTrue(screen.requireView().findViewById(R.id.tvStartIdentifyCertification).isShown());
        assertTrue(screen.requireView().findViewById(R.id.etIdentifyNumber).isEnabled());
    }
}
