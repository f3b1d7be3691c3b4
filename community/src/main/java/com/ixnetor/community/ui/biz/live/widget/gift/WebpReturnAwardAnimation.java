/*
 * Wraps a Fresco SimpleDraweeView supplied through the constructor and keeps it in a field; no
 * other members are declared.
 */
package com.ixnetor.community.ui.biz.live.widget.gift;

import com.facebook.drawee.view.SimpleDraweeView;

public class WebpReturnAwardAnimation {

    private SimpleDraweeView returnAwardAnimationView;

    public WebpReturnAwardAnimation(SimpleDraweeView returnAwardAnimationView) {
        this.returnAwardAnimationView = returnAwardAnimationView;
    }
}
