package com.ixnetor.community.lib_key_board.keyboardswitch;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.ixnetor.community.lib_event_bus.EventBus;

/**
 * Shows and hides the soft keyboard and remembers whether it is showing and how tall it was, so
 * a panel can take its place at the same height.
 */
public class KeyboardUtil {

    private static boolean keyboardShowing;

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(view, 0);
    }

    public static void hideKeyboard(View view) {
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        view.clearFocus();
    }

    public static boolean isKeybordShowing() {
        return keyboardShowing;
    }

    /**
     * Called by the root layouts when the keyboard appears or goes; posts a KeyboardEvent on a
     * change and saves a new keyboard height.
     */
    public static void onKeyboardChanged(Context context, boolean showing, int keyboardHeight) {
        if (showing && keyboardHeight > 0) {
            KeyBoardSharedPreferences.save(context, keyboardHeight);
        }
        if (showing != keyboardShowing) {
            keyboardShowing = showing;
            EventBus.get().post(new KeyboardEvent(showing));
        }
    }

    /** Height for a panel in the keyboard's place: the last keyboard height, 260dp before any. */
    public static int getValidPanelHeight(Context context) {
        int defaultHeight = (int) (260 * context.getResources().getDisplayMetrics().density + 0.5f);
        return KeyBoardSharedPreferences.get(context, defaultHeight);
    }
}
