/*
 * Builds a frame that inflates the ad-free notice layout into itself, pads it by amounts derived
 * from the screen size and density, and leaves the notice root invisible.
 */
package com.meta.box.ad.entrance.adfree.view;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;

import com.meta.box.ad.R;

/**
 * 免广告提示悬浮视图
 */
public final class FloatNoticeView extends FrameLayout {

    public static final int DEFAULT_VALUE = 0;

    public FloatNoticeView(Context context) {
        super(context);

        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        double requestWidth;
        // Landscape takes the width minus 93% of the height, e.g. 1920x1080 gives 915.6; portrait
        // or square screens keep 7% of the width, e.g. 1080 wide gives 75.6.
        if (screenWidth > screenHeight) {
            // landscape
            requestWidth = screenWidth - screenHeight * 0.93;
        } else {
            // portrait
            requestWidth = screenWidth - 0.93 * screenWidth;
        }
        // Half goes to each side, truncated, so 915.6 becomes 457.
        int finalHorizontalPadding = (int) (requestWidth / 2);
        // 35dp rounded to pixels, e.g. density 3 gives 105.
        int finalTopPadding = (int) (context.getResources().getDisplayMetrics().density * 35 + 0.5f);

        View view = inflate(context, R.layout.view_ad_free_float_notice_layout, this);
        // With this frame as root, inflate returns the frame itself, so the padding lands on it.
        view.setPadding(finalHorizontalPadding, finalTopPadding, finalHorizontalPadding, DEFAULT_VALUE);
        View floatNoticeRootLayout = findViewById(R.id.float_notice_root_layout);
        floatNoticeRootLayout.setVisibility(View.INVISIBLE);
    }
}
