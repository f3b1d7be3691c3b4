package com.ixnetor.community.helper.line;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.ixtevo.utils.StringUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;

public final class LineShareHelper {

    private LineShareHelper() {
    }

    private static class Holder {
        private static final LineShareHelper HELPER = new LineShareHelper();
    }

    public static LineShareHelper getInstanse() {
        return Holder.HELPER;
    }

    /**
     * 调用line第三方客户端分享
     */
    public final void share(Context context, String type, String message) {
        // An empty type or message returns at once, with no toast.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(message)) {
            return;
        }
        if (!SystemTool.isAppInstalled(context, "jp.naver.line.android")) {
            ToastUtils.show(context.getResources().getString(R.string.line_please_install));
        } else {
            if (message.contains("http")) {
                message = StringUtils.cutString(message, message.lastIndexOf("http"), message.length());
            }
            String uri = String.format("line://msg/%s/%s", type, message);
            Uri selectedImage = Uri.parse(uri);
            Intent sendIntent = new Intent(Intent.ACTION_VIEW, selectedImage);
            context.startActivity(sendIntent);
        }
    }
}
