package com.ixnetor.community.ui.biz.pay;

import static com.ixnetor.community.Screens.hasText;
import static com.ixnetor.community.Screens.top;
import static com.ixnetor.community.Screens.until;
import static com.ixnetor.community.ui.biz.zone.EditProfileTest.meTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.ixnetor.community.R;
import com.ixnetor.community.Screens;
import com.ixnetor.community.entity.net.RespRegisterV2;
import com.ixnetor.community.net.LocalApi;
import com.ixnetor.community.ui.biz.main.activity.MainActivity;
import com.ixnetor.community.ui.biz.main.fragment.MainFragment;
import com.ixnetor.community.ui.biz.myinfo.Accounts;
import com.ixnetor.community.ui.biz.myinfo.MeTabTest;
import com.ixnetor.community.ui.biz.webview.fragment.WebViewFragment;
import com.ixnetor.community.ui.biz.webview.fragment.YzWebView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 6, buying diamonds from the "me" tab. This is not a Google Play build (BuildConfigUtil), so the
 * program opens the web recharge page of its web host; the test does the WebView engine's part
 * (Robolectric's WebView loads nothing): it fetches the page and follows a package's link, which the
 * program's own page client lets through.
 */
@RunWith(RobolectricTestRunner.class)
public class RechargeTest {

    /** What the WebView engine fetches for the address. */
    private static String load(String address) throws IOException {
        try (InputStream in = new URL(address).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }

    /** A tap on a link of the page: the program's page client decides first, then the engine loads it. */
    private static String follow(YzWebView web, String link) throws IOException {
        assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        web.loadUrl(link);
        return load(link);
    }

    private static View diamondRow(MainActivity main) {
        return meTab(main).getView().findViewById(R.id.item_diamond_account);
    }

    @Test
    public void theRechargePageOpensAndOnlyAPaidOrderAddsDiamonds() throws IOException {
        RespRegisterV2 me = Accounts.register();
        int uid = Integer.parseInt(me.uid);
        MainActivity main = Screens.start();
        MeTabTest.openMeTab(main, me);
        until(() -> hasText(diamondRow(main), "0"));

        diamondRow(main).performClick();
        WebViewFragment screen = top(main, WebViewFragment.class);
        String address = shadowOf(screen.webView).getLastLoadedUrl();
        assertTrue(address, address.startsWith(LocalApi.server().baseUrl() + "/cherryPay/applepay.html?uid=" + me.uid + "&token="));
        String page = load(address);
        assertTrue(page, page.contains("钻石余额：0") && page.contains("60钻石"));
        Matcher first = Pattern.compile("href=\"([^\"]*order[^\"]*)\"").matcher(page);
        assertTrue(first.find());
        String buy = first.group(1).replace("&amp;", "&");

        // The payment channel stand-in answers unpaid: no diamonds.
        assertTrue(follow(screen.webView, buy).contains("未支付"));
        assertEquals(0, LocalApi.live().diamonds(uid));

        // Where a test sets the channel to pay, the server adds the package's diamonds, and the
        // "me" tab shows them when it is back on top.
        LocalApi.web().payChannelPays(true);
        try {
            assertTrue(follow(screen.webView, buy).contains("支付成功，获得60钻石"));
        } finally {
            LocalApi.web().payChannelPays(false);
        }
        assertEquals(60, LocalApi.live().diamonds(uid));
        until(() -> {
            if (main.getTopFragment() instanceof WebViewFragment) {
                main.onBackPressed();
            }
            return main.getTopFragment() instanceof MainFragment;
        });
        until(() -> hasText(diamondRow(main), "60"));
    }
}
