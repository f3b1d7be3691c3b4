package com.meta.box.function.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.meta.box.data.model.pay.GamePayResultEvent;
import com.meta.box.qqapi.QQPayCallbackActivity;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import xiaofei.library.hermes.eventbus.HermesEventBus;

/** QQ wallet's answer through QQPayCallbackActivity (the QQ sign-in's QQCallbackActivity is started by nothing in the program). */
@RunWith(RobolectricTestRunner.class)
public class QQCallbackTest {

    /** Collects what reaches the bus. */
    public static class Received {
        public final List<Object> events = new ArrayList<>();

        @Subscribe
        public void onPay(GamePayResultEvent event) {
            events.add(event);
        }
    }

    @Test
    public void payAnswerReachesTheHermesBus() {
        Received received = new Received();
        HermesEventBus.getDefault().register(received);
        try {
            BaseResponse resp = new BaseResponse();
            resp.retCode = -1;
            resp.serialNumber = "order-2";
            Bundle bundle = new Bundle();
            resp.toBundle(bundle);
            Application app = RuntimeEnvironment.getApplication();
            Intent intent = new Intent().setClassName(app, QQPayCallbackActivity.class.getName()).putExtras(bundle);
            assertTrue(app.getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
            Activity activity = Robolectric.buildActivity(QQPayCallbackActivity.class, intent).setup().get();

            assertEquals(1, received.events.size());
            assertEquals(new GamePayResultEvent(-1, "order-2", 4), received.events.get(0));
            assertTrue(activity.isFinishing());
        } finally {
            HermesEventBus.getDefault().unregister(received);
        }
    }
}
