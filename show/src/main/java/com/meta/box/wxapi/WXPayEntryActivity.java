/*
 * Receives WeChat pay callbacks. onCreate creates and registers an IWXAPI and hands it the launch
 * intent; onNewIntent hands over later intents; onDestroy detaches it. onResp posts a
 * GamePayResultEvent with the error code and extData on HermesEventBus for pay responses, then
 * finishes. onReq only logs.
 */
package com.meta.box.wxapi;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meta.box.data.model.pay.GamePayResultEvent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

import xiaofei.library.hermes.eventbus.HermesEventBus;

public final class WXPayEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {

    /**
     * Null until onCreate, which is why every use checks it first.
     */
    public IWXAPI wxApi;
    public final String tag = "IWXAPIEventHandler";

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        IWXAPI iwxapi = this.wxApi;
        if (iwxapi != null) {
            iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        }
        IWXAPI iwxapi2 = this.wxApi;
        if (iwxapi2 != null) {
            iwxapi2.handleIntent(getIntent(), this);
        }
        Timber.tag(this.tag).d("onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IWXAPI iwxapi = this.wxApi;
        if (iwxapi != null) {
            iwxapi.detach();
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Updating the stored intent makes later getIntent() calls return this one.
        setIntent(intent);
        IWXAPI iwxapi = this.wxApi;
        if (iwxapi != null) {
            iwxapi.handleIntent(intent, this);
        }
        Timber.tag(this.tag).d("onNewIntent");
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
        Timber.tag(this.tag).d("onReq");
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp baseResp) {
        Intrinsics.checkNotNullParameter(baseResp, "resp");
        Timber.tag(this.tag).d("onResp");
        int errCode = baseResp.errCode;
        // Only PayResp responses post an event; other types are just finished below.
        if (baseResp instanceof PayResp) {
            String extData = ((PayResp) baseResp).extData;
            HermesEventBus.getDefault().post(new GamePayResultEvent(errCode, extData, 2));
            Timber.d("MOD_PAY微信支付返回code:" + errCode);
        }
        // Finishes for any response, pay or not.
        finish();
    }
}
