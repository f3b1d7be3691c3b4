package com.meta.box.ui.parental;

import static com.meta.box.ui.login.AccountFlow.click;
import static com.meta.box.ui.login.AccountFlow.current;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.box.data.LocalGameApi;
import com.meta.box.data.interactor.AccountInteractor;
import com.meta.box.data.kv.MetaKV;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.ui.home.HomeFragmentTest;
import com.meta.box.ui.login.AccountFlow;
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
 * Parental mode on (a parent set password 1357 before): the parental home closes it only with that
 * password, opens it again with a new one typed twice, and the setting home's play-time page sets
 * the limit on the server; the game manager locks and unlocks a game category.
 */
@RunWith(RobolectricTestRunner.class)
public class ParentalPasswordTest {

    static Object koin(Class<?> type) {
        return GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(type), null, null);
    }

    static void waitFor(NavController nav, int destination) throws InterruptedException {
        HomeFragmentTest.waitFor(() -> nav.getCurrentDestination().getId() == destination);
    }

    static void enter(Fragment screen, String password) {
        ((EditText) screen.requireView().findViewById(R.id.et_password)).setText(password);
        click(screen, R.id.btnNextStep);
    }

    /** A signed-in account whose parent set parental mode on with [password] (a session before). */
    static GameApiServer.Account parentalAccount(GameApiServer api, String password) {
        GameApiServer.Account account = api.newAccount();
        account.phone = "13800138017";
        account.newUser = false;
        CompliancePart.Parental p = new CompliancePart.Parental();
        p.password = password;
        p.playTimeLimit = 3600;
        api.part(CompliancePart.class).put(account, p);
        String[] names = {"动作", "休闲", "解谜", "竞速", "模拟", "策略"};
        for (int i = 0; i < names.length; i++) {
            api.part(CompliancePart.class).addCategory(i + 1, names[i]);
        }
        return account;
    }

    static void signIn(GameApiServer.Account account) {
        MetaUserInfo info = new MetaUserInfo();
        info.setUuid(account.uuid);
        info.setPhoneNumber(account.phone);
        info.setBindPhone(true);
        ((AccountInteractor) koin(AccountInteractor.class)).saveUserInfo(info);
        ((MetaKV) koin(MetaKV.class)).parentalModelKV().setParentalModelOpen(true);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void passwordClosesOpensAndGuardsTheLimits() throws Exception {
        GameApiServer api = LocalGameApi.use();
        GameApiServer.Account account = parentalAccount(api, "1357");
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        signIn(account);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController nav = host.getNavController();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.ll_home_feedback).performClick();
        Fragment home = current(host);
        assertEquals(activity.getString(R.string.parental_close_parental_model), ((TextView) home.requireView().findViewById(R.id.btnGo)).getText().toString());

        // closing asks for the password: a wrong one is refused by the server and cleared
        click(home, R.id.btnGo);
        Fragment close = current(host);
        assertEquals(R.id.parentalModelPswd, nav.getCurrentDestination().getId());
        enter(close, "0000");
        HomeFragmentTest.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.parentalModelPswd, nav.getCurrentDestination().getId());
        assertEquals("", ((EditText) close.requireView().findViewById(R.id.et_password)).getText().toString());
        enter(close, "1357");
        waitFor(nav, R.id.parentalModelHome);
        home = current(host);
        assertFalse(((MetaKV) koin(MetaKV.class)).parentalModelKV().isParentalModelOpen());
        assertEquals(activity.getString(R.string.parental_open_parental_model), ((TextView) home.requireView().findViewById(R.id.btnGo)).getText().toString());

        // opening sets a new password, typed twice
        click(home, R.id.btnGo);
        Fragment open = current(host);
        enter(open, "2468");
        assertEquals(activity.getString(R.string.parental_password_verify), ((TextView) open.requireView().findViewById(R.id.tvSetPswd)).getText().toString());
        enter(open, "2460");
        assertEquals(activity.getString(R.string.parental_password_not_same), ShadowToast.getTextOfLatestToast());
        enter(open, "2468");
        waitFor(nav, R.id.parentalModelSettingHome);
        assertEquals("2468", api.part(CompliancePart.class).parental(account).password);
        assertTrue(((MetaKV) koin(MetaKV.class)).parentalModelKV().isParentalModelOpen());

        // the setting home's play-time page: 30 minutes a day
        click(current(host), R.id.tvTimeManage);
        Fragment time = current(host);
        assertEquals(R.id.parentalModelGameSetting, nav.getCurrentDestination().getId());
        RecyclerView list = time.requireView().findViewById(R.id.rvManageList);
        HomeFragmentTest.waitFor(() -> list.getChildCount() >= 3);
        list.getChildAt(0).performClick();
        HomeFragmentTest.waitFor(() -> api.part(CompliancePart.class).parental(account).playTimeLimit == 1800);
        assertEquals(1800, api.part(CompliancePart.class).parental(account).playTimeLimit);

        // the game manager: lock a category (at least five stay unlocked), then unlock it; its list
        // loads only online (the host's part: the device's network has internet)
        AccountFlow.online();
        nav.navigateUp();
        click(current(host), R.id.tvGameManage);
        assertEquals(R.id.gameManagerFragment, nav.getCurrentDestination().getId());
        RecyclerView[] found = new RecyclerView[1];
        HomeFragmentTest.waitFor(() -> {
            Fragment manager = current(host);
            found[0] = manager.getChildFragmentManager().getFragments().isEmpty() ? null
                    : manager.getChildFragmentManager().getFragments().get(0).requireView().findViewById(R.id.recyclerView);
            return found[0] != null && found[0].getChildCount() >= 6;
        });
        RecyclerView categories = found[0];
        TextView puzzle = categories.getChildAt(2).findViewById(R.id.tv_lock);
        assertEquals("解谜", ((TextView) categories.getChildAt(2).findViewById(R.id.tv_category_name)).getText().toString());
        assertEquals(activity.getString(R.string.parental_game_unlock), puzzle.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        puzzle.performClick();
        HomeFragmentTest.waitFor(() -> api.part(CompliancePart.class).parental(account).lockedTags.contains(3L));
        assertTrue(api.part(CompliancePart.class).parental(account).lockedTags.contains(3L));
        HomeFragmentTest.waitFor(() -> activity.getString(R.string.parental_game_lock).equals(((TextView) categories.getChildAt(2).findViewById(R.id.tv_lock)).getText().toString()));
        puzzle = categories.getChildAt(2).findViewById(R.id.tv_lock);
        assertEquals(activity.getString(R.string.parental_game_lock), puzzle.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        puzzle.performClick();
        HomeFragmentTest.waitFor(() -> !api.part(CompliancePart.class).parental(account).lockedTags.contains(3L));
        assertFalse(api.part(CompliancePart.class).parental(account).lockedTags.contains(3L));
    }
}
