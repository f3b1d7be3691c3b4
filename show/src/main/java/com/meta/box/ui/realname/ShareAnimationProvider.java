package com.meta.box.ui.realname;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Id 0 builds the dismiss animation and id 1 builds the show animation. Any other id throws a
 * NullPointerException.
 */
public final class ShareAnimationProvider extends Lambda implements Function0 {
    public final int $r8$classId;
    public final Object this$0;

    public ShareAnimationProvider(int i, Object obj) {
        super(0);
        this.$r8$classId = i;
        this.this$0 = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.$r8$classId;
        if (i == 0) {
            return ((ShareView) this.this$0).getDismissAnimation();
        }
        if (i == 1) {
            return ((ShareView) this.this$0).getShowAnimation();
        }
        throw null;
    }
}
