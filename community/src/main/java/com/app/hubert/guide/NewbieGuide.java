/*
 * Entry point that creates a guide Builder bound to the given Fragment.
 */
package com.app.hubert.guide;

import android.support.v4.app.Fragment;

import com.app.hubert.guide.core.Builder;

/**
 * 新手引导
 */

public class NewbieGuide {

    public static Builder with(Fragment context) {
        return new Builder(context);
    }

}
