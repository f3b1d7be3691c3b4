/*
 * Callback that delivers the chosen gender string once a choice completes.
 */
package com.ixnetor.community.ui.widget.dialog.listener;

public interface OnChoosedCompleteLisenter3 {
    void onChoosedCompleteWithValue(String gender);
}
