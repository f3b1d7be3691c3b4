// Part of the real-name SDK stand-in (see app.base.realname.RealNameSdk): reached only in an
// initialised SDK, which the app never has.
package app.base.realname.impl;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class DefaultRealNameHandler implements RealNameHandler {
    @Override
    public void checkCustomAge(Application app, String id, String token, String packageName, Function3<Integer, String, Integer, Unit> callback) {
        callback.invoke(7, "MetaX is not init", 0);
    }

    @Override
    public void openWebPage(Application app, String url, String title) {
    }
}
