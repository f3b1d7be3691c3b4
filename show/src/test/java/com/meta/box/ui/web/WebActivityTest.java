package com.meta.box.ui.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.meta.box.ui.web.jsinterfaces.JsBridgeApi;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @Test
    public void opensThePageItIsGivenAndLeavesWithoutOne() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtras(new WebActivityArgs("用户协议", "about:blank", true, null, null).toBundle());
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_web_fragment_container) instanceof WebFragment);
        assertEquals("用户协议", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());

        WebActivity empty = Robolectric.buildActivity(WebActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }

    @Test
    public void thePageBridgeAnswersOnlyThePagesOfTheScreensOwnSite() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtras(new WebActivityArgs("帮助", "https://pages.app.example/help", true, null, null).toBundle());
        WebActivity activity = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WebView web = (WebView) ((ViewGroup) activity.findViewById(R.id.fl_web_container)).getChildAt(0);
        JsBridgeApi bridge = (JsBridgeApi) shadowOf(web).getJavascriptInterface("MetaX");

        // The engine's part: the page opens, and a link on it leads to another site, whose script
        // calls the bridge.
        shadowOf(web).pushEntryToHistory("https://pages.app.example/help");
        shadowOf(web).pushEntryToHistory("https://elsewhere.example/");
        bridge.goBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(web).getGoBackInvocations());

        // A link there leads back to the screen's own site, whose call goes back a page.
        shadowOf(web).pushEntryToHistory("https://pages.app.example/help/rules");
        bridge.goBack();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
    }
}
