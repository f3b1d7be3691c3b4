/*
 * Toast helpers that choose the message shown for failed requests.
 */
package com.ixnetor.community.util;

import android.text.TextUtils;

import com.ixnetor.common.base.BaseApplication;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;

public class YzToastUtils extends ToastUtils {

    public static void showNetWorkError() {
        // With no network the offline message is shown; otherwise a connection error is shown.
        if (!SystemTool.isNetAvailable(BaseApplication.context))  show(R.string.net_error);
        else show(R.string.connect_error);
    }

    public static void showFailed(int code, String msg) {
        // An empty msg falls back to a generic text with the numeric code appended.
        if (TextUtils.isEmpty(msg)) show(ResourceUtils.getString(R.string.request_error_code) + code);
        else show(msg);
    }
}
