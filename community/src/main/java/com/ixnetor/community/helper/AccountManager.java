package com.ixnetor.community.helper;

import com.ixnetor.common.helper.AccountInfoUtils;

/**
 * The app's login state as the start-up code asks for it.
 */
public class AccountManager {

    private static AccountManager instance;

    public static AccountManager getInstance() {
        if (instance == null) {
            instance = new AccountManager();
        }
        return instance;
    }

    private AccountManager() {
    }

    /**
     * Reads the saved account set; true when it holds a logged-in account (a user id and a
     * token), which the app then continues with.
     */
    public boolean initLogin() {
        return AccountInfoUtils.isHasLoginAccount();
    }
}
