// Part of the real-name SDK stand-in (see metax.lib.sdk.MetaX): the SDK's real-name submission,
// which only an initialised SDK (in a game's process) makes.
package metax.lib.sdk.api;

import metax.lib.sdk.model.ApiResult;
import metax.lib.sdk.ui.realname.RealNameCallback;

public final class RealNameApiImpl {
    public void submitRealName(String id, String token, String pkgName, String realName, String idNo, RealNameCallback callback) {
        callback.invoke(new ApiResult(7, "MetaX is not init"));
    }
}
