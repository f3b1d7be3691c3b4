/*
 * Entry point for incoming gifts in a live room. The constructor builds an effect dispatcher over
 * the container, Lottie and Fresco views and a pop dispatcher over the banner views. It puts both
 * in one dispatcher group and hands that group to a GiftProcessor, which receives every show,
 * hide, resume and clear call. show may first adjust the gift's level and call
 * cancelMotoringEffect on the presenter, then passes the gift on.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.helper;

import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.ixtevo.utils.LogUtils;
import com.ixnetor.community.entity.biz.UserGiftBean;
import com.ixnetor.community.helper.resource.ResourceListUpdateHelper;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract;
import com.ixnetor.community.ui.biz.live.widget.gift.GiftFrescoAnimationView;
import com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation.GiftDispatcherGroup;
import com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation.GiftEffectDispatcher;
import com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation.GiftPopDispatcher;
import com.ixnetor.community.ui.biz.live.widget.gift.gifteffectanimation.GiftProcessor;
import com.ixnetor.community.ui.biz.live.widget.gift.giftpopup.GiftPopupView;

/**
 * 礼物流程入口：GiftProcessor 通过 GiftDispatcherGroup 将礼物分发给
 * 特效分发（GiftEffectDispatcher）和弹出横幅分发（GiftPopDispatcher）
 */

public class GiftAnimationHelper2 {

    private GiftProcessor giftProcessor;
    private GiftDispatcherGroup dispatcherGroup;
    private BaseLiveContract.BaseLivePresent present;
    private GiftEffectDispatcher effectDispatcher;
    private GiftPopDispatcher popDispatcher;

    public GiftAnimationHelper2(ViewGroup animationContainerView, GiftPopupView[] popViews,
                                LottieAnimationView lottieAnimationView, GiftFrescoAnimationView frescoAnimationView,
                                BaseLiveContract.BaseLivePresent present) {
        LogUtils.i("go2ZoneYingHuoRankFragment - > GiftAnimationHelper2");
        effectDispatcher = new GiftEffectDispatcher(animationContainerView, lottieAnimationView, frescoAnimationView);
        popDispatcher = new GiftPopDispatcher(popViews);
        dispatcherGroup = new GiftDispatcherGroup();
        dispatcherGroup.addDispatcher(effectDispatcher);
        dispatcherGroup.addDispatcher(popDispatcher);

        giftProcessor = new GiftProcessor(dispatcherGroup);

        this.present = present;
    }

    public void clear() {
        giftProcessor.clear();
    }

    /**
     * True while the effect dispatcher reports its gift animation as not over; pop banners are not
     * counted.
     */
    public boolean isEffectiveAnimPlaying() {
        return !effectDispatcher.isGiftAnimationOver();
    }

    public void hide() {
        giftProcessor.hide();
    }

    public void resume() {
        giftProcessor.resume();
    }

    /**
     * Gifts of level 3 or lower cancel the presenter's motoring effect when a local resource
     * exists. Higher-level gifts with a resource do the same, and gids 20146, 20147 and 20148 are
     * also rewritten to levels 3, 2 and 1 on the passed bean, so the caller's object changes.
     * present may be null and is checked before each use.
     */
    public void show(UserGiftBean userGiftBean) {
        if (userGiftBean.giftBean.getLevel() <= 3) {
            // For gids outside the bundled list, this check also asks ResourceListUpdateHelper to
            // sync the gift, so each show of such a gift triggers that sync.
            if (isHasResourceGift(userGiftBean) && present != null) {
                present.cancelMotoringEffect();
            }
        } else {
            if (isHasResourceGift(userGiftBean)) {
                switch (userGiftBean.giftBean.gid) {
                    case 20146:
                        userGiftBean.giftBean.setLevel(3);
                        break;
                    case 20147:
                        userGiftBean.giftBean.setLevel(2);
                        break;
                    case 20148:
                        userGiftBean.giftBean.setLevel(1);
                        break;
                }
                if (present != null) {
                    present.cancelMotoringEffect();
                }
            }
        }

        giftProcessor.show(userGiftBean);
    }

    // 礼物本地判断是否有礼物效果
    public static boolean isHasResourceGift(UserGiftBean userGiftBean) {
        boolean isHasResource;
        // The listed gids always return true. Any other gid is passed to syncPushGift, and the
        // result is then the bean's current download flag.
        switch (userGiftBean.giftBean.gid) {
            case 20008:
            case 20009:
            case 20010:
            case 20018:
            case 20019:
            case 20020:
            case 20146:
            case 20147:
            case 20148:
                isHasResource = true;
                break;
            default:
                ResourceListUpdateHelper.getInstance().syncPushGift(userGiftBean.giftBean);
                isHasResource = userGiftBean.giftBean.isHasSuccessDownloadResource();
                break;
        }
        return isHasResource;
    }
}
