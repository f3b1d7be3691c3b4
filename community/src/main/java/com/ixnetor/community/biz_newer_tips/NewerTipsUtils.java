package com.ixnetor.community.biz_newer_tips;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnetor.common.helper.AccountInfoUtils;

/**
 * Remembers which accounts were registered on this device, so the newcomer tips (go-live tip,
 * live room guides) are shown to new users only.
 */
public class NewerTipsUtils {

    private static NewerTipsUtils instance;
    private SharedPreferences preferences;

    public static NewerTipsUtils getInstance() {
        if (instance == null) {
            instance = new NewerTipsUtils();
        }
        return instance;
    }

    private NewerTipsUtils() {
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("newer_tips", Context.MODE_PRIVATE);
    }

    /** The account uid was just registered on this device. */
    public void setRegister(String uid) {
        if (preferences != null && uid != null) {
            preferences.edit().putBoolean("register_" + uid, true).apply();
        }
    }

    /** True when the logged-in account was registered on this device. */
    public boolean isRegister() {
        return preferences != null && preferences.getBoolean("register_" + AccountInfoUtils.getCurrentUid(), false);
    }
}
