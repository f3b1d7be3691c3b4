/*
 * Receives callbacks from the WeChat SDK. handleIntent in onCreate and onNewIntent passes this
 * activity as the handler, and both onReq and onResp finish it. onReq sends show-message requests
 * to the main activity, with messageExt as the data URI. onResp turns auth responses into a
 * WXAuthResult, serializes it to JSON with Gson and posts it on WXAuthInteractor's auth result
 * events. The IWXAPI and the interactor come from lazy providers.
 */
package com.meta.box.wxapi;

import timber.log.Timber;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.meta.box.data.model.WXAuthResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import app.main.core.data.interactor.WXAuthInteractor;
import app.main.core.event.WXAuthResultEvent;
import com.meta.box.util.JsonUtil;
import core.app.main.function.router.ActivityClassProvider;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class WXEntryActivity extends AppCompatActivity implements IWXAPIEventHandler {
    /**
     * Created on the first getWxApi call; SYNCHRONIZED mode makes every caller get the same
     * IWXAPI.
     */
    public final Lazy wxApiDelegate;
    /**
     * Yields the WXAuthInteractor that onResp posts auth results to.
     */
    public final Lazy wxHandlerDelegate;

    public WXEntryActivity() {
        LazyThreadSafetyMode lazyThreadSafetyMode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.wxApiDelegate = LazyKt.lazy(lazyThreadSafetyMode, new WxApiProvider(this, null, null));
        this.wxHandlerDelegate = LazyKt.lazy(lazyThreadSafetyMode, new WxHandlerProvider(this, null, null));
    }

    public final IWXAPI getWxApi() {
        return (IWXAPI) this.wxApiDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the SDK handle after the activity's own teardown.
        getWxApi().detach();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The new intent goes straight to the SDK; getIntent() still returns the one the activity
        // was created with.
        getWxApi().handleIntent(intent, this);
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onReq(BaseReq baseReq) {
        Intrinsics.checkNotNullParameter(baseReq, "req");
        // Only show-message requests that carry a ShowMessageFromWX payload open the main
        // activity. Every other request just finishes.
        if (baseReq.getType() == ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX && (baseReq instanceof ShowMessageFromWX.Req)) {
            WXMediaMessage wXMediaMessage = ((ShowMessageFromWX.Req) baseReq).message;
            String extInfo = wXMediaMessage.messageExt;
            Timber.d("DevUser_WXEntryActivity: msg : " + wXMediaMessage + ", extInfo : " + extInfo);
            // A null messageExt leaves the intent without data; any other string is parsed as
            // given into a Uri.
            Uri data = extInfo == null ? null : Uri.parse(extInfo);
            Intrinsics.checkNotNullParameter(this, "activity");
            // The main activity class comes from ActivityClassProvider instead of being named
            // here.
            Class mainActivityClass = ActivityClassProvider.Companion.lazyInstance.getValue().getMainActivityClass();
            Intent intent = new Intent(this, mainActivityClass);
            // An existing main activity is brought forward and the activities above it are
            // cleared.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.setData(data);
            startActivity(intent);
        }
        // Finishes whether or not a request was forwarded.
        finish();
    }

    @Override // com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
    public void onResp(BaseResp baseResp) {
        Intrinsics.checkNotNullParameter(baseResp, "resp");
        Object[] args = {Integer.valueOf(baseResp.getType()), Integer.valueOf(baseResp.errCode), baseResp};
        Timber.d("wechat-onResp-%s-%s-%s", args);
        // Only auth responses are turned into an auth result; all others just finish.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            WXAuthResult wXAuthResult;
            int errCode = baseResp.errCode;
            // A user cancel maps to cancel and OK to success with the auth code; any other code
            // maps to an error, and a null error string becomes "".
            if (errCode != BaseResp.ErrCode.ERR_USER_CANCEL) {
                if (errCode != BaseResp.ErrCode.ERR_OK) {
                    String errStr = baseResp.errStr;
                    wXAuthResult = WXAuthResult.Companion.authError(errStr == null ? "" : errStr);
                } else {
                    WXAuthResult.Companion companion = WXAuthResult.Companion;
                    // An OK auth response is cast to SendAuth.Resp, and the check below throws if
                    // its code is null.
                    String code = ((SendAuth.Resp) baseResp).code;
                    Intrinsics.checkNotNullExpressionValue(code, "(resp as SendAuth.Resp).code");
                    wXAuthResult = companion.authOk(code);
                }
            } else {
                wXAuthResult = WXAuthResult.Companion.authCancel();
            }
            // The result is sent as a JSON string, so receivers must parse it back into a
            // WXAuthResult.
            String json = JsonUtil.getGson().toJson(wXAuthResult);
            Intrinsics.checkNotNullExpressionValue(json, "GsonUtil.gson.toJson(result)");
            Intrinsics.checkNotNullParameter(json, "result");
            ((WXAuthInteractor) this.wxHandlerDelegate.getValue()).getAuthResultEvents().post(new WXAuthResultEvent(json));
        }
        // Reached for every response type, auth or not.
        finish();
    }
}
