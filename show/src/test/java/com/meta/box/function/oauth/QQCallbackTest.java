package com.meta.box.function.oauth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

import com.meta.box.data.model.pay.GamePayResultEvent;
import com.meta.box.qqapi.QQPayCallbackActivity;
import com.meta.box.ui.login.AccountFlow;
import com.meta.box.ui.view.SettingLineView;
import com.telriro.show.R;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;

import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubs.show.api.GameApiServer;
import xiaofei.library.hermes.eventbus.HermesEventBus;

/** QQ's answers: a sign-in answer through QQCallbackActivity, a QQ wallet answer through QQPayCallbackActivity. */
@RunWith(RobolectricTestRunner.class)
public class QQCallbackTest {

    /** The request the callback screen started for QQ's answer, if any (other screens' starts are passed over). */
    private static ShadowActivity.IntentForResult askedQQ(Activity callback) {
        for (ShadowActivity.IntentForResult started; (started = shadowOf(callback).getNextStartedActivityForResult()) != null; ) {
            if ("com.tencent.mobileqq".equals(started.intent.getPackage())) {
                return started;
            }
        }
        return null;
    }

    @Test
    public void signInAnswerBindsQQOnTheAccountSettings() {
        AccountFlow flow = new AccountFlow();
        flow.signIn("13912345681");
        flow.openMineItem(R.string.account_setting);
        // QQ is installed: its sign-in screen answers the request
        Application app = RuntimeEnvironment.getApplication();
        ComponentName qqLogin = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.Login");
        IntentFilter filter = new IntentFilter("action_login");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(qqLogin);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(qqLogin, filter);

        QQCallbackActivity callback = Robolectric.buildActivity(QQCallbackActivity.class).setup().get();
        ShadowActivity.IntentForResult asked = askedQQ(callback);
        assertNotNull(asked);
        assertEquals(11101, asked.requestCode);
        Intent answer = new Intent().putExtra("key_action", "action_login").putExtra("key_error_code", 0)
                .putExtra("key_response", "{\"ret\":0,\"openid\":\"qq-open-1\",\"access_token\":\"qq-token-1\"}");
        shadowOf(callback).receiveResult(asked.intent, Activity.RESULT_OK, answer);
        assertTrue(callback.isFinishing());

        SettingLineView qq = flow.view(R.id.v_qq);
        AccountFlow.waitFor(() -> "已绑定".contentEquals(qq.getDescView().getText()));
        GameApiServer.Account account = flow.api.accountByPhone("13912345681");
        assertEquals("qq-open-1", account.extra.get("qq"));
    }

    @Test
    public void withoutQQTheAccountSettingsSayWhy() {
        AccountFlow flow = new AccountFlow();
        flow.signIn("13912345682");
        flow.openMineItem(R.string.account_setting);
        QQCallbackActivity callback = Robolectric.buildActivity(QQCallbackActivity.class).setup().get();
        assertNull(askedQQ(callback));
        assertTrue(callback.isFinishing());
        AccountFlow.waitFor(() -> "未安装QQ".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(flow.api.accountByPhone("13912345682").extra.get("qq"));
    }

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
