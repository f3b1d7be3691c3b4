package com.meta.box.ui.feedback;

import static com.meta.box.ui.detail.GameDetailFragmentTest.layout;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.config.PictureSelectionConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.meta.box.function.main.MainTab;
import com.meta.box.ui.home.HomeFragmentTest;
import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.web.WebActivity;
import com.meta.box.ui.web.WebActivityArgs;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import stubs.show.api.FeedbackPart;
import stubs.show.api.GameApiServer;
import stubs.show.api.GamePart;

/**
 * A game's detail page opens the feedback screen from its "game question" link: a type must be
 * checked and "APP建议" needs a description (the screen's own checks); the type, text, contact and
 * the picture picked in the gallery reach the server with the game and the signed-in account.
 * "充值有问题" sends its type alone and then opens the customer service page.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FeedbackScreensTest {

    private static void clickItem(AccountFlow flow, int listId, int position) {
        layout(flow.activity);
        RecyclerView list = flow.view(listId);
        AccountFlow.click(list.findViewHolderForAdapterPosition(position).itemView);
    }

    @Test
    public void detailLinkSendsTheFeedbackWithAPicture() throws Exception {
        GameApiServer api = com.meta.box.data.LocalGameApi.use();
        api.part(GamePart.class).setGames(new GamePart.Game(401, "星际农场", "com.example.farm", "在星球上种田的休闲游戏", "休闲"));
        AccountFlow flow = new AccountFlow();
        flow.signIn("13912345676");
        GameApiServer.Account account = api.accountByPhone("13912345676");

        // home tab, the game's card, its detail page (the location notice refused), the link
        TabLayout tabs = flow.activity.findViewById(R.id.tab_layout);
        tabs.getTabAt(MainTab.ALL.indexOf(MainTab.HOME)).select();
        AccountFlow.idle();
        RecyclerView cards = HomeFragmentTest.home(flow.activity).requireView().findViewById(R.id.rv);
        AccountFlow.waitFor(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() > ((BaseQuickAdapter<?, ?>) cards.getAdapter()).getHeaderLayoutCount());
        layout(flow.activity);
        AccountFlow.click(cards.findViewHolderForAdapterPosition(((BaseQuickAdapter<?, ?>) cards.getAdapter()).getHeaderLayoutCount()).itemView);
        flow.waitForDestination(R.id.gameDetail);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AccountFlow.click(flow.view(R.id.tv_feedback_game_question));
        flow.waitForDestination(R.id.feedback);
        FeedbackPart server = api.part(FeedbackPart.class);

        // no type checked, then "APP建议" without a description: refused on the screen
        AccountFlow.click(flow.view(R.id.tv_feedback_submit));
        assertEquals(flow.activity.getString(R.string.feedback_type_empty), ShadowToast.getTextOfLatestToast());
        clickItem(flow, R.id.rv_feedback_type_list, 13);
        assertEquals("APP建议", ((TextView) ((RecyclerView) flow.view(R.id.rv_feedback_type_list)).findViewHolderForAdapterPosition(13).itemView.findViewById(R.id.tv_name)).getText().toString());
        AccountFlow.click(flow.view(R.id.tv_feedback_submit));
        assertEquals(flow.activity.getString(R.string.feedback_desc_empty), ShadowToast.getTextOfLatestToast());
        assertTrue(server.received().isEmpty());

        // the "add" tile opens the gallery, where the user picks a picture (the picker hands it back)
        ((TextView) flow.view(R.id.et_feedback_desc)).setText("希望能按游戏大小排序");
        ((TextView) flow.view(R.id.et_contact)).setText("12345678");
        clickItem(flow, R.id.rv_feedback_img_list, 0);
        Application app = RuntimeEnvironment.getApplication();
        Intent gallery = shadowOf(app).getNextStartedActivity();
        assertEquals(PictureSelectorActivity.class.getName(), gallery.getComponent().getClassName());
        File picture = new File(app.getCacheDir(), "shot.png");
        byte[] bytes = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4};
        Files.write(picture.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setCompressed(true);
        media.setCompressPath(picture.getPath());
        media.setMimeType("image/png");
        PictureSelectionConfig.listener.onResult(Collections.singletonList(media));
        AccountFlow.idle();
        assertEquals(2, ((RecyclerView) flow.view(R.id.rv_feedback_img_list)).getAdapter().getItemCount());
        AccountFlow.screenshot(flow.activity, "feedback");
        ((View) flow.view(R.id.sv_scroll_container)).scrollTo(0, 10000);
        AccountFlow.screenshot(flow.activity, "feedback-bottom");

        AccountFlow.click(flow.view(R.id.tv_feedback_submit));
        AccountFlow.waitFor(() -> server.received().size() == 1);
        FeedbackPart.Feedback feedback = server.received().get(0);
        assertEquals(Collections.singletonList("APP建议"), feedback.problemType);
        assertEquals("希望能按游戏大小排序", feedback.problemDes);
        assertEquals("12345678", feedback.contact);
        assertEquals(Long.valueOf(401), feedback.gameId);
        assertSame(account, feedback.account);
        assertEquals(1, feedback.images.size());
        assertArrayEquals(bytes, feedback.images.get(0));
        flow.waitForDestination(R.id.gameDetail);

        // "充值有问题" asks for no description; once sent, the customer service page opens
        AccountFlow.click(flow.view(R.id.tv_feedback_game_question));
        flow.waitForDestination(R.id.feedback);
        clickItem(flow, R.id.rv_feedback_type_list, 4);
        assertFalse(flow.view(R.id.et_feedback_desc).isShown());
        AccountFlow.click(flow.view(R.id.tv_feedback_submit));
        AccountFlow.waitFor(() -> server.received().size() == 2);
        assertEquals(Collections.singletonList("充值有问题"), server.received().get(1).problemType);
        flow.waitForDestination(R.id.gameDetail);
        Intent kefu = shadowOf(app).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), kefu.getComponent().getClassName());
        assertTrue(WebActivityArgs.fromBundle(kefu.getExtras()).getUrl().contains("source=fankui"));
    }
}
