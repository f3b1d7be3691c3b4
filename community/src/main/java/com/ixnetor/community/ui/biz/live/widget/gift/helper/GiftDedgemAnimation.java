/*
 * Supplies the asset paths for a Lottie gift: the JSON composition and the image folder it loads
 * from, with playback handled by AbstractLottieGiftAnimation.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 嘭嘭车 lottie动画使用本类
 */
public class GiftDedgemAnimation extends AbstractLottieGiftAnimation {

    public GiftDedgemAnimation(LottieAnimationView lottieAnimationView) {
        super(lottieAnimationView);
    }

    @Override
    public String getJsonAssetsJsonPath() {
        return "gift_effect/lottie_gift/pengpengche/data.json";
    }

    @Override
    public String getImageDirAssetsPath() {
        return "gift_effect/lottie_gift/pengpengche/images/";
    }
}
