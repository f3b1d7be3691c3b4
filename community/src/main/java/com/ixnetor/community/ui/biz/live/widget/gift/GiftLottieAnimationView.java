package com.ixnetor.community.ui.biz.live.widget.gift;

import android.content.Context;
import android.util.AttributeSet;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The view a Lottie gift animation plays in (over the 1v1 call screen); the gift animation helper
 * drives it as a LottieAnimationView.
 */
public class GiftLottieAnimationView extends LottieAnimationView {

    public GiftLottieAnimationView(Context context) {
        super(context);
    }

    public GiftLottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GiftLottieAnimationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
