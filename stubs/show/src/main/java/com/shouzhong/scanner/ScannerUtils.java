// Plain stand-in for the scanner library's (com.shouzhong.scanner, not served) still-image decoder.
// The library's recognition (native code) is not rebuilt: no picture is recognised here.
package com.shouzhong.scanner;

import android.content.Context;
import android.graphics.Bitmap;

public final class ScannerUtils {

    private ScannerUtils() {
    }

    /** Recognises an ID card in the picture: nothing is recognised on this host, so null. */
    public static Result decodeIdCard(Context context, Bitmap bitmap) {
        return null;
    }
}
