package com.meta.box.ui.community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.TextView;

import com.meta.box.ui.login.AccountFlow;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import stubs.show.api.CommentPart;
import stubs.show.api.GameApiServer;

/**
 * The comment dialog (built, nothing in the program opens it yet): the send button waits for text,
 * and the comment reaches the server with the resource, BBS, score 5 and the signed-in account;
 * the dialog then closes.
 */
@RunWith(RobolectricTestRunner.class)
// the server keeps what it received: the first send of the class must be the first it gets
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CommentEditFragmentTest {

    @Test
    public void sendsTheCommentAndCloses() {
        GameApiServer api = com.meta.box.data.LocalGameApi.use();
        AccountFlow flow = new AccountFlow();
        flow.signIn("13912345675");
        CommentEditFragment dialog = new CommentEditFragment();
        Bundle args = new Bundle();
        args.putString("resId", "9001");
        args.putString("resType", "video");
        args.putBoolean("isOfficial", false);
        dialog.setArguments(args);
        dialog.show(flow.activity.getSupportFragmentManager(), "comment");
        AccountFlow.idle();

        TextView send = dialog.getBinding().sendCommentButton;
        assertFalse(send.isEnabled());
        dialog.getBinding().sendCommentEdit.setText("这个视频不错");
        assertTrue(send.isEnabled());
        AccountFlow.screenshot(flow.activity, "comment-edit");
        AccountFlow.click(send);

        CommentPart server = api.part(CommentPart.class);
        AccountFlow.waitFor(() -> server.received().size() == 1);
        CommentPart.Comment comment = server.received().get(0);
        assertEquals("这个视频不错", comment.content);
        assertEquals("9001", comment.resourceId);
        assertEquals("BBS", comment.moduleType);
        assertEquals(5, comment.score);
        assertEquals("false", comment.official);
        assertSame(api.accountByPhone("13912345675"), comment.account);
        AccountFlow.waitFor(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
    }

    @Test
    public void twoQuickTapsPostTheCommentOnce() throws Exception {
        GameApiServer api = com.meta.box.data.LocalGameApi.use();
        AccountFlow flow = new AccountFlow();
        flow.signIn("13912345675");
        CommentEditFragment dialog = new CommentEditFragment();
        Bundle args = new Bundle();
        args.putString("resId", "9002");
        args.putString("resType", "video");
        args.putBoolean("isOfficial", false);
        dialog.setArguments(args);
        dialog.show(flow.activity.getSupportFragmentManager(), "comment");
        AccountFlow.idle();
        CommentPart server = api.part(CommentPart.class);
        int before = server.received().size();
        dialog.getBinding().sendCommentEdit.setText("好看");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        // two taps of a finger, the second before the first send has answered
        TextView send = dialog.getBinding().sendCommentButton;
        for (int i = 0; i < 2; i++) {
            long now = SystemClock.uptimeMillis();
            send.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
            send.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
            AccountFlow.idle();
        }
        AccountFlow.waitFor(() -> dialog.getDialog() == null || !dialog.getDialog().isShowing());
        Thread.sleep(500);
        AccountFlow.idle();
        assertEquals(before + 1, server.received().size());
    }
}
