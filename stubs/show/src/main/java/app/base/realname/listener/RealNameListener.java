// Part of the real-name SDK stand-in (see app.base.realname.RealNameSdk): told the package of the
// game that talks to the real-name service.
package app.base.realname.listener;

public interface RealNameListener {
    void onPackageName(String packageName);
}
