package com.meta.box.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;

import androidx.navigation.fragment.FragmentNavigator;

import com.meta.box.data.entity.ArticleContentEntity;
import com.meta.box.data.entity.PostEntity;
import com.meta.box.ui.login.AccountFlow;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import stubs.show.api.PublishPart;

/**
 * The post screen (built, nothing in the program opens it yet): a post without a title is refused
 * on the screen; with one, the button stays off while it is sent, the title and the text block reach
 * the server with the signed-in account, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PublishFragmentTest {

    @Test
    public void publishesOnlyWithATitle() {
        AccountFlow flow = new AccountFlow();
        flow.signIn("13912345677");
        // no route leads to the screen: the test gives it a destination of its own
        FragmentNavigator navigator = flow.nav.getNavigatorProvider().getNavigator(FragmentNavigator.class);
        FragmentNavigator.Destination destination = navigator.createDestination();
        destination.setId(View.generateViewId());
        destination.setClassName(PublishFragment.class.getName());
        flow.nav.getGraph().addDestination(destination);
        flow.nav.navigate(destination.getId());
        PublishFragment screen = (PublishFragment) flow.current();
        PublishPart server = flow.api.part(PublishPart.class);
        int before = server.received().size();

        EditText title = screen.getEditHeader().findViewById(R.id.edit_publish_title);
        EditText text = screen.getEditHeader().findViewById(R.id.edit_publish);
        text.setText("今天通关了第三关");
        title.setText("   ");
        AccountFlow.click(screen.getBinding().layoutPublish);
        assertEquals("请填写标题", ShadowToast.getTextOfLatestToast());
        assertEquals(before, server.received().size());

        title.setText("新手攻略");
        AccountFlow.screenshot(flow.activity, "publish");
        View publish = screen.getBinding().layoutPublish;
        AccountFlow.click(publish);
        assertFalse(publish.isEnabled()); // no second post while this one is sent
        AccountFlow.waitFor(() -> server.received().size() == before + 1);
        PublishPart.Post post = server.received().get(before);
        assertEquals("新手攻略", post.title);
        assertSame(flow.api.accountByPhone("13912345677"), post.account);
        List<ArticleContentEntity> blocks = PostEntity.Companion.parseContent(post.content);
        assertEquals(1, blocks.size());
        assertEquals("block_normal_text", blocks.get(0).getBlockType());
        assertEquals("今天通关了第三关", blocks.get(0).getText());
        AccountFlow.waitFor(() -> flow.nav.getCurrentDestination().getId() == R.id.main);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
    }
}
