package core.app.main.function.ad.floating;

import com.meta.android.jerry.JerryApi;
import com.meta.android.jerry.protocol.LoadConfig;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * A coroutine body (it ends without suspending): asks the aggregator to keep a banner ready for
 * the floating ball (nothing is kept until the ad SDK has started).
 */
public final class PreloadBannerTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {

    public PreloadBannerTask(Continuation<?> completion) {
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        JerryApi.get().getBannerAdManager().preload(new LoadConfig.Builder().build());
        return Unit.INSTANCE;
    }
}
