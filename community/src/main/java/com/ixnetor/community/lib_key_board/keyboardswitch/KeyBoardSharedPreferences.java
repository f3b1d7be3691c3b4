/*
 * Stores and reads the soft keyboard height in pixels under one key in the private
 * "keyboard.common" preferences, opened once from the first Context passed in.
 */
package com.ixnetor.community.lib_key_board.keyboardswitch;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 键盘高度保存工具类
 */
public class KeyBoardSharedPreferences {

    static volatile SharedPreferences SP;

    public static boolean save(Context context, int softKeyboardHeight) {
        SharedPreferences.Editor editor = with(context).edit();
        editor.putInt("sp.key.keyboard.height", softKeyboardHeight);
        // commit writes synchronously and returns whether the write succeeded, which save passes
        // back.
        return editor.commit();
    }

    public static SharedPreferences with (Context context) {
        if (SP == null) {
            synchronized (KeyBoardSharedPreferences.class) {
                if (SP == null) {
                    SP = context.getSharedPreferences("keyboard.common", Context.MODE_PRIVATE);
                }
            }
        }
        return SP;
    }

    public static int get(Context context, int defaultHeightPx) {
        SharedPreferences sp = KeyBoardSharedPreferences.with(context);
        // Returns defaultHeightPx until save has stored a height.
        return sp.getInt("sp.key.keyboard.height", defaultHeightPx);
    }
}
