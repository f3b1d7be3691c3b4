package com.meta.box.ui.mygame;

import static com.meta.box.ui.detail.GameDetailFragmentTest.layout;
import static com.meta.box.ui.detail.GameDetailFragmentTest.openFirstCard;
import static com.meta.box.ui.detail.GameDetailFragmentTest.top;
import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.DialogFragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.meta.box.data.LocalGameApi;
import com.meta.box.data.interactor.DownloadInteractor;
import com.meta.box.data.model.MyGameItem;
import com.meta.box.ui.detail.GameDetailFragment;
import com.meta.box.ui.detail.GameDetailFragmentTest;
import com.meta.box.ui.home.HomeFragmentTest;
import com.meta.box.ui.main.ShowMainActivity;
import com.telriro.show.R;

import kotlin.jvm.internal.Reflection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.show.api.GamePart;

/**
 * My games, opened by the home tab's recently-played button: the game downloaded and started on its
 * detail page is listed from the device's games, the server's play history on the second tab; its
 * menu deletes the game (row, record and apk), and it stays gone when the screen opens again.
 */
@RunWith(RobolectricTestRunner.class)
public class MyGameFragmentTest {

    private static List<String> names(MyGamePageFragment page) {
        RecyclerView rv = page.requireView().findViewById(R.id.recycler_view);
        List<String> names = new ArrayList<>();
        if (rv.getAdapter() == null) return names;
        for (MyGameItem item : ((MyGameAdapter) rv.getAdapter()).getData()) names.add(item.getName());
        return names;
    }

    private static MyGamePageFragment page(MyGameFragment screen, int type) {
        for (Fragment f : screen.getChildFragmentManager().getFragments()) {
            if (f instanceof MyGamePageFragment && f.getView() != null
                    && type == f.requireArguments().getInt("pageType")) return (MyGamePageFragment) f;
        }
        return null;
    }

    private static DialogFragment dialog(ShowMainActivity activity) {
        for (Fragment f : top(activity).getParentFragmentManager().getFragments()) {
            if (f instanceof DialogFragment && f.getView() != null) return (DialogFragment) f;
        }
        return null;
    }

    private static boolean homeShown(ShowMainActivity activity) {
        Fragment home = top(activity) instanceof GameDetailFragment || top(activity) instanceof MyGameFragment ? null : HomeFragmentTest.home(activity);
        return home != null && home.getView() != null && home.isResumed();
    }

    private static MyGameFragment openFromHome(ShowMainActivity activity) throws Exception {
        View recent = HomeFragmentTest.home(activity).requireView().findViewById(R.id.iv_recently_play);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        recent.performClick();
        waitFor(() -> top(activity) instanceof MyGameFragment && top(activity).getView() != null);
        return (MyGameFragment) top(activity);
    }

    @Test
    public void listsDownloadedAndPlayedGamesAndDeletesOne() throws Exception {
        GamePart server = LocalGameApi.use().part(GamePart.class).setGames(
                new GamePart.Game(201, "星际农场", "com.example.farm", "在星球上种田的休闲游戏", "休闲"),
                new GamePart.Game(202, "方块消除", "com.example.blocks", "三消小游戏", "休闲"));
        // the first home card's game is downloaded and started in the engine stand-in (its screen opens)
        ShowMainActivity[] opened = new ShowMainActivity[1];
        GameDetailFragment detail = openFirstCard(opened);
        ShowMainActivity activity = opened[0];
        // (the start button has no download address until the page has the server's game)
        waitFor(() -> "在星球上种田的休闲游戏".equals(detail.getBinding().ftvGameDetailDesc.getText().toString()));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        detail.getBinding().dpnGameDetailStartGame.performClick();
        waitFor(() -> GameDetailFragmentTest.started(RuntimeEnvironment.getApplication(),
                i -> i.getComponent() != null && "core.client.GameActivity".equals(i.getComponent().getClassName())) != null);
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> homeShown(activity));
        // played on another device: the server keeps it in the play history
        server.played(null, 202);

        MyGameFragment screen = openFromHome(activity);
        layout(activity);
        waitFor(() -> page(screen, MyGamePageFragment.PAGE_TYPE_DOWNLOADED) != null
                && names(page(screen, MyGamePageFragment.PAGE_TYPE_DOWNLOADED)).equals(List.of("星际农场")));
        // the screen and its pages share one list: edit is offered for it
        assertEquals(View.VISIBLE, screen.getBinding().tvEdit.getVisibility());

        // the second tab: the device's game first, then the server's history
        screen.getBinding().viewPager.setCurrentItem(1, false);
        layout(activity);
        waitFor(() -> page(screen, MyGamePageFragment.PAGE_TYPE_HISTORY) != null
                && names(page(screen, MyGamePageFragment.PAGE_TYPE_HISTORY)).equals(List.of("星际农场", "方块消除")));
        screen.getBinding().viewPager.setCurrentItem(0, false);
        layout(activity);

        // the row's menu: delete, confirmed in the dialog
        MyGamePageFragment downloaded = page(screen, MyGamePageFragment.PAGE_TYPE_DOWNLOADED);
        RecyclerView rv = downloaded.requireView().findViewById(R.id.recycler_view);
        waitFor(() -> rv.findViewHolderForAdapterPosition(0) != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_more).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        menu.getContentView().performClick();
        waitFor(() -> dialog(activity) != null);
        TextView confirm = dialog(activity).requireView().findViewById(R.id.btnRight);
        assertEquals("确认删除", confirm.getText().toString());
        confirm.performClick();

        DownloadInteractor downloads = (DownloadInteractor) GlobalContext.INSTANCE.get().get(Reflection.getOrCreateKotlinClass(DownloadInteractor.class), null, null);
        waitFor(() -> names(downloaded).isEmpty() && !downloads.getDownloadFile("com.example.farm").exists());
        assertEquals(View.VISIBLE, downloaded.requireView().findViewById(R.id.tv_empty).getVisibility());

        // opened again, the deleted game stays gone (the back press comes once the dialog has left the back stack)
        waitFor(() -> !(NavHostFragment.findNavController(screen).getCurrentDestination() instanceof DialogFragmentNavigator.Destination));
        activity.getOnBackPressedDispatcher().onBackPressed();
        waitFor(() -> homeShown(activity));
        MyGameFragment again = openFromHome(activity);
        layout(activity);
        waitFor(() -> page(again, MyGamePageFragment.PAGE_TYPE_DOWNLOADED) != null
                && page(again, MyGamePageFragment.PAGE_TYPE_DOWNLOADED).requireView().findViewById(R.id.tv_empty).getVisibility() == View.VISIBLE);
        assertFalse(names(page(again, MyGamePageFragment.PAGE_TYPE_DOWNLOADED)).contains("星际农场"));
    }
}
