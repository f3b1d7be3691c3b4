// Plain stand-in for the QQ sign-in and share SDK (a sign-in service, not rebuilt): called members only.
// The sign-in asks QQ's app (package com.tencent.mobileqq) for an answer with startActivityForResult;
// where QQ is not installed it fails at once with "未安装QQ". The answer QQ sends back is read by
// onActivityResultData. Sharing a link to a QQ friend or QZone asks QQ the same way (request codes
// 10103 and 10104), with the share's fields as the intent's extras.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;

public class Tencent {
    public static final String QQ_PACKAGE = "com.tencent.mobileqq";
    /** The request code of a sign-in started for a result. */
    public static final int REQUEST_LOGIN = 11101;
    public static final String KEY_SCOPE = "key_scope";
    public static final String KEY_QRCODE = "key_qrcode";

    private static Tencent instance;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    /** The instance for {@code appId} (a new one when the app id changes); null for an empty app id. */
    public static synchronized Tencent createInstance(String appId, Context context) {
        if (TextUtils.isEmpty(appId)) {
            return null;
        }
        if (instance == null || !appId.equals(instance.appId)) {
            instance = new Tencent(appId);
        }
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    /** Asks QQ to sign the user in; its answer comes to the activity's onActivityResult. 0 when asked, -1 when QQ is missing. */
    public int login(Activity activity, IUiListener listener, HashMap<String, Object> params) {
        Object scope = params == null ? null : params.get(KEY_SCOPE);
        Object qrcode = params == null ? null : params.get(KEY_QRCODE);
        Intent intent = new Intent("action_login").setPackage(QQ_PACKAGE)
                .putExtra("key_action", "action_login")
                .putExtra("appid", appId)
                .putExtra(KEY_SCOPE, scope instanceof String ? (String) scope : "all")
                .putExtra(KEY_QRCODE, qrcode instanceof Boolean && (Boolean) qrcode);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            listener.onError(new UiError(-1, "未安装QQ", null));
            return -1;
        }
        activity.startActivityForResult(intent, REQUEST_LOGIN);
        return 0;
    }

    /** Asks QQ to share the link card of {@code params} with a friend; QQ's answer comes to onActivityResult (10103). */
    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        share(activity, "action_share_qq", 10103, params, listener);
    }

    /** Asks QQ to share the link card of {@code params} to the user's QZone (10104). */
    public void shareToQzone(Activity activity, Bundle params, IUiListener listener) {
        share(activity, "action_share_qzone", 10104, params, listener);
    }

    private void share(Activity activity, String action, int requestCode, Bundle params, IUiListener listener) {
        Intent intent = new Intent(action).setPackage(QQ_PACKAGE)
                .putExtra("key_action", action)
                .putExtra("appid", appId)
                .putExtras(params);
        if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
            listener.onError(new UiError(-1, "未安装QQ", null));
            return;
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Reads QQ's answer to a sign-in: not RESULT_OK is a cancel; else the answer's error code (0 ok,
     * with its JSON response, an empty object when it has none) or its error.
     */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        if (listener == null) {
            return false;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.onCancel();
        } else if (data == null) {
            listener.onError(new UiError(-6, "onActivityResult intent data is null.", "onActivityResult intent data is null."));
        } else {
            int errorCode = data.getIntExtra("key_error_code", 0);
            if (errorCode != 0) {
                listener.onError(new UiError(errorCode, data.getStringExtra("key_error_msg"), data.getStringExtra("key_error_detail")));
                return true;
            }
            String response = data.getStringExtra("key_response");
            try {
                listener.onComplete(response == null ? new JSONObject() : new JSONObject(response));
            } catch (JSONException e) {
                listener.onError(new UiError(-4, "服务器返回数据格式有误!", response));
            }
        }
        return true;
    }
}
