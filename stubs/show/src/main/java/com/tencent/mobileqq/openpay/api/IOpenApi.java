// Plain stand-in for the QQ wallet pay SDK (a billing service, not rebuilt): called members only.
package com.tencent.mobileqq.openpay.api;

import android.content.Intent;

public interface IOpenApi {
    /** Reads QQ wallet's answer from the intent it opened the app with; false when it holds none. */
    boolean handleIntent(Intent intent, IOpenApiListener listener);
}
