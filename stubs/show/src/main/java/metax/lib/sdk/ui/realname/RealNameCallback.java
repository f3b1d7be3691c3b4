// Part of the real-name SDK stand-in (see metax.lib.sdk.MetaX): receives a submission's answer
// (for the submission task it was made by).
package metax.lib.sdk.ui.realname;

import android.util.Log;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import metax.lib.sdk.model.ApiResult;

public final class RealNameCallback implements Function1<ApiResult, Unit> {
    private final Function0<Unit> task;

    public RealNameCallback(Function0<Unit> task) {
        this.task = task;
    }

    @Override
    public Unit invoke(ApiResult result) {
        Log.d("MetaXSDK", "real-name submit: " + result);
        return Unit.INSTANCE;
    }
}
