package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import com.airbnb.lottie.LottieAnimationView;

/**
 * Supplies the asset paths for a Lottie gift: the JSON composition and its image folder, with
 * playback handled by AbstractLottieGiftAnimation.
 */
public class GiftMerryGoRoundAnimation extends AbstractLottieGiftAnimation {
    public GiftMerryGoRoundAnimation(LottieAnimationView lottieAnimationView) {
        super(lottieAnimationView);
    }

    @Override
    public String getJsonAssetsJsonPath() {
        return "gift_effect/lottie_gift/xuanzhuanmuma/data.json";
    }

    @Override
    public String getImageDirAssetsPath() {
        return "gift_effect/lottie_gift/xuanzhuanmuma/images/";
    }
}
