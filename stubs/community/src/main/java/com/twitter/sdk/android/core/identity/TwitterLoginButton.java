package com.twitter.sdk.android.core.identity;

import android.content.Context;
import android.widget.Button;

/**
 * Stand-in for Twitter Kit's sign-in button.
 */
public class TwitterLoginButton extends Button {

    public TwitterLoginButton(Context context) {
        super(context);
    }
}
