/*
 * Callback that delivers the chosen region string once selection completes.
 */
package com.ixnetor.community.ui.widget.dialog.listener;

public interface OnChoosedCompleteListener {
    void onRegionChoosedComplete(String region);
}
