/*
 * Ferris wheel gift effect that only supplies the locations of its Lottie JSON file and image
 * folder under gift_effect/lottie_gift/motianlun to the shared Lottie gift animation base.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import com.airbnb.lottie.LottieAnimationView;

/**
 * 摩天轮礼物动画
 */
public class FerrisWheelGiftAnimation extends AbstractLottieGiftAnimation {

    public FerrisWheelGiftAnimation(LottieAnimationView lottieAnimationView) {
        super(lottieAnimationView);
    }

    @Override
    public String getJsonAssetsJsonPath() {
        return "gift_effect/lottie_gift/motianlun/data.json";
    }

    @Override
    public String getImageDirAssetsPath() {
        return "gift_effect/lottie_gift/motianlun/images/";
    }
}
