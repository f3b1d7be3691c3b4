package com.meta.box.ui.agreement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.meta.box.data.interactor.H5PageConfigInteractor;
import com.meta.box.ui.login.AccountFlow;
import com.telriro.show.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.koin.core.context.GlobalContext;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import stubs.show.api.PagePart;

/**
 * The Mine tab's user agreement row opens the agreement list; each entry opens the page the
 * server configures (loaded when the main screen starts) in the web screen, from the server's address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AgreementScreensTest {

    @Test
    public void agreementRowsOpenTheServersPages() throws Exception {
        AccountFlow flow = new AccountFlow();
        // the page configs the main screen asked for at its start
        H5PageConfigInteractor pages = (H5PageConfigInteractor) GlobalContext.INSTANCE.get().get(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(H5PageConfigInteractor.class), null, null);
        AccountFlow.waitFor(() -> !pages.getConfig(28L).isEmpty());
        flow.openMineItem(R.string.user_agreement);
        flow.waitForDestination(R.id.agreement);
        AccountFlow.screenshot(flow.activity, "agreement");

        AccountFlow.click(flow.view(R.id.tv_private_protocol));
        flow.waitForDestination(R.id.web);
        assertEquals("隐私政策", ((TextView) flow.view(R.id.tv_title)).getText().toString());
        WebView web = (WebView) ((ViewGroup) flow.view(R.id.fl_web_container)).getChildAt(0);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(flow.api.part(PagePart.class).url(28), url);
        assertTrue(url.startsWith(flow.api.baseUrl()));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("隐私政策"));
        }

        flow.nav.popBackStack();
        AccountFlow.click(flow.view(R.id.tv_disclaimers));
        flow.waitForDestination(R.id.web);
        assertEquals(flow.api.part(PagePart.class).url(31), shadowOf((WebView) ((ViewGroup) flow.view(R.id.fl_web_container)).getChildAt(0)).getLastLoadedUrl());
    }
}
