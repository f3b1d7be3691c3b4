/*
 * Holds one process-wide IM in a static field; init stores it before calling MetaCloud.init, so it
 * is already set during that call.
 */
package com.ly123.tes.mgs.metacloud;

import android.app.Application;

public final class MetaIM {
    public static IM im;
    public static final MetaIM INSTANCE = new MetaIM();

    private MetaIM() {
    }

    public static final void init(Application application, IM im) {
        INSTANCE.setIm(im);
        MetaCloud.init(application);
    }

    public final IM getIm() {
        return im;
    }

    public final void setIm(IM im2) {
        im = im2;
    }
}
