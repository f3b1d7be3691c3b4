// Plain stand-in for the scanner library's (com.shouzhong.scanner, not served) view-finder type: the
// overlay a ScannerView draws over the camera preview, and the frame inside which it looks.
package com.shouzhong.scanner;

import android.graphics.Rect;

public interface IViewFinder {

    /** The frame, in the view's coordinates, inside which codes and cards are looked for. */
    Rect getFramingRect();
}
