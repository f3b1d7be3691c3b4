/*
 * Lazy initializer for ShareView's two slide animations: id 1 builds the show animation and id 0
 * the dismiss animation, each by calling back into the view held in shareView.
 */
package com.meta.box.ui.realname;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ShareAnimationProvider extends Lambda implements Function0 {
    public final int id;
    public final Object shareView;

    public ShareAnimationProvider(int id, Object shareView) {
        super(0);
        this.id = id;
        this.shareView = shareView;
    }

    @Override
    public final Object invoke() {
        int i = this.id;
        if (i == 0) {
            return ((ShareView) this.shareView).getDismissAnimation();
        }
        if (i == 1) {
            return ((ShareView) this.shareView).getShowAnimation();
        }
        // Any other id throws a NullPointerException.
        throw null;
    }
}
