package com.meta.box.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.meta.box.data.LocalGameApi;
import com.meta.box.data.model.recommend.RecommendGameInfo;
import com.meta.box.function.main.MainTab;
import com.meta.box.ui.detail.GameDetailFragmentTest;
import com.meta.box.ui.home.adapter.BaseHomeAdapter;
import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.show.api.GamePart;

/** The home tab lists the server's games in pages, refreshes on a pull, and retries after an error; its location tip opens the location notice. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    public static GamePart.Game[] games(int count, String prefix) {
        List<GamePart.Game> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            list.add(new GamePart.Game(100 + i, prefix + i, "com.example.game" + i, "第" + i + "个游戏", "休闲"));
        }
        return list.toArray(new GamePart.Game[0]);
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    static List<String> names(BaseHomeAdapter<?> adapter) {
        List<String> names = new ArrayList<>();
        for (Object item : adapter.getData()) names.add(((RecommendGameInfo) item).getDisplayName());
        return names;
    }

    /** The home tab's screen of a started program. */
    public static Fragment home(ShowMainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        Fragment main = host.getChildFragmentManager().getPrimaryNavigationFragment();
        return main.getChildFragmentManager().findFragmentByTag("main_bottom_navigation_fragment_tag_" + MainTab.HOME.itemId);
    }

    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, 100, 0));
        for (int y = 120; y <= 1500; y += 60) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 300, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, 300, 1500, 0));
    }

    /**
     * The end of the spinner's move into place, which the refresh layout waits for before it
     * reports the refresh: Robolectric runs view animations without telling the view they ended.
     */
    private static void spinnerInPlace(SwipeRefreshLayout refresh) throws Exception {
        assertTrue(refresh.isRefreshing());
        Method end = View.class.getDeclaredMethod("onAnimationEnd");
        end.setAccessible(true);
        for (int i = 0; i < refresh.getChildCount(); i++) {
            if (refresh.getChildAt(i).getClass().getSimpleName().equals("CircleImageView")) end.invoke(refresh.getChildAt(i));
        }
    }

    @Test
    public void pagesLoadMoreRefreshAndRetryAfterAnError() throws Exception {
        GamePart server = LocalGameApi.use().part(GamePart.class).setGames(games(15, "游戏"));
        ProtocolHelper.agree();
        // the device is online
        AccountFlow.online();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        View root = activity.getWindow().getDecorView();
        Fragment home = home(activity);
        RecyclerView rv = home.requireView().findViewById(R.id.rv);
        BaseHomeAdapter<?> adapter = (BaseHomeAdapter<?>) rv.getAdapter();

        // the first page
        waitFor(() -> adapter.getData().size() == GamePart.HOME_PAGE_SIZE);
        assertEquals("游戏1", names(adapter).get(0));

        // scrolled to the end, the next (last) page is loaded
        GameDetailFragmentTest.layout(activity);
        rv.scrollToPosition(adapter.getItemCount() - 1);
        rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
        waitFor(() -> adapter.getData().size() == 15);
        assertEquals("游戏15", names(adapter).get(14));

        // the server fails: a pull to refresh ends in the retry view
        server.down = "服务器维护中";
        rv.scrollToPosition(0);
        root.layout(0, 0, 1080, 1920);
        SwipeRefreshLayout refresh = home.requireView().findViewById(R.id.refresh);
        pullDown(refresh);
        spinnerInPlace(refresh);
        View lv = home.requireView().findViewById(R.id.lv);
        waitFor(() -> lv.getVisibility() == View.VISIBLE);
        TextView retry = lv.findViewById(R.id.tv_retry);
        assertEquals(activity.getString(R.string.loading_error_retry), retry.getText().toString());
        assertEquals("服务器维护中", ShadowToast.getTextOfLatestToast());

        // it is back with other games: tapping retry shows them
        server.setGames(games(3, "新游戏"));
        retry.performClick();
        waitFor(() -> names(adapter).equals(List.of("新游戏1", "新游戏2", "新游戏3")));
        assertEquals(View.GONE, lv.getVisibility());

        // time passes on the tab: the search bar's flipper, given no words (the search-ad toggle is
        // off), does not flip
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        ViewFlipper flipper = home.requireView().findViewById(R.id.flipper);
        assertEquals(0, flipper.getChildCount());
        assertFalse(flipper.isFlipping());
    }

    @Test
    public void locationTipOpensItsNoticeWhichAsksForTheLocation() throws Exception {
        LocalGameApi.use().part(GamePart.class).setGames(games(3, "游戏"));
        ProtocolHelper.agree();
        AccountFlow.online();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        RecyclerView rv = home(activity).requireView().findViewById(R.id.rv);
        waitFor(() -> ((BaseHomeAdapter<?>) rv.getAdapter()).getData().size() == 3);
        GameDetailFragmentTest.layout(activity);
        // no location permission: the tab's tip shows (the start's own first ask is passed over)
        View tip = rv.findViewById(R.id.ll_location);
        assertEquals(View.VISIBLE, tip.getVisibility());
        while (shadowOf(activity).getNextStartedActivity() != null) { }

        // a moment later (the tip takes no taps within half a second of the start) it is tapped
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tip.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment home = home(activity);
        android.app.Dialog notice = ((androidx.fragment.app.DialogFragment) home.getChildFragmentManager().findFragmentByTag("location")).requireDialog();
        assertEquals(activity.getString(R.string.location_dialog_title), ((TextView) notice.findViewById(R.id.tvLocationTitle)).getText().toString());

        // "去开启" asks the system for both location permissions and closes the notice
        notice.findViewById(R.id.tvLocationAgree).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.content.Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(List.of(android.Manifest.permission.ACCESS_COARSE_LOCATION, android.Manifest.permission.ACCESS_FINE_LOCATION),
                ask.getStringArrayListExtra("PermissionCompatPermissions"));
        assertEquals(null, home.getChildFragmentManager().findFragmentByTag("location"));
    }
}
