/*
 * Callback that delivers an int value once a choice is made.
 */
package com.ixnetor.community.ui.widget.dialog.listener;

public interface OnChoosedCompleteLisenter2 {
    void onChoosedCompleteWithValue(int value);
}
