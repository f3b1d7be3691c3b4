package com.meta.box.ui.videofeed;

import static com.meta.box.ui.detail.GameDetailFragmentTest.layout;
import static com.meta.box.ui.detail.GameDetailFragmentTest.started;
import static com.meta.box.ui.detail.GameDetailFragmentTest.top;
import static com.meta.box.ui.home.HomeFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.meta.box.data.LocalGameApi;
import com.meta.box.data.model.video.VideoItem;
import com.meta.box.ui.home.HomeFragmentTest;
import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.main.ShowMainActivity;
import com.meta.box.ui.protocol.ProtocolHelper;
import com.telriro.show.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.show.api.GamePart;
import stubs.show.api.VideoPart;

import shared.app.main.function.pandora.PandoraConfigStore;

/**
 * A video card of the home tab opens the video feed: the card's video, then the server's; a like
 * reaches the server; the video's game card downloads the game and the download notice starts it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoFeedTest {

    private static final String LIST_STYLE = "chongxie_yihanggeshu";

    @After
    public void dropListStyle() throws Exception {
        PandoraConfigStore.INSTANCE.setToggleStatus(false);
    }

    private static GamePart.Game game(long id, String name, String pkg, String video) {
        GamePart.Game g = new GamePart.Game(id, name, pkg, name + "的简介", "休闲", "模拟");
        g.videoTitle = video;
        return g;
    }

    private static List<Long> ids(VideoListAdapter adapter) {
        List<Long> ids = new ArrayList<>();
        if (adapter.getItems() != null) for (VideoItem item : adapter.getItems()) ids.add(item.getItemId());
        return ids;
    }

    private static GameDownloadSuccessTipDialog tip(ShowMainActivity activity) {
        for (Fragment f : top(activity).getParentFragmentManager().getFragments()) {
            if (f instanceof GameDownloadSuccessTipDialog && f.getView() != null) return (GameDownloadSuccessTipDialog) f;
        }
        return null;
    }

    @Test
    public void homeVideoCardOpensTheFeedWhoseGameCardDownloadsAndStartsTheGame() throws Exception {
        GamePart.Game farm = game(401, "星际农场", "com.example.farm", "农场一日游");
        GamePart.Game blocks = game(402, "方块消除", "com.example.blocks", "三消连击");
        GamePart server = LocalGameApi.use().part(GamePart.class).setGames(farm, blocks, game(403, "赛车", "com.example.race", null));
        VideoPart videos = LocalGameApi.server().part(VideoPart.class);
        // the home list's two-a-row style, the one that shows video cards (the developer's local
        // Pandora toggle, saved as the developer toggle screen saves it)
        PandoraConfigStore.INSTANCE.putValue(LIST_STYLE, "2");
        PandoraConfigStore.INSTANCE.setToggleStatus(true);
        // the feed's buffering line and loading balls animate without end: frames wait for the clock
        // (idleFor), so that idling runs what is due and ends
        ShadowChoreographer.setPaused(true);
        ProtocolHelper.agree();
        ShowMainActivity activity = Robolectric.buildActivity(ShowMainActivity.class).setup().get();
        RecyclerView rv = HomeFragmentTest.home(activity).requireView().findViewById(R.id.rv);
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() > ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount());
        layout(activity);
        rv.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) rv.getAdapter()).getHeaderLayoutCount()).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // the feed: the card's video first, then the server's other video
        waitFor(() -> top(activity) instanceof BridgedVideoFragment && top(activity).getView() != null);
        shadowOf(Looper.getMainLooper()).idle();
        VideoFeedFragment feed = (VideoFeedFragment) top(activity).getChildFragmentManager().findFragmentById(R.id.fl_video_fragment_container);
        ViewPager2 pager = feed.requireView().findViewById(R.id.vp_video_list);
        waitFor(() -> pager.getAdapter() != null && ids((VideoListAdapter) pager.getAdapter()).equals(List.of(401L, 402L)));
        VideoListAdapter adapter = (VideoListAdapter) pager.getAdapter();
        layout(activity);
        waitFor(() -> adapter.getFragment(0) != null && adapter.getFragment(0).getView() != null && adapter.getFragment(0).isResumed());
        View page = adapter.getFragment(0).requireView();
        // the card's video carries its game's name as its text; the server's next video its own
        assertEquals("星际农场", ((TextView) page.findViewById(R.id.tv_desc)).getText().toString());
        assertEquals("星际农场", ((TextView) page.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("三消连击", adapter.getItems().get(1).getDescription());
        // the feed's player holds the page's video (its file has no frames: the cover stays over it)
        StyledPlayerView player = feed.requireView().findViewById(R.id.spv_player);
        assertNotNull(player.getPlayer());
        assertEquals(server.fileUrl(farm, "mp4"), player.getPlayer().getCurrentMediaItem().playbackProperties.uri.toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.iv_cover).getVisibility());

        // a like reaches the server and the page's count
        AccountFlow.click(page.findViewById(R.id.likeBtn));
        waitFor(() -> videos.likes(401) == 1 && "1".equals(((TextView) adapter.getFragment(0).requireView().findViewById(R.id.tvLikeCount)).getText().toString()));

        // after three seconds the game card shows
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        View card = adapter.getFragment(0).requireView().findViewById(R.id.v_card_game_info);
        waitFor(() -> card.getVisibility() == View.VISIBLE);
        // it fades in
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layout(activity);
        AccountFlow.screenshot(activity, "video-feed");
        assertEquals(activity.getString(R.string.start_game), ((com.meta.box.ui.view.DownloadProgressButton)
                adapter.getFragment(0).requireView().findViewById(R.id.dpn_card_start_game)).getShownText());

        // its start button downloads the game; the feed's download notice starts it in the engine
        AccountFlow.click(adapter.getFragment(0).requireView().findViewById(R.id.dpn_card_start_game));
        waitFor(() -> farm.downloads == 1 && tip(activity) != null);
        GameDownloadSuccessTipDialog tip = tip(activity);
        assertEquals("星际农场", ((TextView) tip.requireView().findViewById(R.id.iv_game_name)).getText().toString());
        AccountFlow.screenshot(activity, "video-feed-download-tip");
        AccountFlow.click(tip.requireView().findViewById(R.id.tv_launch_game));
        waitFor(() -> started(RuntimeEnvironment.getApplication(),
                i -> i.getComponent() != null && "core.client.GameActivity".equals(i.getComponent().getClassName())) != null);
        assertEquals("com.example.farm", started(RuntimeEnvironment.getApplication(), i -> true).getStringExtra("core.client.game_package"));
    }
}
