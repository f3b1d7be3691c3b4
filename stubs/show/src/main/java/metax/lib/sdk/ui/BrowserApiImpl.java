// Part of the real-name SDK stand-in (see metax.lib.sdk.MetaX): the SDK's web page opener, used by
// an initialised SDK only.
package metax.lib.sdk.ui;

import android.app.Activity;

public final class BrowserApiImpl {
    public void startH5Game(Activity activity, String url, String title) {
    }
}
