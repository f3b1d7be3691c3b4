// Part of the real-name SDK stand-in (see app.base.realname.RealNameSdk): its lookup runs only in
// an initialised SDK, which the app never has.
package app.base.realname.check;

import app.base.realname.bean.RealNameResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DefaultRealNameChecker implements RealNameChecker {
    @Override
    public void check(String id, String token, String pkgName, boolean refresh, Function1<RealNameResult, Unit> callback) {
        callback.invoke(new RealNameResult(7, "MetaX is not init", null));
    }
}
