package sdk.core.internal.ad.impl.agent;

import com.meta.android.jerry.IAdWillExpiredCallback;

/** The app's callbacks the aggregator's ads reach: the one told that an ad will soon expire (the SDK config's). */
public final class AdCallbackHolder {

    public static final class Holder {
        public static final AdCallbackHolder INSTANCE = new AdCallbackHolder();
    }

    public volatile IAdWillExpiredCallback willExpiredCallback;

    private AdCallbackHolder() {
    }
}
