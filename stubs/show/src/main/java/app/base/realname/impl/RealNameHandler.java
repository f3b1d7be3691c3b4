// Part of the real-name SDK stand-in (see app.base.realname.RealNameSdk): the SDK's age check for
// a game and its web pages.
package app.base.realname.impl;

import android.app.Application;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public interface RealNameHandler {
    void checkCustomAge(Application app, String id, String token, String packageName, Function3<Integer, String, Integer, Unit> callback);

    void openWebPage(Application app, String url, String title);
}
