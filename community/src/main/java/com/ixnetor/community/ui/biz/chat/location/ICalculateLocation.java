/*
 * Strategy that returns an int[] position for alertView, given anchorView and its location array.
 */
package com.ixnetor.community.ui.biz.chat.location;

import android.view.View;

public interface ICalculateLocation {
    int[] calculate(int[] anchorViewLocation, View alertView, View anchorView);
}
