package com.ixnetor.community.ui.biz.singlelive;

import static com.ixnetor.community.Screens.click;
import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.ixnetor.community.HostServices;
import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespSingleLiveBean;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.chat.Chats;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.ranklist.fragment.VideoRankFragment;
import com.ixnetor.community.ui.biz.singlelive.videolive.fragment.HotVideoLiveFragment;
import com.ixnetor.community.ui.biz.singlelive.videolive.fragment.SingleUserInfoFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import stubs.community.api.CallPart;

/**
 * Job 7's lists: with the operator's 1v1 video chat switched on, the home's second tab is the 1v1
 * list of the accounts taking video calls; an anchor's row opens its 1v1 profile, and the list's
 * rank icon the video rank of what the anchors' calls earned.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class VideoChatTabTest {

    @After
    public void tearDown() {
        LocalApi.server().videoChat(false);
        HostServices.destroyAll();
    }

    @Test
    public void theOneToOneTabListsTheAnchorsAndOpensAProfileAndTheVideoRank() throws Exception {
        Chats.Account me = Chats.register();
        Chats.Account earner = Chats.register();
        Chats.Account anchor = Chats.register();
        Chats.Account caller = Chats.register();
        int earnerUid = Integer.parseInt(earner.uid);
        LocalApi.calls().setPrice(earnerUid, 500);
        LocalApi.calls().setPrice(Integer.parseInt(anchor.uid), 10);
        // The caller's paid call with the earner: two minutes of 500 diamonds; the caller hangs up and rates it 5 stars.
        LocalApi.live().recharge(Integer.parseInt(caller.uid), 1000);
        CallPart.Order order = LocalApi.calls().order(Integer.parseInt(caller.uid), earnerUid, 2);
        LocalApi.calls().answer(order.preId);
        assertTrue(LocalApi.calls().consume(order.preId) && LocalApi.calls().consume(order.preId));
        Chats.as(caller);
        HttpUtils.endCall(order.from, order.to, 2, 0, String.valueOf(order.preId)).observable().blockingFirst();
        HttpUtils.requestSendSingleLiveComment(order.preId, 5).observable().blockingFirst();
        LocalApi.server().videoChat(true);

        MainActivity main = Chats.start(me);
        MainFragment home = top(main, MainFragment.class);
        click(home, R.id.singlelive_item);
        HotVideoLiveFragment hot = Screens.shown(home, HotVideoLiveFragment.class);
        RecyclerView list = hot.getView().findViewById(R.id.recyclerview);
        // The earner earned the most: first, with its price and stars; the other anchor is listed, I am not.
        until(() -> list.getChildCount() > 0 && hasText(list.getChildAt(0), "user" + earner.uid));
        assertTrue(hasText(list.getChildAt(0), "500"));
        List<String> listed = new ArrayList<>();
        for (RespSingleLiveBean.ResultsBean row : ReflectionHelpers.<List<RespSingleLiveBean.ResultsBean>>getField(hot, "mDataList")) {
            listed.add(String.valueOf(row.getUid()));
        }
        assertTrue(listed.contains(anchor.uid));
        assertTrue(!listed.contains(me.uid) && !listed.contains(caller.uid));
        Chats.shot(main, "video-chat-tab");

        list.getChildAt(0).performClick();
        SingleUserInfoFragment profile = top(main, SingleUserInfoFragment.class);
        until(() -> hasText(profile.getView(), "user" + earner.uid) && hasText(profile.getView(), "500钻石/分钟"));
        Chats.shot(main, "video-chat-profile");
        click(profile, R.id.img_user_info_close);
        top(main, MainFragment.class);

        hot.getView().findViewById(R.id.img_rank).performClick();
        VideoRankFragment rank = top(main, VideoRankFragment.class);
        // This week's list: the earner, whose calls earned the most, with its calls' rating.
        until(() -> hasText(rank.getView(), "user" + earner.uid) && hasText(rank.getView(), "5.0"));
        Chats.shot(main, "video-rank");
    }
}
