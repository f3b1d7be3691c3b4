package com.meta.box.ui.idcard;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static com.meta.box.ui.login.AccountFlow.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.meta.box.data.LocalGameApi;
import com.meta.box.data.interactor.AccountInteractor;
import com.meta.box.data.model.MetaUserInfo;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.shouzhong.scanner.Result;
import com.shouzhong.scanner.ScannerView;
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
 * The real-name screen's scan button opens the ID-card scan (camera allowed); the card's back is
 * refused with a hint, its front fills the name and number, and the filled form is sent as shown.
 */
@RunWith(RobolectricTestRunner.class)
public class IDCardScanTest {

    @Test
    public void scannedCardFillsTheRealNameForm() throws Exception {
        GameApiServer api = LocalGameApi.use();
        GameApiServer.Account account = api.newAccount();
        account.newUser = false;
        shadowOf((Application) org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        idle();
        MetaUserInfo info = new MetaUserInfo();
        info.setUuid(account.uuid);
        ((AccountInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(AccountInteractor.class), null, null)).saveUserInfo(info);
        idle();
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavController nav = host.getNavController();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(R.id.tv_to_real_name).performClick();
        idle();
        Fragment realName = host.getChildFragmentManager().getPrimaryNavigationFragment();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        realName.requireView().findViewById(R.id.tvScanIdCard).performClick();
        idle();
        assertEquals(R.id.id_card_scan, nav.getCurrentDestination().getId());
        Fragment scan = host.getChildFragmentManager().getPrimaryNavigationFragment();
        ScannerView scanner = scan.requireView().findViewById(R.id.scanner_view);

        // the camera sees the card's back: a hint, the scan stays open
        scanner.deliver(new Result(2, "{}"));
        idle();
        assertEquals(activity.getString(R.string.please_scan_id_card_front), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.id_card_scan, nav.getCurrentDestination().getId());

        // its front: the scan closes and the form holds the card's name and number
        scanner.deliver(new Result(1, "{\"realName\":\"王小红\",\"cardNo\":\"110101199003071234\"}"));
        idle();
        assertEquals(R.id.realName, nav.getCurrentDestination().getId());
        realName = host.getChildFragmentManager().getPrimaryNavigationFragment();
        assertEquals("王小红", ((TextView) realName.requireView().findViewById(R.id.etIdentifyRealName)).getText().toString());
        assertEquals("110101199003071234", ((TextView) realName.requireView().findViewById(R.id.etIdentifyNumber)).getText().toString());
        CompliancePart compliance = api.part(CompliancePart.class);
        assertNull(compliance.realName(account));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        realName.requireView().findViewById(R.id.tvStartIdentifyCertification).performClick();
        waitFor(() -> compliance.realName(account) != null);
        assertEquals("王小红", compliance.realName(account).name);
        assertEquals("110101199003071234", compliance.realName(account).cardNo);
    }
}
