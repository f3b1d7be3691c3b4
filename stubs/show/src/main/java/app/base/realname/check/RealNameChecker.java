// Part of the real-name SDK stand-in (see app.base.realname.RealNameSdk): looks up an account's
// real-name state for a game.
package app.base.realname.check;

import app.base.realname.bean.RealNameResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface RealNameChecker {
    void check(String id, String token, String pkgName, boolean refresh, Function1<RealNameResult, Unit> callback);
}
