package com.meta.box.ui.mine;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.meta.box.ui.login.AccountFlow;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stubs.show.api.UpdatePart;

/** The Mine tab's check update: the latest version says so; a newer release published on the server is offered in the update dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CheckUpdateTest {

    @Test
    public void checkUpdateAnswersLatestThenOffersTheNewRelease() {
        AccountFlow flow = new AccountFlow();
        flow.openMineItem(R.string.check_update);
        AccountFlow.waitFor(() -> flow.activity.getString(R.string.update_is_latest).equals(ShadowToast.getTextOfLatestToast()));

        flow.api.part(UpdatePart.class).publish(99999, "9.9.9", "新版本 9.9.9", "修复了一些问题", "http://127.0.0.1/app.apk");
        flow.openMineItem(R.string.check_update);
        AccountFlow.waitFor(() -> {
            try {
                return flow.dialogView(R.id.tv_title) != null;
            } catch (AssertionError e) {
                return false;
            }
        });
        assertEquals("新版本 9.9.9", ((TextView) flow.dialogView(R.id.tv_title)).getText().toString());
    }
}
