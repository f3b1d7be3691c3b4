package com.ixnetor.community.ui.biz.webview;

import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.MeTabTest;
import com.ixnetor.community.ui.biz.myinfo.fragment.MyInfoFragment;
import com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment;
import com.ixnetor.community.ui.biz.webview.fragment.YzWebView;
import com.ixnetor.community.ui.widget.YZTitleBar;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * Job 8, a web page the "me" tab opens: the address is the program's web host (the local server)
 * with the account's uid and token. The test does the WebView engine's part (Robolectric's loads
 * nothing): it fetches the page and reports its load and title to the program's clients.
 */
@RunWith(RobolectricTestRunner.class)
public class WebPageTest {

    @Test
    public void theInviteRowOpensItsPageWithItsTitle() throws Exception {
        RespRegisterV2 me = Accounts.register();
        MainActivity main = Screens.start();
        MyInfoFragment tab = MeTabTest.openMeTab(main, me);
        tab.getView().findViewById(R.id.item_invite).performClick();

        WebViewFragment screen = top(main, WebViewFragment.class);
        YzWebView web = screen.webView;
        String address = shadowOf(web).getLastLoadedUrl();
        assertEquals(LocalApi.server().baseUrl() + "/cherry/newShare/index.html?uid=" + me.uid + "&token=" + me.token, address);
        String page;
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            page = new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
        Matcher title = Pattern.compile("<title>(.*)</title>").matcher(page);
        assertTrue(page, title.find());
        shadowOf(web).getWebViewClient().onPageStarted(web, address, null);
        shadowOf(web).getWebChromeClient().onProgressChanged(web, 100);
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, title.group(1));
        shadowOf(web).getWebViewClient().onPageFinished(web, address);

        TextView bar = (TextView) ((YZTitleBar) screen.getView().findViewById(R.id.yzTitleBar)).getTitleView();
        until(() -> "邀请有奖".contentEquals(bar.getText()));
        assertEquals(View.GONE, screen.getView().findViewById(R.id.progress_bar).getVisibility());
    }

    @Test
    public void theInvitePagesRulesLinkOpensTheHelpPageThroughThePageBridge() throws Exception {
        RespRegisterV2 me = Accounts.register();
        MainActivity main = Screens.start();
        MyInfoFragment tab = MeTabTest.openMeTab(main, me);
        tab.getView().findViewById(R.id.item_invite).performClick();
        WebViewFragment invite = top(main, WebViewFragment.class);
        YzWebView web = invite.webView;
        String page;
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // The link's script, as the WebView runs it on a tap: a call to the bridge the program added.
        Matcher call = Pattern.compile("android\\.appCollaboration\\('(.*?)'\\)").matcher(page);
        assertTrue(page, call.find());
        Object bridge = shadowOf(web).getJavascriptInterface(YzWebView.JS_INTERFACE_NAME);
        // A link on the page leads to another site, whose script makes the same call: nothing opens.
        shadowOf(web).getWebViewClient().onPageStarted(web, "https://elsewhere.example/rules", null);
        bridge.getClass().getMethod("appCollaboration", String.class).invoke(bridge, call.group(1).replace("&quot;", "\""));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertSame(invite, main.getTopFragment());

        shadowOf(web).getWebViewClient().onPageStarted(web, shadowOf(web).getLastLoadedUrl(), null);
        bridge.getClass().getMethod("appCollaboration", String.class).invoke(bridge, call.group(1).replace("&quot;", "\""));

        until(() -> main.getTopFragment() != invite);
        WebViewFragment help = top(main, WebViewFragment.class);
        assertEquals(LocalApi.server().baseUrl() + "/cherry/help/index.html", shadowOf(help.webView).getLastLoadedUrl());
    }
}
