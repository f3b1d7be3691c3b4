package com.meta.box.ui.detail;

import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.meta.box.data.LocalGameApi;
import com.meta.box.data.interactor.DownloadInteractor;
import com.meta.box.ui.home.HomeFragmentTest;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.Predicate;

import stubs.show.api.GamePart;

/**
 * A home card opens the game's detail page with the server's game; its start button downloads the
 * game's apk from the server, then hands it to the virtual-app engine (a stand-in), which installs
 * it and starts the game's screen.
 */
@RunWith(RobolectricTestRunner.class)
public class GameDetailFragmentTest {

    public static Fragment top(ShowMainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    public static void layout(ShowMainActivity activity) {
        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** Starts the program and opens the first home card's game; the location notice is refused. */
    public static GameDetailFragment openFirstCard(ShowMainActivity[] out) throws Exception {
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        out[0] = activity;
        Fragment home = HomeFragmentTest.home(activity);
        RecyclerView rv = home.requireView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount());
        layout(activity);
        int first = ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount();
        rv.findViewHolderForAdapterPosition(first).itemView.performClick();
        waitFor(() -> top(activity) instanceof GameDetailFragment && top(activity).getView() != null);
        GameDetailFragment detail = (GameDetailFragment) top(activity);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        ((AlertDialog) notice).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        return detail;
    }

    @Test
    public void homeCardOpensDetailThatDownloadsAndLaunches() throws Exception {
        GamePart server = LocalGameApi.use().part(GamePart.class).setGames(
                new GamePart.Game(201, "星际农场", "com.example.farm", "在星球上种田的休闲游戏", "休闲"),
                new GamePart.Game(202, "方块消除", "com.example.blocks", "三消小游戏", "休闲"),
                new GamePart.Game(203, "赛车王", "com.example.racer", "竞速", "竞速"));
        // the first card opens its game's page, which shows the server's info
        ShowMainActivity[] opened = new ShowMainActivity[1];
        GameDetailFragment detail = openFirstCard(opened);
        ShowMainActivity activity = opened[0];
        waitFor(() -> "在星球上种田的休闲游戏".equals(detail.getBinding().ftvGameDetailDesc.getText().toString()));
        assertEquals("星际农场", detail.getBinding().tvGameDetailGameName.getText().toString());
        // the related games: the other "休闲" game first
        waitFor(() -> detail.getRecommendAdapter().getData().size() == 2);
        assertEquals("方块消除", detail.getRecommendAdapter().getData().get(0).getDisplayName());
        // the location notice was refused: its area stays hidden
        assertEquals(View.GONE, detail.getBinding().flLocationPermissions.getVisibility());

        // start: the apk comes down from the server, then the engine is asked to run the game
        assertEquals(activity.getString(R.string.start_game), detail.getBinding().dpnGameDetailStartGame.getShownText());
        // (a moment later: the button takes one tap per half second)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.getBinding().dpnGameDetailStartGame.performClick();
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> started(app, i -> i.getComponent() != null && "core.client.GameActivity".equals(i.getComponent().getClassName())) != null);
        assertEquals("com.example.farm", started(app, i -> true).getStringExtra("core.client.game_package"));
        DownloadInteractor downloads = (DownloadInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(DownloadInteractor.class), null, null);
        assertEquals(1, server.game(201).downloads);
        assertEquals(1f, downloads.getDownloadProgress("com.example.farm"), 0f);
        assertTrue(downloads.getDownloadFile("com.example.farm").isFile());
        waitFor(() -> activity.getString(R.string.start_game).equals(detail.getBinding().dpnGameDetailStartGame.getShownText()));
    }

    @Test
    public void systemGameGoesToTheInstallerAndStartsOnceInstalled() throws Exception {
        GamePart.Game game = new GamePart.Game(301, "系统游戏", "com.example.sysgame", "装在系统里的游戏", "休闲");
        game.installEnvStatus = "ANDROID_SYSTEM";
        GamePart server = LocalGameApi.use().part(GamePart.class).setGames(game);
        ShowMainActivity[] activity = new ShowMainActivity[1];
        GameDetailFragment detail = openFirstCard(activity);
        waitFor(() -> "装在系统里的游戏".equals(detail.getBinding().ftvGameDetailDesc.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.getBinding().dpnGameDetailStartGame.performClick();

        // the downloaded apk goes to the system's package installer
        Application app = RuntimeEnvironment.getApplication();
        waitFor(() -> server.game(301).downloads == 1 && started(app, i -> Intent.ACTION_VIEW.equals(i.getAction())) != null);
        assertEquals("application/vnd.android.package-archive", started(app, i -> Intent.ACTION_VIEW.equals(i.getAction())).getType());

        // the system installs it and says so: the page starts the game
        String pkg = "com.example.sysgame";
        ComponentName main = new ComponentName(pkg, pkg + ".Main");
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        pm.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, launcher);
        deliver(app, new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + pkg)));
        waitFor(() -> started(app, i -> i.getComponent() != null && pkg.equals(i.getComponent().getPackageName())) != null);
    }

    /**
     * The system's part in a package broadcast: it goes to each receiver the program's manifest
     * declares for it (Robolectric resolves them from the manifest but does not deliver system
     * broadcasts to them).
     */
    private static void deliver(Application app, Intent intent) throws Exception {
        for (ResolveInfo r : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(r.activityInfo.name).getDeclaredConstructor().newInstance();
            receiver.onReceive(app, intent);
        }
    }

    /** The first started activity that matches (those started before it are passed over). */
    public static Intent started(Application app, Predicate<Intent> match) {
        for (Intent i = shadowOf(app).peekNextStartedActivity(); i != null; i = shadowOf(app).peekNextStartedActivity()) {
            if (match.test(i)) return i;
            shadowOf(app).getNextStartedActivity();
        }
        return null;
    }
}
