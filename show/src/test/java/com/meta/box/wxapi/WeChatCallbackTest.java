package com.meta.box.wxapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.meta.box.data.model.WXAuthResult;
import com.meta.box.data.model.pay.GamePayResultEvent;
import com.meta.box.util.JsonUtil;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.GlobalContext;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.main.core.data.interactor.WXAuthInteractor;
import app.main.core.event.WXAuthResultEvent;
import xiaofei.library.hermes.eventbus.HermesEventBus;

/**
 * WeChat's part: it opens the app's {@code .wxapi} entry activity with its answer, sent through the
 * WeChat SDK's own channel; the activity hands the answer on and finishes.
 */
@RunWith(RobolectricTestRunner.class)
public class WeChatCallbackTest {

    /** Collects what reaches a bus. */
    public static class Received {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onAuth(WXAuthResultEvent event) {
            events.add(event);
        }

        @Subscribe
        public void onPay(GamePayResultEvent event) {
            events.add(event);
        }
    }

    /** The intent WeChat starts: the answer's bundle sent to the app's entry class, as the SDK's channel makes it. */
    private static Intent answerFromWeChat(BaseResp resp, String entryClass) {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        bundle.putString("wx_token_key", "com.tencent.mm.openapi.token");
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.targetClassName = app.getPackageName() + entryClass;
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        Intent sent = shadowOf(app).getNextStartedActivity();
        // the alias under the app's package opens the program's activity
        assertEquals(entryClass.endsWith("WXEntryActivity") ? WXEntryActivity.class.getName() : WXPayEntryActivity.class.getName(),
                app.getPackageManager().resolveActivity(sent, 0).activityInfo.targetActivity);
        return sent;
    }

    @Test
    public void signInAnswerReachesTheAuthInteractor() {
        WXAuthInteractor interactor = GlobalContext.INSTANCE.get().get(kotlin.jvm.JvmClassMappingKt.getKotlinClass(WXAuthInteractor.class), null, null);
        Received received = new Received();
        interactor.getAuthResultEvents().register(received);
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = 0;
        resp.code = "wx-code-1";
        Activity activity = Robolectric.buildActivity(WXEntryActivity.class, answerFromWeChat(resp, ".wxapi.WXEntryActivity")).setup().get();

        assertEquals(1, received.events.size());
        String json = ((WXAuthResultEvent) received.events.get(0)).getResult();
        assertEquals(WXAuthResult.Companion.authOk("wx-code-1"), JsonUtil.getGson().fromJson(json, WXAuthResult.class));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void payAnswerReachesTheHermesBus() {
        Received received = new Received();
        HermesEventBus.getDefault().register(received);
        try {
            PayResp resp = new PayResp();
            resp.errCode = -2;
            resp.prepayId = "prepay-1";
            resp.extData = "order-1";
            Activity activity = Robolectric.buildActivity(WXPayEntryActivity.class, answerFromWeChat(resp, ".wxapi.WXPayEntryActivity")).setup().get();

            assertEquals(1, received.events.size());
            assertEquals(new GamePayResultEvent(-2, "order-1", 2), received.events.get(0));
            assertTrue(activity.isFinishing());
        } finally {
            HermesEventBus.getDefault().unregister(received);
        }
    }
}
