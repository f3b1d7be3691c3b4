package com.linecorp.linesdk.auth;

import android.content.Context;
import android.content.Intent;

import com.linecorp.linesdk.LineApiResponseCode;

/**
 * Stand-in for the LINE SDK's login entry. Neither the LINE app nor LINE's web login is available
 * here: the login intent names no screen, and any result read back is a failed login of the
 * authentication agent (no profile, no credential).
 */
public class LineLoginApi {

    private static final String ACTION_LOGIN = "com.linecorp.linesdk.auth.LOGIN";

    public static Intent getLoginIntent(Context context, String channelId) {
        return new Intent(ACTION_LOGIN).putExtra("channel_id", channelId);
    }

    public static LineLoginResult getLoginResultFromIntent(Intent intent) {
        return new LineLoginResult(LineApiResponseCode.AUTHENTICATION_AGENT_ERROR, null, null);
    }
}
