package com.meta.box.function.virtualcore.lifecycle;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.meta.box.data.LocalGameApi;
import com.meta.box.data.interactor.AccountInteractor;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.ui.detail.InGameLayerTest;
import com.telriro.show.R;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubs.show.api.CompliancePart;
import stubs.show.api.GameApiServer;
import stubs.show.api.GamePart;

/**
 * A game launched through the engine stand-in is checked by the real-name lifecycle: with the
 * operator's lock on for single-player games, the server's answer for an account without a real
 * name opens the in-game real-name dialog over the game, whose form (checked as the app's) records
 * the real name for that game.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameLifecycleTest {

    @Test
    public void aLaunchedGameAsksForTheRealName() throws Exception {
        GameApiServer api = LocalGameApi.use();
        GamePart games = api.part(GamePart.class).setGames(
                new GamePart.Game(201, "星际农场", "com.example.farm", "在星球上种田的休闲游戏", "休闲"));
        CompliancePart compliance = api.part(CompliancePart.class);
        GameApiServer.Account account = api.newAccount();
        account.newUser = false;
        MetaUserInfo info = new MetaUserInfo();
        info.setUuid(account.uuid);
        AccountInteractor accounts = (AccountInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null);
        accounts.saveUserInfo(info);
        // the operator's switch: single-player games are locked until the player has a real name
        MMKV.mmkvWithID("remote_config").encode("single_game_compliance_configure", true);

        InGameLayerTest.launchGame(games);
        Dialog[] shown = new Dialog[1];
        waitFor(() -> (shown[0] = ShadowDialog.getLatestDialog()) != null && shown[0].findViewById(R.id.etIdentifyRealName) != null);
        Dialog dialog = shown[0];
        assertTrue(dialog.isShowing());
        assertEquals("亲爱的玩家，根据政策要求，未实名的用户禁止享受网络游戏服务",
                ((TextView) dialog.findViewById(R.id.tvRealNameTitle)).getText().toString());

        ((TextView) dialog.findViewById(R.id.etIdentifyRealName)).setText("王小明");
        ((TextView) dialog.findViewById(R.id.etIdentifyNumber)).setText("1101011990");
        dialog.findViewById(R.id.tvStartIdentifyCertification).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowToast.showedToast("身份证号应为15到18位"));
        assertTrue(dialog.isShowing());

        ((TextView) dialog.findViewById(R.id.etIdentifyNumber)).setText("110101199003071234");
        dialog.findViewById(R.id.tvStartIdentifyCertification).performClick();
        waitFor(() -> !dialog.isShowing());
        assertEquals("王小明", compliance.realName(account).name);
        assertEquals("com.example.farm", compliance.realName(account).packageName);
        assertFalse(dialog.isShowing());
    }
}
