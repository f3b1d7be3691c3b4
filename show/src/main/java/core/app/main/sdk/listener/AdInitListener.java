package core.app.main.sdk.listener;

/** The end of the in-game ad SDK's start ({@link core.app.main.function.ad.AdSdk#init}). */
public interface AdInitListener {

    void onInitSuccess();

    void onInitFailed(int code, String errMsg);
}
