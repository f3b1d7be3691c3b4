/*
 * Contract for a live-stream gift popup. Callers fill in the sender, avatar, gift image and count.
 * They drive visibility, alpha and horizontal translation to show and hide it. The listener passed
 * to setGiftNum reports when the count display has finished.
 */
package com.ixnetor.community.ui.biz.live.widget.gift.giftpopup;

import android.animation.AnimatorListenerAdapter;
import android.support.annotation.FloatRange;
import android.view.View;

import com.ixnetor.community.entity.biz.UserGiftBean;

public interface BaseGiftPopupView {
    void setVisible(boolean visable);

    void setAlpha(@FloatRange(from = 0.0, to = 1.0) float alpha);

    void setVisibility(int visibility);

    void setTranslationX(float translationX);

    void setFrom(CharSequence from, int level, boolean isFromMe, String fromUid);

    void setGiftName(CharSequence giftName);

    void setHeadUrl(String url);

    void setGiftUrl(String url);

    void setNewer(boolean newer);

    void setGiftNum(UserGiftBean giftBean, int giftLevel, int effectType, AnimatorListenerAdapter
            listener);

    View getContentRootView();

    View getGiftPopupView();
}
